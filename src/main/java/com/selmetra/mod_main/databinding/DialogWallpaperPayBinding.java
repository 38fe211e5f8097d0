/*
 * Binds the dialog_wallpaper_pay layout, a FrameLayout root holding the tvBuyMonth and tvBuyOnce
 * text views. Inflating always goes through bind, which looks up both children once and throws,
 * naming the first one missing, if either is absent.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class DialogWallpaperPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBuyMonth;

  @NonNull
  public final TextView tvBuyOnce;

  private DialogWallpaperPayBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBuyMonth,
      @NonNull TextView tvBuyOnce) {
    this.rootView = rootView;
    this.tvBuyMonth = tvBuyMonth;
    this.tvBuyOnce = tvBuyOnce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallpaperPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no container to apply to until
    // something later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallpaper_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperPayBinding bind(@NonNull View rootView) {
    // `id` keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // tv_buy_month is checked before tv_buy_once, so if both are missing the message names only
    // tv_buy_month.
    missingId: {
      id = R.id.tv_buy_month;
      TextView tvBuyMonth = rootView.findViewById(id);
      if (tvBuyMonth == null) {
        break missingId;
      }

      id = R.id.tv_buy_once;
      TextView tvBuyOnce = rootView.findViewById(id);
      if (tvBuyOnce == null) {
        break missingId;
      }

      return new DialogWallpaperPayBinding((FrameLayout) rootView, tvBuyMonth, tvBuyOnce);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
