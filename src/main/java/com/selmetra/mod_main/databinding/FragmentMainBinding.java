/*
 * Binds the fragment_main layout, whose FrameLayout root holds a CoordinatorLayout with a
 * collapsing app bar, a Banner, a toolbar, several icons, tab containers, a MainTabView and a
 * ViewPager. Either inflate overload builds the tree and hands it to bind. bind resolves all
 * thirteen children in field order and builds the binding only if every one is found; otherwise it
 * throws, naming the first missing id. Callers then work with the views through the public fields
 * and use getRoot for the fragment's content view.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selmetra.mod_main.R;
import com.selmetra.mod_main.widget.MainTabView;
import com.youth.banner.Banner;

/**
 * Holds one final reference per bound view, so repeated calls on this object never search the tree
 * again.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivFreeVip;

  @NonNull
  public final ImageView ivRank;

  /**
   * llTab is typed FrameLayout and llTabs LinearLayout; the two are distinct views with different
   * ids, ll_tab and ll_tabs.
   */
  @NonNull
  public final FrameLayout llTab;

  @NonNull
  public final LinearLayout llTabs;

  /**
   * mCoordinatorLayout is a child found by id, not the root, which getRoot returns as a
   * FrameLayout.
   */
  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  /**
   * MainTabView is a custom view from this module's widget package; bind requires it just like the
   * framework views.
   */
  @NonNull
  public final MainTabView mainTabView;

  @NonNull
  public final Toolbar tlTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that bind, after checking each lookup, is the only way to create an instance.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivCategory, @NonNull ImageView ivFreeVip, @NonNull ImageView ivRank,
      @NonNull FrameLayout llTab, @NonNull LinearLayout llTabs,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull MainTabView mainTabView,
      @NonNull Toolbar tlTitle, @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivCategory = ivCategory;
    this.ivFreeVip = ivFreeVip;
    this.ivRank = ivRank;
    this.llTab = llTab;
    this.llTabs = llTabs;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mainTabView = mainTabView;
    this.tlTitle = tlTitle;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached by the inflater; the addView
    // below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // `id` keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Thirteen lookups follow; if, say, banner and viewPager are both absent, the loop breaks at
    // banner, the second lookup, and only banner is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // findViewById infers the expected type from the variable, so a view with this id of another
      // type throws ClassCastException instead of returning null.
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_free_vip;
      ImageView ivFreeVip = rootView.findViewById(id);
      if (ivFreeVip == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      FrameLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.mCoordinatorLayout;
      CoordinatorLayout mCoordinatorLayout = rootView.findViewById(id);
      if (mCoordinatorLayout == null) {
        break missingId;
      }

      // Reaching this point means nine earlier views were already found; a miss here still
      // discards all of them and throws.
      id = R.id.main_tab_view;
      MainTabView mainTabView = rootView.findViewById(id);
      if (mainTabView == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      Toolbar tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException even
      // though every child was found.
      return new FragmentMainBinding((FrameLayout) rootView, appBarLayout, banner,
          collapsingToolbarLayout, ivCategory, ivFreeVip, ivRank, llTab, llTabs, mCoordinatorLayout,
          mainTabView, tlTitle, tvSearch, viewPager);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message; lookup is by id alone, so the message names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
