/*
 * Binds the fragment_my_collect layout, whose root is a NestedScrollView, to typed fields for its
 * collect tab view and view pager. Both inflate methods end in bind, which looks up the two
 * children by ID and throws a NullPointerException naming the first one missing.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selmetra.mod_main.R;
import com.selmetra.mod_main.widget.MineCollectTabView;

public final class FragmentMyCollectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MineCollectTabView collectTabView;

  @NonNull
  public final ViewPager vpViewPager;

  private FragmentMyCollectBinding(@NonNull NestedScrollView rootView,
      @NonNull MineCollectTabView collectTabView, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.collectTabView = collectTabView;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null, and the root is added to it here.
    View root = inflater.inflate(R.layout.fragment_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order collect_tab_view then vp_view_pager, with id updated before each, so a
    // break leaves the failing ID for the message.
    missingId: {
      id = R.id.collect_tab_view;
      MineCollectTabView collectTabView = rootView.findViewById(id);
      if (collectTabView == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if the layout's root is another
      // type.
      return new FragmentMyCollectBinding((NestedScrollView) rootView, collectTabView,
          vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
