/*
 * Binds the item_send_tag layout, a FrameLayout with an ImageView and a TextView, to typed fields.
 * Both inflate overloads end in bind, which looks up iv_close and tv_tag_name in that order and
 * passes them with the root to the private constructor.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ItemSendTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTagName;

    private ItemSendTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSendTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSendTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout parameters. A true
        // attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.item_send_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSendTagBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so on a break id names the first view that was
        // absent.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_tag_name;
            TextView tvTagName = rootView.findViewById(id);
            if (tvTagName == null) {
                break missingId;
            }

            // Reached only when both children exist. A root that is not a FrameLayout then throws
            // ClassCastException.
            return new ItemSendTagBinding((FrameLayout) rootView, ivClose, tvTagName);
        }
        // For a missing tv_tag_name the message ends in id/tv_tag_name, from the package:id/name
        // form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
