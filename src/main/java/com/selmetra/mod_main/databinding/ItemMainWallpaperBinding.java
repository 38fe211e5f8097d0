/*
 * Binds the item_main_wallpaper layout, a CardView card holding two ImageViews and three
 * TextViews, to typed fields. Both inflate overloads lead to bind. bind finds the five children by
 * id in a fixed order and passes them, with the root, to the private constructor. A caller keeps
 * the returned object and sets images and text through its fields.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ItemMainWallpaperBinding implements ViewBinding {
    /**
     * Only reachable through getRoot, which returns it typed as CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvName;

    private ItemMainWallpaperBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
            @NonNull ImageView ivTag, @NonNull TextView tvCount, @NonNull TextView tvLikeNum,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivTag = ivTag;
        this.tvCount = tvCount;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout parameters only. When attachToParent is true the view is
        // added to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_main_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainWallpaperBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves the labeled block as soon as one lookup returns null. id then still holds
        // that view's id, and later ids are never looked up.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = rootView.findViewById(id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups succeed, so a root that is not a
            // CardView fails with ClassCastException rather than the missing-view message.
            return new ItemMainWallpaperBinding((CardView) rootView, ivImage, ivTag, tvCount,
                    tvLikeNum, tvName);
        }
        // getResourceName gives the package:id/name form, so a missing tv_like_num yields a
        // message ending in id/tv_like_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
