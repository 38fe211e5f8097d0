/*
 * Gives typed access to the activity_search layout: a search input with its clear and cancel
 * controls, history and result containers, three lists, and an indicator paired with a pager.
 * Callers use inflate, which creates the tree and passes it to bind. bind resolves ten ids in a
 * fixed order and throws at the first one absent, so it never returns a partly filled binding. All
 * fields are final and set once in the private constructor, and getRoot exposes the LinearLayout
 * root.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selmetra.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * This is the object given to bind, kept private and exposed only through getRoot with its
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Both this container and llSearchResult must exist in the layout when bind runs. findViewById
   * also finds views that are hidden, so their visibility at that moment does not matter.
   */
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvSearchDerive;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llSearchResult, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvHotSearch, @NonNull RecyclerView rvSearchDerive,
      @NonNull RecyclerView rvSearchHistory, @NonNull TextView tvCancel,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
    this.llSearchResult = llSearchResult;
    this.magicIndicator = magicIndicator;
    this.rvHotSearch = rvHotSearch;
    this.rvSearchDerive = rvSearchDerive;
    this.rvSearchHistory = rvSearchHistory;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attachToRoot is false. The optional
    // addView then attaches the root once, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      // Each lookup's result is cast to the declared type through findViewById's generic return,
      // so a wrong widget class under this id fails with ClassCastException here rather than at
      // the null check.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = rootView.findViewById(id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = rootView.findViewById(id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_derive;
      RecyclerView rvSearchDerive = rootView.findViewById(id);
      if (rvSearchDerive == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups have succeeded. The root cast to
      // LinearLayout is the last check made before the holder exists.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivClear, llHistory,
          llSearchResult, magicIndicator, rvHotSearch, rvSearchDerive, rvSearchHistory, tvCancel,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if et_search is found but iv_clear is not, id equals R.id.iv_clear after the break,
    // and the exception text becomes "Missing required view with ID: " followed by a name such as
    // <package>:id/iv_clear.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
