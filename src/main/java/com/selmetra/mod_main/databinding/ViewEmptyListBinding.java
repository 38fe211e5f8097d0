/*
 * Binds the view_empty_list layout, a ConstraintLayout root with one ImageView, to typed fields.
 * clEmpty and getRoot return the same ConstraintLayout. Both inflate overloads end in bind, which
 * casts the root and looks up iv_img.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ViewEmptyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final ImageView ivImg;

    private ViewEmptyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.clEmpty = clEmpty;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. A true attachToParent needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.view_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Obtained by casting the root, not by id, so a root that is not a ConstraintLayout
            // throws ClassCastException before any lookup.
            ConstraintLayout clEmpty = (ConstraintLayout) rootView;

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            // A null here leaves the block with id equal to R.id.iv_img, the only id this method
            // looks up.
            if (ivImg == null) {
                break missingId;
            }

            return new ViewEmptyListBinding((ConstraintLayout) rootView, clEmpty, ivImg);
        }
        // The message ends in id/iv_img, the package:id/name form from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
