package com.norsanor.commonmodule.bean

/**
 * The logged-in user as the login calls return it; SpUser keeps it as JSON. A new instance
 * (user_id 0, empty token, is_login false) stands for "nobody logged in".
 */
class UserInfo {
    var user_id: Long = 0
    var token: String = ""
    var user_type: Int = 0
    var on_trial: Int = 0
    var is_login: Boolean = false
    var is_bind: Boolean = false
}
