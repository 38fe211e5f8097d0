/*
 * Binds the item_my_works layout, a CardView card with one ImageView and three TextViews, to typed
 * fields. The root appears twice, through getRoot and through cvContent, both the same CardView
 * instance. Both inflate overloads end in bind, which checks the three TextView ids and the
 * ImageView id in turn. It throws a NullPointerException naming the first one absent.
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

public final class ItemMyWorksBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, set in bind by casting the root rather than by an id lookup.
     */
    @NonNull
    public final CardView cvContent;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvLikeOrLook;

    @NonNull
    public final TextView tvPicOrVideo;

    private ItemMyWorksBinding(@NonNull CardView rootView, @NonNull CardView cvContent,
            @NonNull ImageView ivImage, @NonNull TextView tvLike, @NonNull TextView tvLikeOrLook,
            @NonNull TextView tvPicOrVideo) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.ivImage = ivImage;
        this.tvLike = tvLike;
        this.tvLikeOrLook = tvLikeOrLook;
        this.tvPicOrVideo = tvPicOrVideo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters. Attaching is done separately with addView,
        // so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyWorksBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Cast before any id is assigned. If the root is not a CardView this throws
            // ClassCastException, and the missing-view path is never reached.
            CardView cvContent = (CardView) rootView;

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // From here on, id is set before each lookup, so a break leaves it naming the view
            // that returned null.
            id = R.id.tv_like;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_like_or_look;
            TextView tvLikeOrLook = rootView.findViewById(id);
            if (tvLikeOrLook == null) {
                break missingId;
            }

            id = R.id.tv_pic_or_video;
            TextView tvPicOrVideo = rootView.findViewById(id);
            if (tvPicOrVideo == null) {
                break missingId;
            }

            return new ItemMyWorksBinding((CardView) rootView, cvContent, ivImage, tvLike,
                    tvLikeOrLook, tvPicOrVideo);
        }
        // If tv_pic_or_video were missing, the message would end in id/tv_pic_or_video, the
        // package:id/name form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
