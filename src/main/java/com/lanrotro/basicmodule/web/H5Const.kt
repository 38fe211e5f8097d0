/*
 * Holds the web page addresses for the user agreement, privacy policy and VIP agreement as
 * compile-time string constants.
 */
package com.lanrotro.basicmodule.web

object H5Const {

    const val URL_USER_AGREEMENT = "http://app.example/?s=V1.Agreement.User"

    const val URL_PRIVACY_POLICY = "http://app.example/?s=V1.Agreement.Privacy"

    const val URL_VIP_AGREEMENT = "http://app.example/?s=V1.Agreement.Vip"
}
