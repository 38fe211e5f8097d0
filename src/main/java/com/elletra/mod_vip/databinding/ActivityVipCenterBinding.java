/*
 * Binds R.layout.activity_vip_center and holds its back button, two lists and two text views.
 * inflate(inflater) delegates to the three-argument overload. That overload inflates without
 * attaching and adds the root to parent only if asked. bind then checks the five ids one by one
 * and stops at the first missing view.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

/**
 * Holds the views of R.layout.activity_vip_center. Once bind succeeds, every field is non-null.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final RecyclerView rvVipRight;

  @NonNull
  public final TextView tvVipOpen;

  @NonNull
  public final TextView tvVipTime;

  private ActivityVipCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvVipPrice, @NonNull RecyclerView rvVipRight,
      @NonNull TextView tvVipOpen, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvVipPrice = rvVipPrice;
    this.rvVipRight = rvVipRight;
    this.tvVipOpen = tvVipOpen;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind casts. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failing id for the message. For example,
      // if rv_vip_price is missing, iv_back passes and the error names rv_vip_price.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_vip_price;
      RecyclerView rvVipPrice = rootView.findViewById(id);
      if (rvVipPrice == null) {
        break missingId;
      }

      id = R.id.rv_vip_right;
      RecyclerView rvVipRight = rootView.findViewById(id);
      if (rvVipRight == null) {
        break missingId;
      }

      id = R.id.tv_vip_open;
      TextView tvVipOpen = rootView.findViewById(id);
      if (tvVipOpen == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = rootView.findViewById(id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityVipCenterBinding((LinearLayout) rootView, ivBack, rvVipPrice, rvVipRight,
          tvVipOpen, tvVipTime);
    }
    // Turns the numeric id into its "package:type/entry" name. An id unknown to the resources
    // throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
