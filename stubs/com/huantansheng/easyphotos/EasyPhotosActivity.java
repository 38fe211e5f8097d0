// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served by the registry): the screenless activity behind AlbumBuilder.start.
// It opens the system's image (or video) picker (ACTION_GET_CONTENT) or the camera app (ACTION_IMAGE_CAPTURE through the
// FileProvider), copies what was picked into the app's cache and returns the Photo list under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_ONLY_VIDEO = "onlyVideo";
    public static final String EXTRA_AUTHORITY = "authority";
    private static final String STATE_CAMERA_FILE = "cameraFile";

    /** Where the camera app writes its photo; null when picking from the album. */
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // recreated while the picker was open: its result still comes here
            String cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE);
            mCameraFile = cameraFile == null ? null : new File(cameraFile);
            return;
        }
        Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_CAMERA, false)) {
            mCameraFile = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, intent.getStringExtra(EXTRA_AUTHORITY), mCameraFile);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 0);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(intent.getBooleanExtra(EXTRA_ONLY_VIDEO, false) ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_COUNT, 1) > 1), 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, mCameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos(data)));
            } catch (IOException e) {
                // an unreadable pick ends as cancelled, the default result
            }
        }
        finish();
    }

    private ArrayList<Photo> photos(Intent data) throws IOException {
        ArrayList<Photo> photos = new ArrayList<>();
        if (mCameraFile != null) {
            photos.add(new Photo(mCameraFile.getPath(), Uri.fromFile(mCameraFile)));
            return photos;
        }
        ClipData clip = data.getClipData();
        int count = clip == null ? 1 : Math.min(clip.getItemCount(), getIntent().getIntExtra(EXTRA_COUNT, 1));
        for (int i = 0; i < count; i++) {
            Uri uri = clip == null ? data.getData() : clip.getItemAt(i).getUri();
            photos.add(new Photo(copyToCache(uri, i), uri));
        }
        return photos;
    }

    /** The path of a copy of the picked image, named by its type's extension (jpg when the type is unknown). */
    private String copyToCache(Uri uri, int index) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getCacheDir(),
                System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
