/*
 * Declares the login module's Retrofit endpoints. Each one is a suspending POST that sends its
 * HashMap as the request body to a path from LoginAPI and returns the server's BaseResult wrapper.
 * The send-code call carries no typed payload; the other three carry a UserInfo.
 */
package com.peldelia.mod_login.http

import com.lanrotro.basicmodule.http.BaseResult
import com.norsanor.commonmodule.bean.UserInfo
import com.peldelia.mod_login.http.LoginAPI.BIND_MOBILE
import com.peldelia.mod_login.http.LoginAPI.LOGIN_MOBILE
import com.peldelia.mod_login.http.LoginAPI.LOGIN_WECHAT
import com.peldelia.mod_login.http.LoginAPI.SEND_CODE
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    // 发送验证码
    @POST(SEND_CODE)
    suspend fun sendCode(@Body map: HashMap<String, Any>): BaseResult<Any?>

    // 手机号验证码登录
    @POST(LOGIN_MOBILE)
    suspend fun loginByCode(@Body map: HashMap<String, Any>): BaseResult<UserInfo>

    // 微信登录后绑定手机号
    @POST(BIND_MOBILE)
    suspend fun bindPhone(@Body map: HashMap<String, Any>): BaseResult<UserInfo>

    // 微信登录
    @POST(LOGIN_WECHAT)
    suspend fun wechatLogin(@Body map: HashMap<String, Any>): BaseResult<UserInfo>
}
