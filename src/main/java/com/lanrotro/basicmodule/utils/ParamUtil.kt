package com.lanrotro.basicmodule.utils

object ParamUtil {

    /** Signs the pay-config request, the same way as [MD5Util.sign]. */
    fun sign(map: HashMap<String, Any>): HashMap<String, Any> = MD5Util.sign(map)
}
