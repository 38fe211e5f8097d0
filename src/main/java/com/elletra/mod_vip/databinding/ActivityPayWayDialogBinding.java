/*
 * Inflates or binds R.layout.activity_pay_way_dialog and returns the binding that holds its views.
 * Both inflate overloads end in bind. bind looks up the seven child ids in a fixed order. If all
 * of them are found, it builds the binding through the private constructor. If any is missing, it
 * throws a NullPointerException and builds nothing.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

/**
 * Holds the views of R.layout.activity_pay_way_dialog. Once bind succeeds, every field is non-null.
 */
public final class ActivityPayWayDialogBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, so getRoot can hand back the concrete type instead of
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  private ActivityPayWayDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAlipay,
      @NonNull CheckBox cbWechatPay, @NonNull ImageView ivClose, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llWechatPay, @NonNull TextView tvMoney, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWechatPay = cbWechatPay;
    this.ivClose = ivClose;
    this.llAlipay = llAlipay;
    this.llWechatPay = llWechatPay;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no parent to resolve against, so
    // they are not applied. Pass a parent to the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false, so the call returns the layout's own root
    // rather than parent. bind can then cast it. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay_way_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWayDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that failed. The
      // order matters: if cb_alipay and tv_pay are both absent, only cb_alipay is reported.
      id = R.id.cb_alipay;
      CheckBox cbAlipay = rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wechat_pay;
      CheckBox cbWechatPay = rootView.findViewById(id);
      if (cbWechatPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = rootView.findViewById(id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityPayWayDialogBinding((LinearLayout) rootView, cbAlipay, cbWechatPay,
          ivClose, llAlipay, llWechatPay, tvMoney, tvPay);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the view. It
    // throws NotFoundException if the id does not exist in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
