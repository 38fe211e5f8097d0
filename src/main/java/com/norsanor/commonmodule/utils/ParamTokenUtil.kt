package com.norsanor.commonmodule.utils

import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.utils.MD5Util

object ParamTokenUtil {
    /**
     * Adds the stored user's user_id and token to the map, then signs it with MD5Util.
     */
    fun signToken(map: HashMap<String, Any>): HashMap<String, Any> {
        val userInfo = SpUser.getUserInfo()
        map["user_id"] = userInfo.user_id
        map["token"] = userInfo.token
        return MD5Util.sign(map)
    }
}
