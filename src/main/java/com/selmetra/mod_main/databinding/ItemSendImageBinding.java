/*
 * Binds the item_send_image layout, a FrameLayout holding two ImageViews, to typed fields. Both
 * inflate overloads end in bind, which finds iv_close and then iv_image and passes them with the
 * root to the private constructor.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ItemSendImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivImage;

    private ItemSendImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSendImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSendImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes only the layout parameters. When attachToParent is true the root is added
        // with addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_send_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSendImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup. If iv_close is missing, the block is left at once and
        // iv_image is never searched for.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after both lookups succeed, so a root of another
            // type throws ClassCastException here.
            return new ItemSendImageBinding((FrameLayout) rootView, ivClose, ivImage);
        }
        // A missing iv_image gives a message ending in id/iv_image, the package:id/name form of
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
