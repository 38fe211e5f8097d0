/*
 * Holds the ad position codes, two switch values and the ad list that AdViewModel.adOpenSwitch
 * fills, which isShow reads.
 */
package com.norsanor.commonmodule.network.ad

import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.sp.user.SpUser

object AdManager {
    /**
     * 开屏广告
     */
    const val AD_POS_SPLASH = 1
    /**
     *插屏广告
     */
    const val AD_POS_MAIN_INSERT = 2
    const val AD_POS_MAIN_FREE_VIP = 3

    // switch
    var vipSwitch = 0
    var switchMask = 0

    /**
     * True only when an entry matches adPos with show set to 1 and the stored user's user_type is
     * 0. An empty list gives false.
     */
    fun isShow(adPos: Int): Boolean {
        for (data in mAdList) {
            if (data.number == adPos && data.show == 1 && SpUser.getUserInfo().user_type == 0)
                return true
        }
        return false
    }

    /**
     * 广告开关请求
     */
    var mAdList: ArrayList<AdBean> = ArrayList()
}
