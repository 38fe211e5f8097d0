// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served by the registry): the entry point.
// The stand-in lets the user pick with the system's picker or camera app (EasyPhotosActivity), and its result
// reaches the caller's onActivityResult as EasyPhotos' does: a list of Photo under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    /** The result extra: an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /** Picks images from the album. The system picker shows its own camera entry and thumbnails. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
            ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    /** Takes one photo with the camera app. */
    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true);
    }
}
