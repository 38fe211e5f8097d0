/*
 * Binds the item_category_wallpaper layout, a CardView card with two FrameLayouts, an ImageView
 * and a TextView, to typed fields. Both inflate overloads end in bind. bind finds each child by id
 * and passes the results to the private constructor, so callers reach the views without further
 * findViewById calls.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

/**
 * 分类类目
 */
public final class ItemCategoryWallpaperBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as CardView rather than as a plain View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flItem;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvName;

    private ItemCategoryWallpaperBinding(@NonNull CardView rootView, @NonNull FrameLayout flContainer,
            @NonNull FrameLayout flItem, @NonNull ImageView ivLogo, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.flItem = flItem;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters, then attaches
     * with addView when asked. A true attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static ItemCategoryWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryWallpaperBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so a break leaves it naming the view that was
        // missing. The first missing id ends the search.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_item;
            FrameLayout flItem = rootView.findViewById(id);
            if (flItem == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // rootView must be a CardView, or this cast throws ClassCastException after all four
            // lookups have succeeded.
            return new ItemCategoryWallpaperBinding((CardView) rootView, flContainer, flItem, ivLogo,
                    tvName);
        }
        // Turns the numeric id into its package:id/name form, so a missing fl_item yields a
        // message ending in id/fl_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
