/*
 * Binds the item_search_derive layout, a ConstraintLayout root with one TextView, to typed fields.
 * clItem and getRoot return the same ConstraintLayout. Both inflate overloads end in bind, which
 * casts the root and looks up tv_name.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ItemSearchDeriveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final TextView tvName;

    private ItemSearchDeriveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItem, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchDeriveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchDeriveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. A true attachToParent needs a non-null
        // parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_search_derive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchDeriveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Taken from the root by a cast, so no id lookup is needed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            // A null result leaves the block with id still equal to R.id.tv_name, which the
            // message below then names.
            if (tvName == null) {
                break missingId;
            }

            return new ItemSearchDeriveBinding((ConstraintLayout) rootView, clItem, tvName);
        }
        // The message ends in id/tv_name, the package:id/name form returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
