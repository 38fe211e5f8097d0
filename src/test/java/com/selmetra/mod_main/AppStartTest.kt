package com.selmetra.mod_main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lanrotro.basicmodule.db.first.SpFirst
import com.norsanor.commonmodule.dialog.AgreeDialog
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher activity as the manifest declares it, on a first launch, with the backend stand-in.
 * Prints which activity shows and its visible texts (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : ServerTest() {

    @Test
    fun firstLaunchAgreesAndReachesMainWithItsBottomTabs() {
        SpFirst.saveIKnow(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agree = shownDialog<AgreeDialog>(splash)
        printScreen(splash, agree)
        agree.requireView().findViewById<View>(com.norsanor.commonmodule.R.id.tv_agree).performClick()

        val main = followTo(splash, MainActivity::class.java)
        assertTrue(SpFirst.isIKnow())
        printScreen(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mMainBottomTabView).visibility)
    }
}

/** The dialog fragment of this type that the activity shows, once the main looper has run. */
inline fun <reified T : DialogFragment> shownDialog(activity: FragmentActivity): T {
    idleMainUntil(what = T::class.java.simpleName) {
        activity.supportFragmentManager.fragments.any { it is T && it.view != null }
    }
    return activity.supportFragmentManager.fragments.first { it is T } as T
}

/** Waits until [from] starts [target], then builds that activity from the started intent, as the system would. */
fun <T : Activity> followTo(from: Activity, target: Class<T>): T {
    idleMainUntil(what = target.simpleName) { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(target.name, intent.component?.className)
    return Robolectric.buildActivity(target, intent).setup().get()
}

fun printScreen(activity: Activity, dialog: DialogFragment? = null) {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    dialog?.view?.let { walk(it) }
    println("Showing ${activity.javaClass.simpleName}${dialog?.let { " with ${it.javaClass.simpleName}" } ?: ""}: $texts")
}
