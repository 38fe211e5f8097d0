/*
 * Binds the item_my_notice layout, whose root is an EasySwipeMenuLayout from the
 * easyswipemenulibrary. It gives typed fields for the layout's ConstraintLayout, CardView and four
 * TextViews. Both inflate overloads end in bind, which looks up the six children by id and passes
 * them with the root to the private constructor. Callers then reach every child through the fields
 * without further lookups.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.selmetra.mod_main.R;

public final class ItemMyNoticeBinding implements ViewBinding {
    /**
     * Typed as EasySwipeMenuLayout, so getRoot can return the swipe layout without a cast at the
     * call site.
     */
    @NonNull
    private final EasySwipeMenuLayout rootView;

    @NonNull
    public final ConstraintLayout clRight;

    @NonNull
    public final CardView cvContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemMyNoticeBinding(@NonNull EasySwipeMenuLayout rootView,
            @NonNull ConstraintLayout clRight, @NonNull CardView cvContent,
            @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clRight = clRight;
        this.cvContent = cvContent;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public EasySwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only shapes the layout parameters. When
        // attachToParent is true the root is added by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyNoticeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order cl_right, cv_content, tv_content, tv_delete, tv_time, tv_title.
        // id is updated before each one, so the first null leaves the block with id naming that
        // view.
        missingId: {
            id = R.id.cl_right;
            ConstraintLayout clRight = rootView.findViewById(id);
            if (clRight == null) {
                break missingId;
            }

            id = R.id.cv_content;
            CardView cvContent = rootView.findViewById(id);
            if (cvContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be an EasySwipeMenuLayout. Otherwise this cast throws
            // ClassCastException, even though every child was found.
            return new ItemMyNoticeBinding((EasySwipeMenuLayout) rootView, clRight, cvContent,
                    tvContent, tvDelete, tvTime, tvTitle);
        }
        // A missing tv_delete, for instance, produces a message ending in id/tv_delete, taken from
        // the package:id/name form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
