/*
 * Gives typed access to the activity_other_user_info layout, whose root is a FrameLayout, through
 * final fields for its widgets plus a nested binding for an included block. The inflate overloads
 * create the tree and delegate to bind. bind checks ten ids one after another in declaration
 * order, stops at the first one missing and throws with its resource name. Only after every lookup
 * succeeds is the included view wrapped by IncludeOtherUserInfoBinding.bind, so the outer holder
 * and the nested one come from the same view tree. No field can be reassigned after construction.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selmetra.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOtherUserInfoBinding implements ViewBinding {
  /**
   * This is the same view object that was given to bind, and getRoot returns it with the narrower
   * FrameLayout type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar tlTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Unlike the other fields, this is a second binding object built from the included view rather
   * than a view, so that block's children are reached through its own fields.
   */
  @NonNull
  public final IncludeOtherUserInfoBinding viewUserInfo;

  /**
   * Only bind calls this constructor, and it does so only after all ten lookups have returned
   * non-null views.
   */
  private ActivityOtherUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull ImageView ivReport,
      @NonNull CoordinatorLayout mCoordinatorLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull Toolbar tlTitle, @NonNull ViewPager viewPager,
      @NonNull IncludeOtherUserInfoBinding viewUserInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivReport = ivReport;
    this.mCoordinatorLayout = mCoordinatorLayout;
    this.magicIndicator = magicIndicator;
    this.tlTitle = tlTitle;
    this.viewPager = viewPager;
    this.viewUserInfo = viewUserInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is given, so parent only supplies layout params.
    // The one-argument inflate passes null and false, which leaves the result detached and without
    // layout params derived from a parent. With attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_other_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findViewById is generic, so each assignment casts to the local's declared type. A view of
      // an unrelated class under this id throws ClassCastException at this line and never reaches
      // the null check.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.mCoordinatorLayout;
      CoordinatorLayout mCoordinatorLayout = rootView.findViewById(id);
      if (mCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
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

      id = R.id.view_user_info;
      // The include is fetched as a plain View. The null check comes before the nested bind, so a
      // missing include is reported as view_user_info by this method's own message.
      View viewUserInfo = rootView.findViewById(id);
      if (viewUserInfo == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything the nested bind throws passes straight out of
      // this method, and no outer holder is created.
      IncludeOtherUserInfoBinding binding_viewUserInfo = IncludeOtherUserInfoBinding.bind(viewUserInfo);

      return new ActivityOtherUserInfoBinding((FrameLayout) rootView, appBarLayout,
          collapsingToolbarLayout, ivBack, ivHead, ivReport, mCoordinatorLayout, magicIndicator,
          tlTitle, viewPager, binding_viewUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view through magic_indicator is present but tlTitle is absent, id still
    // holds R.id.tlTitle at the break, so the message ends with that entry's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
