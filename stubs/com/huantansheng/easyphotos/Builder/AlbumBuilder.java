// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served by the registry): the settings of one pick, and its start.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity mActivity;
    private final boolean mCamera;
    private int mCount = 1;
    private boolean mOnlyVideo;
    private String mFileProviderAuthority;

    public AlbumBuilder(Activity activity, boolean camera) {
        mActivity = activity;
        mCamera = camera;
    }

    /** The stand-in has no puzzle menu. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    /** The stand-in has no clean menu. */
    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        return this;
    }

    /** The most photos the album returns. */
    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    /** The album offers videos only, instead of images. */
    public AlbumBuilder onlyVideo() {
        mOnlyVideo = true;
        return this;
    }

    /** The FileProvider that the camera app writes its photo through. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        mFileProviderAuthority = authority;
        return this;
    }

    /** The result comes to the activity's onActivityResult with this request code. */
    public void start(int requestCode) {
        Intent intent = new Intent(mActivity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, mCamera)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, mCount)
                .putExtra(EasyPhotosActivity.EXTRA_ONLY_VIDEO, mOnlyVideo)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, mFileProviderAuthority);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
