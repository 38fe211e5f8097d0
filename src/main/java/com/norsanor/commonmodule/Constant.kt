/*
 * Shared constants for the common module: request codes for activity results, a page size, intent
 * extra keys, and the two-item bottom-list menus for choosing a background or avatar source.
 */
package com.norsanor.commonmodule

import com.norsanor.commonmodule.dialog.bottomlist.BottomListBean

const val REQUEST_CODE_DYNAMIC_WALLPAPER = 1000
const val REQUEST_CODE_STATIC_WALLPAPER = 1001
const val REQUEST_CODE_AVATAR = 1002
const val REQUEST_CODE_EMOJI = 1003

const val REQUEST_CODE_GALLERY_PROFILE = 1027  //图库
const val REQUEST_CODE_CAMERA_PROFILE = 1028  //相机
const val REQUEST_CODE_U_CROP_PROFILE = 1029  //裁剪

const val PER_PAGE = 30

const val KEY_NOTICE_ID = "KEY_NOTICE_ID"
const val KEY_NOTICE_POSITION = "KEY_NOTICE_POSITION"

/**
 * These 0/1 values are the item values carried by the BottomListBean entries below, so a selection
 * handler compares against them.
 */
const val BACKGROUND_LIST_VALUE_GALLERY = 0    //相册
const val BACKGROUND_LIST_VALUE_CAMERA = 1     //相机

const val AVATAR_LIST_VALUE_GALLERY = 0    //相册
const val AVATAR_LIST_VALUE_CAMERA = 1     //相机

/**
 * Items are ordered gallery first, then camera, matching values 0 and 1.
 */
val BACKGROUND_LIST = arrayListOf(
        BottomListBean("相册选个", BACKGROUND_LIST_VALUE_GALLERY),
        BottomListBean("现场拍一张", BACKGROUND_LIST_VALUE_CAMERA)
)

val AVATAR_LIST = arrayListOf(
        BottomListBean("相册选个", AVATAR_LIST_VALUE_GALLERY),
        BottomListBean("现场拍一张", AVATAR_LIST_VALUE_CAMERA)
)
