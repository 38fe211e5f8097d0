/*
 * Defines the same "type" argument key that WallpaperFragment uses.
 */
package com.selmetra.mod_main.module.main.fragment

private const val ARG_TYPE = "type"
