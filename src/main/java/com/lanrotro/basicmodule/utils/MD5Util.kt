package com.lanrotro.basicmodule.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * Signs request parameters in place: adds "timestamp" (epoch seconds) and "sign", the MD5 (hex)
     * of all other parameters as "key=value" sorted by key and joined with "&".
     */
    fun sign(map: HashMap<String, Any>): HashMap<String, Any> {
        map.remove("sign")
        map["timestamp"] = System.currentTimeMillis() / 1000
        map["sign"] = md5(map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" })
        return map
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
