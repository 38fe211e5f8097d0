package com.elletra.mod_vip.helper

/**
 * The result map of Alipay's payV2.
 */
class PayResult(private val resultMap: Map<String?, String?>) {
    fun getResultStatus(): String? = resultMap["resultStatus"]
}
