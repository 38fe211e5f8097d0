/*
 * Holds typed references to the activity_main layout: a FrameLayout root with a MainBottomTabView
 * and a NoScrollViewPager. Both inflate overloads end in bind. bind looks up the tab view first,
 * then the pager, and builds the binding only when both exist.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;
import com.selmetra.mod_main.widget.MainBottomTabView;
import com.lanrotro.basicmodule.widgets.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MainBottomTabView mMainBottomTabView;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull MainBottomTabView mMainBottomTabView, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.mMainBottomTabView = mMainBottomTabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind needs; attaching happens
    // afterwards only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the lookup that failed, so if both children are absent the tab
    // view's id is the one reported.
    missingId: {
      id = R.id.mMainBottomTabView;
      MainBottomTabView mMainBottomTabView = rootView.findViewById(id);
      if (mMainBottomTabView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view found here must be a NoScrollViewPager, since the assignment casts it to that
      // type.
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ActivityMainBinding((FrameLayout) rootView, mMainBottomTabView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
