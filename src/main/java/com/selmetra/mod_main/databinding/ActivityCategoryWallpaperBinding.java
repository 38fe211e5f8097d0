/*
 * Holds typed references to the activity_category_wallpaper layout: a LinearLayout root with two
 * ImageViews, a MagicIndicator, a RecyclerView, a plain View and a ViewPager. Each inflate path
 * ends in bind, which checks the six children in a fixed order. The binding is built only after
 * all six are found; the first id that fails stops the lookups and goes into the exception
 * message.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selmetra.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCategoryWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCategoryWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView rvCategory,
      @NonNull View viewMask, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.rvCategory = rvCategory;
    this.viewMask = viewMask;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, so bind always
    // receives the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_category_wallpaper, parent, false);
    // When the flag is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matters for error reporting: if both iv_search and view_mask are absent,
    // the break at iv_search fires first and that name is reported.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // Any view type under view_mask passes this lookup, because the target type is View.
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityCategoryWallpaperBinding((LinearLayout) rootView, ivMore, ivSearch,
          magicIndicator, rvCategory, viewMask, viewPager);
    }
    // The name is resolved through the root view's resources and comes out in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
