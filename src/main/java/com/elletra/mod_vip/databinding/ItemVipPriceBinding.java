/*
 * Holds typed references to the item_vip_price layout: a FrameLayout root with a ConstraintLayout
 * and three TextViews. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the instance only when all four are found, so no field is ever null.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvOriginMoney;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvTime;

  private ItemVipPriceBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull TextView tvOriginMoney, @NonNull TextView tvRealMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvOriginMoney = tvOriginMoney;
    this.tvRealMoney = tvRealMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // error below names the first missing view in lookup order.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.tv_origin_money;
      TextView tvOriginMoney = rootView.findViewById(id);
      if (tvOriginMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = rootView.findViewById(id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemVipPriceBinding((FrameLayout) rootView, clItem, tvOriginMoney, tvRealMoney,
          tvTime);
    }
    // getResourceName gives the package:id/name form. For example, a missing tv_real_money is
    // reported by its full name rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
