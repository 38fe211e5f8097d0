/*
 * Server paths for the login calls, each naming its method in the s query parameter.
 */
package com.peldelia.mod_login.http

object LoginAPI {

    // 发送验证码
    const val SEND_CODE = "/?s=V1.Login.SendCode"

    // 手机号验证码登录
    const val LOGIN_MOBILE = "/?s=V1.Login.Mobile"

    // 微信登录后绑定手机号
    const val BIND_MOBILE = "/?s=V1.Login.BindMobile"

    // 微信登录
    const val LOGIN_WECHAT = "/?s=V1.Login.Wechat"
}
