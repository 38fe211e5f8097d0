/*
 * Wraps one PersonalInfoBean.
 */
package com.norsanor.commonmodule.bean

import com.lanrotro.basicmodule.entity.PersonalInfoBean

/**
 * Result of /?s=V1.User.Profile.
 */
class UserProfileBean {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var profile: PersonalInfoBean
}
