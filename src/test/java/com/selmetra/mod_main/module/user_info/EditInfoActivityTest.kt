/*
 * Drives the profile editing screen under Robolectric against the server of ServerTest: editing
 * the nickname and the signature through EditDialog, also after the profile failed to load, and
 * replacing the avatar through the permission request, the album pick, the crop and the upload.
 * Each result is read back from the server through profile(user), and the nickname also from the
 * MineFragment of a MainActivity left running. open returns only once the profile has loaded, and
 * edit idles the main looper after confirming, so what the confirm click posted has run before the
 * test looks.
 */
package com.selmetra.mod_main.module.user_info

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.widgets.dialog.edit.EditDialog
import com.norsanor.commonmodule.dialog.bottomlist.BottomListDialog
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.main.fragment.MineFragment
import com.selmetra.mod_main.shownDialog
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EditInfoActivityTest : ServerTest() {

    private fun open() = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get().also {
        // Waits for personalInfoBean, so that rows are clicked on a loaded profile.
        idleMainUntil(what = "the profile") { it.personalInfoBean != null }
    }

    /** Enters [text] in the edit dialog that [row] opens, and confirms it. */
    private fun EditInfoActivity.edit(row: View, text: String) {
        row.performClick()
        // The dialog's fields are reached by position: child 1 is the EditText that gets the text,
        // child 2 is clicked to confirm.
        val form = shownDialog<EditDialog>(this).requireView() as LinearLayout
        (form.getChildAt(1) as EditText).setText(text)
        form.getChildAt(2).performClick()
        // Runs what the click posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editingTheNicknameChangesItOnTheServerAndMyPage() {
        val user = loginAs()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taken before editing, so the last wait shows the new nickname reaching a page that was
        // already shown.
        val myName = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().mBinding.viewUserInfo.tvNickname
        val activity = open()
        activity.edit(activity.mBinding.llNickname, "新昵称")
        idleMainUntil(what = "the new nickname") { activity.mBinding.tvNickname.text.toString() == "新昵称" }
        assertEquals("新昵称", profile(user).get("nickname").asString)
        idleMainUntil(what = "my page's nickname") { myName.text.toString() == "新昵称" }
    }

    @Test
    fun signatureAndNicknameCanBeEditedWhenTheProfileFailedToLoad() {
        val user = loginAs()
        // From here every request answers ret 500, so loading the profile fails and its msg
        // appears as a toast.
        answerEveryRequest("""{"ret":500,"msg":"服务器错误","data":null}""")
        val activity = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get()
        idleMainUntil(what = "the failed profile") { ShadowToast.getTextOfLatestToast() == "服务器错误" }
        activity.edit(activity.mBinding.llSignName, "新签名")
        // The signature edit fails too and gives the second toast, so the row still opened its
        // dialog without a loaded profile.
        idleMainUntil(what = "the failed edit") { ShadowToast.shownToastCount() == 2 }
        // Setting serverUrl to the server's own base URL sends the next requests to it again, so
        // the nickname edit is expected to reach the server, as the last wait checks.
        RetrofitUtils.serverUrl = server.baseUrl
        activity.edit(activity.mBinding.llNickname, "新昵称")
        idleMainUntil(what = "the new nickname") { profile(user).get("nickname").asString == "新昵称" }
    }

    @Test
    fun aCroppedAvatarIsUploadedAndStored() {
        val user = loginAs()
        val activity = open()
        activity.mBinding.ivAvatarEdit.performClick()
        // The bottom sheet appears only after the click has been handled, so the test waits for
        // its dialog to be showing before taking it.
        idleMainUntil { activity.supportFragmentManager.fragments.any { it is BottomListDialog && it.dialog?.isShowing == true } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomListDialog>().single().dialog as AlertDialog
        // The first item of the sheet leads to a request for storage permission alone, as the next
        // assertion checks.
        sheet.listView.performItemClick(null, 0, 0)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // The permission is granted in the shadow application before the result is reported, as
        // the system would do once the user agrees.
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val album = shadowOf(activity).nextStartedActivityForResult
        // The album is started for a result with request code 1027, and receiveResult answers that
        // same intent with the picked photo.
        assertEquals(1027, album.requestCode)
        // A small file in the cache folder serves as the picked photo, handed back in the
        // EasyPhotos result list.
        val picked = File(activity.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, arrayListOf(Photo(picked.path, Uri.fromFile(picked)))))

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1029, crop.requestCode)
        // The crop screen is told where to write its output; the test writes four known bytes
        // there itself and returns that URI as the crop result.
        val cropped = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        val bytes = byteArrayOf(7, 8, 9, 10)
        File(cropped.path!!).writeBytes(bytes)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))

        idleMainUntil(what = "the upload") { profile(user).get("avatar").asString.isNotEmpty() }
        // The bytes served at the stored avatar URL must equal the cropped file's, which shows the
        // cropped file was uploaded rather than the picked one.
        assertArrayEquals(bytes, URL(profile(user).get("avatar").asString).readBytes())
    }
}
