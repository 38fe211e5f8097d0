/*
 * Holds typed references to the activity_my_notice layout: a LinearLayout root with a RecyclerView
 * and a SmartRefreshLayout. Both inflate overloads lead into bind. bind looks up the list, then
 * the refresh layout, and builds the binding only when both exist.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final SmartRefreshLayout srlNotice;

  private ActivityMyNoticeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNotice,
      @NonNull SmartRefreshLayout srlNotice) {
    this.rootView = rootView;
    this.rvNotice = rvNotice;
    this.srlNotice = srlNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind requires, while a given parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.activity_my_notice, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's id; if rv_notice is missing,
    // srl_notice is never tried.
    missingId: {
      id = R.id.rv_notice;
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.srl_notice;
      SmartRefreshLayout srlNotice = rootView.findViewById(id);
      if (srlNotice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityMyNoticeBinding((LinearLayout) rootView, rvNotice, srlNotice);
    }
    // The message carries the missing view's full resource name rather than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
