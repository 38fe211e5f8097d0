/*
 * Types for third-party login: the platform, the result callback and the user data passed on
 * success.
 */
package com.lanrotro.umeng

enum class LoginPlatform { WECHAT }

interface ThreePlatformAuthListener {
    fun onAuthComplete(entity: ThreePlatformUserInfoEntity?)
    fun onAuthCancel()
    fun onAuthError()
}

class ThreePlatformUserInfoEntity(val id: String, val name: String, val iconUrl: String)
