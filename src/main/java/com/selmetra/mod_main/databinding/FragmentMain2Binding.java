/*
 * Binds the fragment_main2 layout: a LinearLayout root containing a rank ImageView, a
 * MagicIndicator, a search TextView and a ViewPager. The inflate overloads build the tree and pass
 * it to bind, which looks up the four children in field order and constructs the binding only when
 * all of them exist. The indicator and pager are exposed side by side so the fragment can connect
 * them.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selmetra.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMain2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.magicIndicator = magicIndicator;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves any attaching to the explicit addView below, so the view is added at most
    // once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // `id` keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Each failed lookup exits through break with id still set to that child's id, so the
    // exception below names exactly the first absent view.
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // findViewById returns a type inferred from the variable, so a view under this id that is
      // not a MagicIndicator fails with ClassCastException rather than returning null.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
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

      // The root cast assumes a LinearLayout; any other root type throws here after every child
      // lookup has passed.
      return new FragmentMain2Binding((LinearLayout) rootView, ivRank, magicIndicator, tvSearch,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
