/*
 * Covers publishing, from MainActivity's send button through the album and SendActivity to the
 * upload, checked against my works and the server. The album itself is not run. Each test reads
 * the Intent started for a result and answers it with photos(), built from small files written to
 * the cache dir. Dialogs are found with shownDialog and driven through their views. afterDebounce
 * lets 600 ms pass between taps that the app would otherwise ignore.
 */
package com.selmetra.mod_main.module.send

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.EasyPhotosActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsanor.commonmodule.bean.UserInfo
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.dialog.ChooseCategoryDialog
import com.selmetra.mod_main.dialog.SendDialog
import com.selmetra.mod_main.dialog.SendTagDialog
import com.selmetra.mod_main.followTo
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.main.vm.MyWorksViewModel
import com.selmetra.mod_main.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Publishing: MainActivity's send button, the album, SendActivity and its upload, my works. */
@RunWith(RobolectricTestRunner::class)
class SendActivityTest : ServerTest() {

    @Test
    fun eachKindOfTheSendButtonOpensTheAlbumThenSendActivityWithItsExtras() {
        loginAs()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val video = file("v.mp4")
        val pictures = arrayListOf(file("a.png"), file("b.png"))
        val kinds = listOf(R.id.tv_dynamic_wallpaper, R.id.tv_static_wallpaper, R.id.tv_avatar, R.id.tv_emoji)
        val titles = listOf("发布动态壁纸", "发布静态壁纸", "发布头像", "发布表情包")
        kinds.forEachIndexed { index, kind ->
            main.findViewById<View>(R.id.iv_send).performClick()
            shownDialog<SendDialog>(main).requireView().findViewById<View>(kind).performClick()
            idleMainUntil(what = "album") { shadowOf(main).peekNextStartedActivityForResult() != null }
            val album = shadowOf(main).nextStartedActivityForResult
            assertEquals(EasyPhotosActivity::class.java.name, album.intent.component?.className)
            assertEquals(1000 + index, album.requestCode)
            assertEquals(index == 0, album.intent.getBooleanExtra(EasyPhotosActivity.EXTRA_ONLY_VIDEO, false))
            shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, photos(if (index == 0) listOf(video) else pictures))

            val send = followTo(main, SendActivity::class.java)
            shadowOf(main).nextStartedActivityForResult // the same start, also logged as one for a result
            assertEquals(index + 1, send.categoryId)
            assertEquals(titles[index], send.title)
            if (index == 0) assertEquals(video, send.path) else assertEquals(pictures + "", send.imageList)
            // The next pass taps the send button again, so the debounce window must pass first.
            afterDebounce()
        }
    }

    @Test
    fun picturesWithTitleTagAndCategoryAreStoredAndListInMyWorks() {
        val user = loginAs()
        val send = sendActivity { putExtra("categoryId", 3).putStringArrayListExtra("imageList", arrayListOf(file("a.png"), file("b.png"))) }
        // the grid: remove the first picture, then the add cell picks one more (up to 9 in all)
        cell(send, 0).findViewById<View>(R.id.iv_close).performClick()
        idleMainUntil { send.imageList.size == 2 }
        cell(send, 1).findViewById<View>(R.id.iv_image).performClick()
        idleMainUntil(what = "album") { shadowOf(send).peekNextStartedActivityForResult() != null }
        val album = shadowOf(send).nextStartedActivityForResult
        // One picture is left, so the album may pick 9 - 1 = 8.
        assertEquals(8, album.intent.getIntExtra(EasyPhotosActivity.EXTRA_COUNT, 0))
        shadowOf(send).receiveResult(album.intent, Activity.RESULT_OK, photos(listOf(file("c.png"))))
        assertEquals(3, send.imageList.size)

        send.mBinding.etTitle.setText("晚霞")
        addTag(send, "天空")
        val category = chooseSecondCategory(send)
        send.mBinding.tvSend.performClick()
        // The upload is over when SendActivity finishes; only then are the toast and the server
        // read.
        idleMainUntil(what = "upload") { send.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())

        // Loads page 1 of my works directly; workListResult stays null until the answer arrives.
        val works = MyWorksViewModel()
        works.getMyWorkList(1)
        idleMainUntil(what = "my works") { works.workListResult.value != null }
        val work = works.workListResult.value!!.single()
        assertEquals(3, work.catid)
        assertEquals(2, work.count)
        val detail = call("V1.Picture.Detail", "id" to work.id, "user_id" to user.user_id, "token" to user.token)
            .getAsJsonObject("data")
        assertEquals("晚霞", detail["title"].asString)
        assertEquals(category, detail["from"].asString)
        val tagged = call("V1.Search.SearchList", "keywords" to "天空").getAsJsonObject("data")["items"].asJsonArray
        assertEquals(work.id, tagged.single().asJsonObject["id"].asInt)
    }

    @Test
    fun aVideoIsRefusedUntilTitleTagAndCategoryAreGivenThenUploaded() {
        val user = loginAs()
        val send = sendActivity { putExtra("categoryId", 1).putExtra("path", file("v.mp4")) }
        assertEquals(View.VISIBLE, send.mBinding.videoView.visibility)
        val refusals = listOf(
            "请添先加标题哦～" to { send.mBinding.etTitle.setText("海浪") },
            "请至少添加一个标签哦～" to { addTag(send, "海边") },
            "请选择分类" to {},
        )
        for ((toast, give) in refusals) {
            send.mBinding.tvSend.performClick()
            idleMainUntil { ShadowToast.getTextOfLatestToast() == toast }
            give()
            // Keeps the next send tap from falling inside the debounce window.
            afterDebounce()
        }
        assertFalse(send.isFinishing)
        assertEquals(0, myWorksOnServer(user)["total"].asInt)

        chooseSecondCategory(send)
        send.mBinding.tvSend.performClick()
        idleMainUntil(what = "upload") { send.isFinishing }
        assertEquals(1, myWorksOnServer(user)["items"].asJsonArray.single().asJsonObject["catid"].asInt)
    }

    private fun myWorksOnServer(user: UserInfo) =
        call("V1.User.WorksList", "user_id" to user.user_id, "token" to user.token).getAsJsonObject("data")

    /** SendActivity with the extras MainActivity gives it. */
    private fun sendActivity(extras: Intent.() -> Unit): SendActivity = Robolectric.buildActivity(
        SendActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SendActivity::class.java).apply(extras)
    ).setup().get()

    private fun addTag(send: SendActivity, tag: String) {
        // Types the tag into SendTagDialog, adds it and closes the dialog. The wait confirms the
        // tag list is shown.
        send.mBinding.flAddTag.performClick()
        val dialog = shownDialog<SendTagDialog>(send).requireView()
        dialog.findViewById<EditText>(R.id.et_content).setText(tag)
        dialog.findViewById<View>(R.id.tv_add).performClick()
        dialog.findViewById<View>(R.id.iv_close).performClick()
        idleMainUntil(what = "tag") { send.mBinding.rvTag.visibility == View.VISIBLE }
    }

    /** Picks the second category of the kind in ChooseCategoryDialog; answers its name. */
    private fun chooseSecondCategory(send: SendActivity): String {
        // The dialog is opened only once categoryList has loaded. Its row 1 is tapped once bound,
        // and the wait needs tvCategoryName to show that row's text.
        idleMainUntil(what = "categories") { send.categoryList.isNotEmpty() }
        send.mBinding.flChooseCategory.performClick()
        val dialog = shownDialog<ChooseCategoryDialog>(send).requireView()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_category)
        idleMainUntil { list.findViewHolderForAdapterPosition(1) != null }
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        second.performClick()
        dialog.findViewById<View>(R.id.iv_close).performClick()
        idleMainUntil(what = "category") { send.mBinding.tvCategoryName.text == second.text }
        return second.text.toString()
    }

    private fun cell(send: SendActivity, position: Int): View {
        // Rows are bound after layout, so this waits for the grid cell before returning it.
        idleMainUntil { send.mBinding.rvImage.findViewHolderForAdapterPosition(position) != null }
        return send.mBinding.rvImage.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What the album answers: the picked files. */
    private fun photos(paths: List<String>) = Intent().putParcelableArrayListExtra(
        EasyPhotos.RESULT_PHOTOS, paths.mapTo(ArrayList()) { Photo(it, Uri.fromFile(File(it))) })

    /** A picked file, as the album copies it into the cache. */
    private fun file(name: String): String =
        File(RuntimeEnvironment.getApplication().cacheDir, name)
            .apply { writeBytes(byteArrayOf(1, 2, 3)) }.path

    /** The app's buttons ignore a second tap within 600 ms. */
    private fun afterDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}
