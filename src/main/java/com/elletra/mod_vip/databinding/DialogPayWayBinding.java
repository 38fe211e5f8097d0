/*
 * Binding for the pay-way dialog. The constructor finds eight views by id once. Callers use the
 * two checkboxes and two rows directly to pick the pay way. The other four views are reached only
 * through setters, which write to them at once. Only the price bean and the nick name are stored,
 * so only those two have getters.
 */
package com.elletra.mod_vip.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elletra.mod_vip.R;
import com.elletra.mod_vip.bean.VipPriceBean;

/**
 * Data binding of R.layout.dialog_pay_way, made by the module's DataBinderMapperImpl. Its variables
 * (vipPriceBean, nickName, onCloseListener, onPayClick) go to their views as they are set.
 */
public class DialogPayWayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  private final ImageView ivClose;

  @NonNull
  private final TextView tvNickName;

  @NonNull
  private final TextView tvVipPrice;

  @NonNull
  private final TextView tvPay;

  @Nullable
  protected VipPriceBean mVipPriceBean;

  @Nullable
  protected String mNickName;

  public DialogPayWayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells ViewDataBinding that this binding has no observable local fields to track.
    super(bindingComponent, root, 0);
    cbAlipay = root.findViewById(R.id.cb_alipay);
    cbWechatPay = root.findViewById(R.id.cb_wechat_pay);
    llAlipay = root.findViewById(R.id.ll_alipay);
    llWechatPay = root.findViewById(R.id.ll_wechat_pay);
    ivClose = root.findViewById(R.id.iv_close);
    tvNickName = root.findViewById(R.id.tv_nick_name);
    tvVipPrice = root.findViewById(R.id.tv_vip_price);
    tvPay = root.findViewById(R.id.tv_pay);
  }

  /** Shows the package as "title ¥money". */
  public void setVipPriceBean(@Nullable VipPriceBean vipPriceBean) {
    mVipPriceBean = vipPriceBean;
    // A null bean empties the price text instead of showing " ¥".
    tvVipPrice.setText(vipPriceBean == null ? "" : vipPriceBean.getTitle() + " ¥" + vipPriceBean.getMoney());
  }

  @Nullable
  public VipPriceBean getVipPriceBean() {
    return mVipPriceBean;
  }

  public void setNickName(@Nullable String nickName) {
    mNickName = nickName;
    // The fixed label is always shown. A null name leaves just the label with nothing after it.
    tvNickName.setText("开通账号：" + (nickName == null ? "" : nickName));
  }

  @Nullable
  public String getNickName() {
    return mNickName;
  }

  public void setOnCloseListener(@Nullable View.OnClickListener onCloseListener) {
    // Passing null removes the listener. Listeners are not stored, so they have no getters.
    ivClose.setOnClickListener(onCloseListener);
  }

  public void setOnPayClick(@Nullable View.OnClickListener onPayClick) {
    tvPay.setOnClickListener(onPayClick);
  }
}
