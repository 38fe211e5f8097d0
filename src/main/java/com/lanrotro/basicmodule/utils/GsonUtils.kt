/*
 * One shared Gson serves JSON in both directions; fromJson returns null for null input.
 */
package com.lanrotro.basicmodule.utils

import com.google.gson.Gson

object GsonUtils {

    private val gson = Gson()

    fun toJson(any: Any): String = gson.toJson(any)

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
