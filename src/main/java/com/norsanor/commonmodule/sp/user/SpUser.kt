package com.norsanor.commonmodule.sp.user

import com.norsanor.commonmodule.bean.UserInfo
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

/**
 * The logged-in user (as JSON) and the video wallpaper settings the wallpaper services read.
 */
object SpUser {
    private const val KEY_USER_INFO = "KEY_USER_INFO"
    private const val KEY_SOUND_TYPE = "KEY_SOUND_TYPE"
    private const val KEY_WALLPAPER_INDEX = "KEY_WALLPAPER_INDEX"
    private const val KEY_VIDEO_PATH = "KEY_VIDEO_PATH"

    fun saveUserInfo(userInfo: UserInfo) = put(KEY_USER_INFO, GsonUtils.toJson(userInfo))

    /**
     * Never null: with nobody logged in it is a new UserInfo (user_id 0, user_type 0).
     */
    fun getUserInfo(): UserInfo {
        val str = get(KEY_USER_INFO, "")
        return if (str.isEmpty()) UserInfo() else GsonUtils.fromJson(str, UserInfo::class.java)
    }

    fun checkLogin(): Boolean = getUserInfo().is_login

    /**
     * Any user_type other than 0 is a VIP.
     */
    fun checkVip(): Boolean = getUserInfo().user_type != 0

    /**
     * 退出登录: only the user is dropped; the wallpaper settings stay.
     */
    fun clear() = put(KEY_USER_INFO, "")

    /**
     * 1 plays the video wallpaper muted.
     */
    fun setSoundType(type: Int) = put(KEY_SOUND_TYPE, type.toString())

    fun getSoundType(): Int = get(KEY_SOUND_TYPE, "0").toInt()

    /**
     * Which of the two video wallpaper services was set last (0 or 1).
     */
    fun setWallpaperIndex(index: Int) = put(KEY_WALLPAPER_INDEX, index.toString())

    fun getWallpaperIndex(): Int = get(KEY_WALLPAPER_INDEX, "0").toInt()

    fun setVideoPath(path: String) = put(KEY_VIDEO_PATH, path)

    fun getVideoPath(): String = get(KEY_VIDEO_PATH, "")

    private fun put(key: String, value: String) =
        SharedPreferencesUtil.getInstance().setString(key, value)

    private fun get(key: String, def: String): String =
        SharedPreferencesUtil.getInstance().getString(key, def) ?: def
}
