/*
 * Binds the views of the fragment_mine layout to typed fields, so callers can reach them without
 * repeated lookups. Both inflate methods end in bind, which also accepts an existing root. bind
 * finds every required child by ID and wraps the user-info block in its own
 * IncludeMineUserInfoBinding. It fails with a NullPointerException naming the first ID it cannot
 * find. The root must be a DrawerLayout, and it is both getRoot's result and the mDrawerLayout
 * field.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selmetra.mod_main.R;
import com.selmetra.mod_main.widget.MineTabView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; bind casts the passed view to DrawerLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from
   * an ID lookup.
   */
  @NonNull
  public final DrawerLayout mDrawerLayout;

  @NonNull
  public final LinearLayout mRightDrawer;

  @NonNull
  public final NestedScrollView mScrollview;

  @NonNull
  public final MineTabView tabView;

  @NonNull
  public final Toolbar tlTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Nested binding built from the view found under view_user_info, so its children are reached as
   * viewUserInfo.ivAvatar and the like.
   */
  @NonNull
  public final IncludeMineUserInfoBinding viewUserInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentMineBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivDrawer,
      @NonNull ImageView ivHead, @NonNull LinearLayout llCustomerService,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llSetting, @NonNull CoordinatorLayout mCoordinatorLayout,
      @NonNull DrawerLayout mDrawerLayout, @NonNull LinearLayout mRightDrawer,
      @NonNull NestedScrollView mScrollview, @NonNull MineTabView tabView, @NonNull Toolbar tlTitle,
      @NonNull ViewPager viewPager, @NonNull IncludeMineUserInfoBinding viewUserInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivDrawer = ivDrawer;
    this.ivHead = ivHead;
    this.llCustomerService = llCustomerService;
    this.llDownload = llDownload;
    this.llMessage = llMessage;
    this.llSetting = llSetting;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.mDrawerLayout = mDrawerLayout;
    this.mRightDrawer = mRightDrawer;
    this.mScrollview = mScrollview;
    this.tabView = tabView;
    this.tlTitle = tlTitle;
    this.viewPager = viewPager;
    this.viewUserInfo = viewUserInfo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout parameters.
    // Attached inflation would return the parent, but bind needs the layout's own root, so the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a failed lookup breaks out of this block. The code after
    // it therefore knows which ID was absent, and the first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_drawer;
      ImageView ivDrawer = rootView.findViewById(id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.mCoordinatorLayout;
      CoordinatorLayout mCoordinatorLayout = rootView.findViewById(id);
      if (mCoordinatorLayout == null) {
        break missingId;
      }

      // No lookup here: the drawer is the root itself, and this cast succeeds only when the
      // layout's root is a DrawerLayout.
      DrawerLayout mDrawerLayout = (DrawerLayout) rootView;

      id = R.id.mRightDrawer;
      LinearLayout mRightDrawer = rootView.findViewById(id);
      if (mRightDrawer == null) {
        break missingId;
      }

      id = R.id.mScrollview;
      NestedScrollView mScrollview = rootView.findViewById(id);
      if (mScrollview == null) {
        break missingId;
      }

      id = R.id.tab_view;
      MineTabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      Toolbar tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The user-info block is found by ID and handed to the nested binding, whose own bind throws
      // the same exception if one of its children is absent.
      id = R.id.view_user_info;
      View viewUserInfo = rootView.findViewById(id);
      if (viewUserInfo == null) {
        break missingId;
      }
      IncludeMineUserInfoBinding binding_viewUserInfo = IncludeMineUserInfoBinding.bind(viewUserInfo);

      return new FragmentMineBinding((DrawerLayout) rootView, appBarLayout, collapsingToolbarLayout,
          ivDrawer, ivHead, llCustomerService, llDownload, llMessage, llSetting, mCoordinatorLayout,
          mDrawerLayout, mRightDrawer, mScrollview, tabView, tlTitle, viewPager,
          binding_viewUserInfo);
    }
    // Converts the ID left in id into its resource name, such as a package:id/tab_view form, so
    // the message points at the layout entry rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
