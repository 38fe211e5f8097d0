/*
 * Every load starts with Glide.with(iv), so requests follow the view's lifecycle and a new load
 * into the same view replaces the old one.
 */
package com.lanrotro.basicmodule.utils.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanrotro.basicmodule.R

/**
 * Loads images into views with Glide.
 */
object ImageLoaderUtils {

    fun loadImage(
        iv: ImageView,
        url: String?,
        defaultRes: Int = R.mipmap.ic_load_error,
        errorRes: Int = R.mipmap.ic_load_error
    ) {
        Glide.with(iv).load(url).placeholder(defaultRes).error(errorRes).into(iv)
    }

    /** Cropped to a circle, or with corners of [radius] px when it is above 0. */
    fun loadRoundImage(
        iv: ImageView,
        url: String?,
        radius: Int = 0,
        defaultRes: Int = R.mipmap.ic_load_error,
        errorRes: Int = defaultRes
    ) {
        val request = Glide.with(iv).load(url).placeholder(defaultRes).error(errorRes)
        // A radius of 0 or below gives a circle crop, as with the default 0; a radius of 12 gives
        // 12 px corners.
        if (radius > 0) request.transform(RoundedCorners(radius)).into(iv) else request.circleCrop().into(iv)
    }

    fun loadDrawableWithRadius(iv: ImageView, resId: Int, radius: Int) {
        // There is no placeholder or error image here, unlike the URL loaders.
        Glide.with(iv).load(resId).transform(RoundedCorners(radius)).into(iv)
    }
}
