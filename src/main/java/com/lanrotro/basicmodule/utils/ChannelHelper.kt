package com.lanrotro.basicmodule.utils

object ChannelHelper {

    /** The distribution channel this build is for; the app has one build, the official one. */
    fun getChannel(): String = "official"
}
