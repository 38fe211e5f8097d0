/*
 * Keeps per-day markers in SharedPreferences: the day the permission switch was last loaded, the
 * day of the last make, and a FreeVipBean stored as JSON that counts free VIP uses for one day.
 * Every check compares a stored TimeUtils.getStrTime string with the one for the current time, so
 * a new day begins whenever that string changes.
 */
package com.norsanor.commonmodule.sp

import android.text.TextUtils
import com.norsanor.commonmodule.bean.FreeVipBean
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.lanrotro.basicmodule.utils.TimeUtils

object SpTime {
    /**
     * 记录加载权限开关时间
     */
    var KEY_OPEN_AD_PERMISSION = "KEY_OPEN_AD_PERMISSION"
    /**
     * 记录加载权限开关时间
     */
    fun saveTime() {
        SharedPreferencesUtil.getInstance()
            .setString(
                KEY_OPEN_AD_PERMISSION,
                TimeUtils.getStrTime(System.currentTimeMillis())
            )
    }

    /**
     * 记录加载权限开关时间
     */
    fun getTime(): String? {
        return SharedPreferencesUtil.getInstance().getString(KEY_OPEN_AD_PERMISSION, "")
    }

    /**
     * 当前时间是否可以显示
     */
    fun isShowPermission(): Boolean {
        // 获取保存的时间
        val time: String? = getTime()
        // 获取当前时间
        val today = TimeUtils.getStrTime(System.currentTimeMillis())
        // True unless the stored string equals today's. After saveTime it stays false until the
        // day string changes.
        return !TextUtils.equals(time, today)
    }

    var KEY_SAVE_MAKE = "KEY_SAVE_MAKE"

    fun saveMakeTime() {
        SharedPreferencesUtil.getInstance()
            .setString(KEY_SAVE_MAKE, TimeUtils.getStrTime(System.currentTimeMillis()))
    }

    fun getMakeTime(): String? {
        return SharedPreferencesUtil.getInstance().getString(KEY_SAVE_MAKE, "")
    }

    /**
     * The same day check as isShowPermission, compared against the string that saveMakeTime wrote.
     */
    fun canMake(): Boolean {
        val time = getMakeTime()
        val today = TimeUtils.getStrTime(System.currentTimeMillis())
        return !TextUtils.equals(time, today)
    }

    /*-------------------------------------- 免费vip ---------------------------------------------*/
    var KEY_SAVE_FREE_VIP = "KEY_SAVE_FREE_VIP"

    /**
     * 记录免费会员次数
     */
    fun saveFreeVip(freeVip: FreeVipBean) {
        SharedPreferencesUtil.getInstance()
            .setString(KEY_SAVE_FREE_VIP, GsonUtils.toJson(freeVip))
    }

    /**
     * 增加以次会员次数
     */
    fun saveFreeVipAddNum() {
        // Read-modify-write of the stored JSON. A new day starts its count again at this use.
        val freeVip: FreeVipBean = SpTime.getFreeVip()
        if (TextUtils.equals(
                freeVip.day,
                TimeUtils.getStrTime(System.currentTimeMillis())
            )
        ) {
            // For example, a stored day of today with num 2 becomes 3, while a stored earlier day
            // with num 5 becomes today with num 1.
            freeVip.num++
        } else {
            freeVip.day = TimeUtils.getStrTime(System.currentTimeMillis())
            freeVip.num = 1
        }
        saveFreeVip(freeVip)
    }

    /**
     * 读取免费会员次数
     */
    fun getFreeVip(): FreeVipBean {
        val str =
            SharedPreferencesUtil.getInstance().getString(KEY_SAVE_FREE_VIP, "")
        // With no stored entry, a new FreeVipBean is returned, and its day and num come from that
        // class's defaults.
        return if (!TextUtils.isEmpty(str)) {
            GsonUtils.fromJson(str, FreeVipBean::class.java)
        } else FreeVipBean()
    }

    /**
     * 今天的免费会员次数是否已达上限
     */
    fun canFreeVip(): Boolean {
        val freeVip: FreeVipBean = SpTime.getFreeVip()
        // The double negation reduces to: the stored day is today and num is at least all. For
        // example, today with num 3 and all 3 gives true, num 2 gives false, and any earlier day
        // gives false.
        return !(!(TextUtils.equals(
            freeVip.day,
            TimeUtils.getStrTime(System.currentTimeMillis())
        )) || freeVip.num < freeVip.all)
    }
}
