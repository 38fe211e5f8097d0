/*
 * Shows and edits the signed-in user's profile: nickname, signature, avatar and background image.
 * Data flows in one loop. `initData` asks the view model for the profile, and the `personalInfo`
 * observer fills the views. Each edit goes back through the view model, and `editUserInfoResult`
 * triggers a fresh fetch. Photo changes run from a choice dialog through a permission check to the
 * EasyPhotos gallery or camera and back into `onActivityResult`. There, `isEditAvatar` sends the
 * photo either through a UCrop square crop before upload or straight to the background upload.
 */
package com.selmetra.mod_main.module.user_info

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.norsanor.commonmodule.AVATAR_LIST
import com.norsanor.commonmodule.AVATAR_LIST_VALUE_CAMERA
import com.norsanor.commonmodule.AVATAR_LIST_VALUE_GALLERY
import com.norsanor.commonmodule.BACKGROUND_LIST
import com.norsanor.commonmodule.BACKGROUND_LIST_VALUE_CAMERA
import com.norsanor.commonmodule.BACKGROUND_LIST_VALUE_GALLERY
import com.norsanor.commonmodule.REQUEST_CODE_CAMERA_PROFILE
import com.norsanor.commonmodule.REQUEST_CODE_GALLERY_PROFILE
import com.norsanor.commonmodule.REQUEST_CODE_U_CROP_PROFILE
import com.norsanor.commonmodule.dialog.bottomlist.BottomListDialog
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.GlideKEngine
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.selmetra.mod_main.databinding.ActivityEditInfoBinding
import com.selmetra.mod_main.module.user_info.vm.EditInfoViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.FilesUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.UriUtils
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.edit.EditDialog
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher generates the `selectFromGalleryWithPermissionCheck` and
 * `selectFromCameraWithPermissionCheck` calls from the annotated methods below, and routes the
 * permission outcome to them.
 */
@RuntimePermissions
class EditInfoActivity : BaseViewMvvmActivity<ActivityEditInfoBinding, EditInfoViewModel>() {

    /**
     * Last profile received from the view model, null until the first load arrives. The nickname
     * and signature dialogs read it to resend the field the user did not change.
     */
    var personalInfoBean: PersonalInfoBean? = null

    /**
     * Records which button opened the photo dialog. It must be set before the picker starts,
     * because `onActivityResult` reads it only after the picker returns to decide between cropping
     * an avatar and uploading a background.
     */
    var isEditAvatar = false

    override fun getViewBinding(): ActivityEditInfoBinding {
        return ActivityEditInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The first fetch. Later fetches come from the `editUserInfoResult` observer after each
        // edit.
        viewModel.getUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("个人资料")
    }

    override fun initSuperData() {

    }

    override fun initListener() {
        mBinding.ivAvatarEdit.click(600L) {
            isEditAvatar = true
            val bottomListDialog = BottomListDialog()
            bottomListDialog.setList(AVATAR_LIST)
            bottomListDialog.setClickCallback {
                when (it.value) {
                    AVATAR_LIST_VALUE_GALLERY -> {
                        selectFromGalleryWithPermissionCheck()
                    }

                    AVATAR_LIST_VALUE_CAMERA -> {
                        selectFromCameraWithPermissionCheck()
                    }
                }
            }
            bottomListDialog.show(supportFragmentManager, "avatar")
        }
        mBinding.llBackground.click(600L) {
            isEditAvatar = false
            val bottomListDialog = BottomListDialog()
            bottomListDialog.setList(BACKGROUND_LIST)
            bottomListDialog.setClickCallback {
                when (it.value) {
                    BACKGROUND_LIST_VALUE_GALLERY -> {
                        selectFromGalleryWithPermissionCheck()
                    }

                    BACKGROUND_LIST_VALUE_CAMERA -> {
                        selectFromCameraWithPermissionCheck()
                    }
                }
            }
            bottomListDialog.show(supportFragmentManager, "avatar")
        }
        mBinding.llNickname.click(600L) {
            showEditNickNameDialog(personalInfoBean?.nickname)
        }

        mBinding.llSignName.click(600L) {
            showEditSignNameDialog(personalInfoBean?.signature)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Null emissions are skipped, so the views keep their last content.
        viewModel.personalInfo.observe(this) {
            it?.let {
                personalInfoBean = it
                val userInfo = SpUser.getUserInfo()
                // Only `user_type` and `on_trial` are copied into the stored user info; its other
                // fields keep their saved values.
                userInfo.user_type = it.user_type
                userInfo.on_trial = it.on_trial
                SpUser.saveUserInfo(userInfo)
                updateUserInfo(it)
            }
        }
        // The result value is not inspected; any emission re-fetches the profile so the screen
        // shows what the server now holds.
        viewModel.editUserInfoResult.observe(this) {
            viewModel.getUserInfo()
        }
    }

    private fun updateUserInfo(userInfo: PersonalInfoBean) {
        mBinding.tvNickname.text = userInfo.nickname
        mBinding.tvSignName.text = userInfo.signature
        // An empty URL skips loading, which leaves whatever image the view already shows.
        if (userInfo.background.isNotEmpty()) {
            Glide.with(this).load(userInfo.background).into(mBinding.ivImage)
        }
        if (userInfo.avatar.isNotEmpty()) {
            ImageLoaderUtils.loadRoundImage(mBinding.ivAvatar, userInfo.avatar)
        }
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun selectFromGallery() {
        // `setCount(1)` limits the picker to one photo, so `resultPhotos[0]` in `onActivityResult`
        // is the only choice.
        EasyPhotos.createAlbum(this, false, true, GlideKEngine.getInstance())
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .setCount(1)
            .start(REQUEST_CODE_GALLERY_PROFILE)
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun selectFromCamera() {
        EasyPhotos.createCamera(this, false)
            .setFileProviderAuthority("com.selmetra.wallpaperbox.baseProvider")
            .start(REQUEST_CODE_CAMERA_PROFILE)
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant results to the generated dispatcher, which then calls the matching
        // annotated method.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers and crops return another result code and change nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The gallery picker and the camera both return photos under the same extra key.
                REQUEST_CODE_GALLERY_PROFILE, REQUEST_CODE_CAMERA_PROFILE -> {
                    data?.run {
                        // 获取选择的图片或拍摄的照片
                        val resultPhotos =
                            this.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)
                        // 判断结果是否为空
                        if (resultPhotos.isNullOrEmpty()) return@run
                        // For example, tapping the avatar sets `isEditAvatar` to true, so the
                        // photo goes to `cropAvatar`. The upload then happens only after the crop
                        // screen returns `REQUEST_CODE_U_CROP_PROFILE`.
                        if (isEditAvatar) {
                            cropAvatar(resultPhotos[0])
                        } else {
                            viewModel.editBackground(resultPhotos[0].path)
                        }
                    }
                }

                // The crop screen started by cropAvatar. Its output is the destination file created
                // there, turned back into a path for upload.
                REQUEST_CODE_U_CROP_PROFILE -> {
                    data?.let {
                        val resultUri = UCrop.getOutput(it)
                        val fileAbsolutePath = UriUtils.getFileAbsolutePath(this, resultUri)
                        viewModel.editAvatar(fileAbsolutePath)
                    }
                }
            }
        }
    }

    //裁剪头像
    private fun cropAvatar(photo: Photo) {
        // Without a pictures directory the crop is never started and the chosen photo is dropped
        // with no message.
        val picturesPath = FilesUtil.getPictureExternalFile() ?: return
        val profilePhotoUCrop =
            File(picturesPath, "${System.currentTimeMillis()}.jpg")
        // The file is created up front so that UCrop has an existing destination to write into.
        profilePhotoUCrop.createNewFile()
        val destinationUri = Uri.fromFile(profilePhotoUCrop)
        val options = UCrop.Options()
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
        options.setHideBottomControls(true)
        // A 1:1 ratio together with the 100 by 100 cap yields a square avatar no larger than 100
        // pixels on each side.
        options.withAspectRatio(1f, 1f)
        options.withMaxResultSize(
            100,
            100
        )
        UCrop.of(photo.uri, destinationUri)
            .withOptions(options)
            .start(this, REQUEST_CODE_U_CROP_PROFILE)
    }

    fun showEditNickNameDialog(nickName: String?) {
        val dialog = EditDialog()
        dialog.setTitle("修改昵称")
        nickName?.let { dialog.setEditText(it) }
        dialog.setOnPositiveClickListener {
            // Only the nickname rejects empty input. The dialog stays open after the toast so the
            // user can retry.
            if (it.isEmpty()) {
                ToastUtil.showToast("请输入昵称")
            } else {
                // The edit call takes both fields at once, so the current signature is resent, or
                // an empty string if no profile has loaded yet.
                viewModel.editUserInfo(it, personalInfoBean?.signature ?: "")
                dialog.dismissAllowingStateLoss()
            }
        }
        DialogHelper.show(dialog, this)
    }

    fun showEditSignNameDialog(signName: String?) {
        val dialog = EditDialog()
        dialog.setTitle("修改签名")
        signName?.let { dialog.setEditText(it) }
        dialog.setOnPositiveClickListener {
            // The signature may be saved empty. The nickname is resent from the last profile,
            // falling back to an empty string.
            viewModel.editUserInfo(personalInfoBean?.nickname ?: "", it)
            dialog.dismissAllowingStateLoss()
        }
        DialogHelper.show(dialog, this)
    }
}

// Click listener that ignores further clicks until the given interval has passed.
private inline fun View.click(interval: Long, crossinline block: (View) -> Unit) {
    // This flag is captured by the listener, so it is shared by every click on this view. All
    // launches run on the main thread, so a check and its following set cannot interleave.
    var isSingleClick = false
    setOnClickListener {
        MainScope().launch {
            // With an interval of 600, a click at 0 ms runs the block, a click at 300 ms is
            // ignored, and a click at 700 ms runs again.
            if (isSingleClick) return@launch
            block(this@click)
            // The flag is set only after `block` returns, so the wait starts once the click's work
            // has been dispatched.
            isSingleClick = true
            delay(interval)
            isSingleClick = false
        }
    }
}
