/*
 * Hosts the home and mine pages in a ViewPager driven by the bottom tab view, whose index is used
 * directly as the page index. The send button first checks login. If logged in, it opens
 * SendDialog, whose chosen index decides between a video-only album and a nine-picture album and
 * sets the request code. onActivityResult turns that code back into a categoryId and routes the
 * picked paths to SendActivity.
 */
package com.selmetra.mod_main.module.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsanor.commonmodule.REQUEST_CODE_DYNAMIC_WALLPAPER
import com.norsanor.commonmodule.REQUEST_CODE_EMOJI
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.GlideKEngine
import com.selmetra.mod_main.databinding.ActivityMainBinding
import com.selmetra.mod_main.dialog.SendDialog
import com.selmetra.mod_main.module.main.fragment.MainFragment
import com.selmetra.mod_main.module.main.fragment.MineFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper

/**
 * The two top-level pages, home and mine, switched by the bottom tabs (0 = home, 1 = mine).
 * The send button picks the kind (SendDialog), then the video or pictures in the album, then opens SendActivity.
 */
class MainActivity : BaseViewMvvmActivity<ActivityMainBinding, BaseViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Created with the activity; getItem hands back these instances by index.
     */
    private val pages = listOf<Fragment>(MainFragment(), MineFragment())

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // the other stays at most STARTED.
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = pages.size

            override fun getItem(position: Int) = pages[position]
        }
        // Marks tab 0 so the bar matches the pager's first page.
        mBinding.mMainBottomTabView.setSelectedUi(0)
    }

    override fun initListener() {
        // false switches pages without the slide animation.
        mBinding.mMainBottomTabView.onItemSelected = {
            mBinding.viewPager.setCurrentItem(it, false)
        }
        // Logged-out users are routed to login instead of the picker.
        mBinding.mMainBottomTabView.onSendClicked = {
            if (!SpUser.checkLogin()) {
                RouterHelper.start("/login/LoginChoiceActivity")
            } else {
                SendDialog().run {
                    // 0 动态壁纸 1 静态壁纸 2 头像 3 表情包: request code 1000 + index, categoryId index + 1
                    onItemClick = { index ->
                        val album = EasyPhotos.createAlbum(this@MainActivity, false, false, GlideKEngine.instance)
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                        if (index == 0) album.onlyVideo() else album.setCount(9)
                        album.start(REQUEST_CODE_DYNAMIC_WALLPAPER + index)
                    }
                    // this is the SendDialog here, shown over this activity.
                    DialogHelper.show(this, this@MainActivity)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any request code outside the range used by the picker are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode !in REQUEST_CODE_DYNAMIC_WALLPAPER..REQUEST_CODE_EMOJI) return
        val photos = data?.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)
        // A null or empty result does nothing.
        if (photos.isNullOrEmpty()) return
        // The request code maps back to a category: for example, REQUEST_CODE_DYNAMIC_WALLPAPER +
        // 2 gives categoryId 2 + 1 = 3.
        val postcard = RouterHelper.build("/my/SendActivity")
            .withInt("categoryId", requestCode - REQUEST_CODE_DYNAMIC_WALLPAPER + 1)
        // The dynamic-wallpaper album is video-only, so just the first path is sent.
        if (requestCode == REQUEST_CODE_DYNAMIC_WALLPAPER) {
            postcard.withString("path", photos[0].path)
        } else {
            // Every picked picture path goes along, up to the nine the album allows.
            postcard.withStringArrayList("imageList", photos.mapTo(ArrayList()) { it.path })
        }
        postcard.navigation(this)
    }
}
