/*
 * Binds the item_main_avatar layout, a CardView card with two ImageViews and two TextViews, to
 * typed fields. The root is reached twice, through getRoot and through cvContent, which hold the
 * same CardView. Both inflate overloads hand their view to bind, which checks four child ids in
 * order and throws when one is absent.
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

public final class ItemMainAvatarBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvContent;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvLikeNum;

    private ItemMainAvatarBinding(@NonNull CardView rootView, @NonNull CardView cvContent,
            @NonNull ImageView ivImage, @NonNull ImageView ivTag, @NonNull TextView tvCount,
            @NonNull TextView tvLikeNum) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.ivImage = ivImage;
        this.ivTag = ivTag;
        this.tvCount = tvCount;
        this.tvLikeNum = tvLikeNum;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent is only used for layout parameters. Attaching happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_main_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainAvatarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // cvContent is the root itself, so it needs no lookup and is set before id is first
            // assigned. The cast throws ClassCastException if the root is not a CardView.
            CardView cvContent = (CardView) rootView;

            // Each id is stored before its lookup, so when a break leaves the block, id still
            // names the first view that was not found.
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

            return new ItemMainAvatarBinding((CardView) rootView, cvContent, ivImage, ivTag, tvCount,
                    tvLikeNum);
        }
        // For example, a layout without tv_count leads to a message ending in id/tv_count, the
        // package:id/name form of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
