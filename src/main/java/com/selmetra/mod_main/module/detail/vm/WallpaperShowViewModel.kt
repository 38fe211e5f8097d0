/*
 * Backs a wallpaper detail screen. Each public method starts a coroutine, builds a parameter map,
 * signs it with ParamTokenUtil and passes the token to MineRepository, then reports the outcome
 * through a LiveData or showMsg. Detail and report requests check success and show toasts
 * themselves. Like, collect, download statistics and avatar edits go through launchOnlyResult with
 * a success block, an ErrorHandler block and no dialog. setWallpaper instead loads the image with
 * Glide off the main thread and applies it through WallpaperUtils according to a type code.
 */
package com.selmetra.mod_main.module.detail.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.norsanor.commonmodule.utils.WallpaperUtils
import com.selmetra.mod_main.bean.WallpaperDetailBean
import com.selmetra.mod_main.eventbus.SimpleEvent
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperShowViewModel : BaseViewModel() {

    /**
     * Created on first use, so the repository is obtained only when a request first runs.
     */
    private val repository: MineRepository by lazy { MineRepository.getInstance() }

    /**
     * Shared by every request except editAvatar. Each caller clears it before adding keys, so a
     * type from an earlier call never leaks into a call that sends only id.
     */
    private val map = HashMap<String, Any>()

    val wallpaperDetailResult = MutableLiveData<WallpaperDetailBean>()
    val wallpaperReportResult = MutableLiveData<Boolean>()
    /**
     * Holds the type that was sent, not a server value. A successful likeSingle(7, 1) posts 1.
     * collectSingleResult works the same way.
     */
    val likeSingleResult = MutableLiveData<Int>()
    val collectSingleResult = MutableLiveData<Int>()

    fun getWallpaperDetail(id: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["id"] = id
                // Sign right after filling, because the next call clears and refills this same
                // map. Failures and exceptions show their message, so observers only ever receive
                // a successful detail.
                val token = ParamTokenUtil.signToken(map)
                val result = repository.getWallpaperDetail(token)
                if (result.isSuccess()) {
                    wallpaperDetailResult.value = result.data
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                // A cancelled coroutine, for example after the ViewModel is cleared, is swallowed
                // without a toast.
                if (e !is CancellationException) ToastUtil.showToast(e.message)
            }
        }
    }

    //点赞
    fun likeSingle(id: Int, type: Int) {
        // The first block signs and sends the request, the second runs on success, and the third
        // hands errors to ErrorHandler together with showMsg.
        launchOnlyResult(
            {
                map.clear()
                map["id"] = id
                map["type"] = type
                val token = ParamTokenUtil.signToken(map)
                repository.likeSingle(token)
            },
            {
                likeSingleResult.value = type
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            },
            isShowDialog = false
        )
    }

    //壁纸设置统计
    fun downloadStatistics(id: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["id"] = id
                val token = ParamTokenUtil.signToken(map)
                repository.downloadStatistics(token)
            },
            {
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            },
            isShowDialog = false
        )
    }

    //收藏
    fun collectSingle(id: Int, type: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["id"] = id
                map["type"] = type
                val token = ParamTokenUtil.signToken(map)
                repository.collectSingle(token)
            },
            {
                collectSingleResult.value = type
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            },
            isShowDialog = false
        )
    }

    //举报
    fun wallpaperReport(id: Int, type: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["id"] = id
                map["type"] = type
                val token = ParamTokenUtil.signToken(map)
                val result = repository.wallpaperReport(token)
                if (result.isSuccess()) {
                    // Only true is ever posted here, so observers never see a failure value.
                    wallpaperReportResult.value = true
                } else {
                    // Server-side rejections show the server message, thrown exceptions theirs.
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                if (e !is CancellationException) ToastUtil.showToast(e.message)
            }
        }
    }

    //0,1,2 系统 4 动态
    val TYPE_STATE_WALLPAPER_SETTING_LAUNCHER = 1
    /**
     * Type codes for setWallpaper: 0 is the lock screen, 1 the home screen, 2 both, and 4 passes
     * the bitmap to openStaticWallpaper instead of applying it.
     */
    val TYPE_STATE_WALLPAPER_SETTING_LAUNCHER_LOCK = 2
    val TYPE_STATE_WALLPAPER_SETTING_WALLPAPER = 4
    var TYPE_STATE_WALLPAPER_SETTING_LOCK = 0

    //设置壁纸
    fun setWallpaper(activity: Activity, imgUrl: String, type: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                withContext(Dispatchers.IO) {
                    // submit().get() blocks until Glide has the full bitmap, which is why this
                    // runs inside Dispatchers.IO.
                    val bitmap = Glide.with(activity).asBitmap().load(imgUrl).submit().get()
                    // Type 4 and any unknown code fall through to else and give -1.
                    val result = when (type) {
                        //设置系统锁屏
                        TYPE_STATE_WALLPAPER_SETTING_LOCK -> {
                            WallpaperUtils.setLockStaticWallpaper(activity, bitmap)
                        }

                        //设置系统桌面
                        TYPE_STATE_WALLPAPER_SETTING_LAUNCHER -> {
                            WallpaperUtils.setStaticWallpaper(activity, bitmap)
                        }

                        //设置系统桌面和锁屏壁纸
                        TYPE_STATE_WALLPAPER_SETTING_LAUNCHER_LOCK -> {
                            WallpaperUtils.setAllStaticWallpaper(activity, bitmap)
                        }

                        else -> -1
                    }
                    // Returns to Main because LiveData.value may only be set on the main thread.
                    withContext(Dispatchers.Main) {
                        if (type == TYPE_STATE_WALLPAPER_SETTING_WALLPAPER) {
                            WallpaperUtils.openStaticWallpaper(activity, bitmap)
                        } else {
                            // Only a positive result counts as success. For example, type 3 gives
                            // -1 and shows the failure message.
                            if (result > 0) {
                                showMsg.value = "设置壁纸成功"
                            } else {
                                showMsg.value = "设置壁纸失败"
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                showMsg.value = "设置壁纸失败"
            } finally {
                // Runs after success, failure or an exception, so loading is always turned off.
                // postValue works from any thread.
                showLoading.postValue(false)
            }
        }
    }

    //编辑个人资料
    fun editAvatar(avatar: String) {
        launchOnlyResult(
            {
                // A fresh map with no parameters is signed here, so the shared map is not touched.
                // The avatar goes to the repository next to the token.
                val map = HashMap<String, Any>()
                val token = ParamTokenUtil.signToken(map)
                repository.editAvatar(token, avatar)
            },
            {
                showMsg.value = "设置成功"
                // Subscribers receive TYPE_SET_PROFILE only after the edit succeeded.
                EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_SET_PROFILE))
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            },
            isShowDialog = false
        )
    }

}
