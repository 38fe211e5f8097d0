package com.norsanor.commonmodule.utils

import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The album's image engine (Glide draws the app's own images). One instance, reached as
 * GlideKEngine.instance and GlideKEngine.getInstance().
 */
class GlideKEngine private constructor() : ImageEngine {
    companion object {
        @JvmField
        val instance = GlideKEngine()

        @JvmStatic
        fun getInstance() = instance
    }
}
