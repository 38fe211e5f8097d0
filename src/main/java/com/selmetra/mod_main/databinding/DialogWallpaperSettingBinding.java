/*
 * Binds the dialog_wallpaper_setting layout, a LinearLayout root with five TextViews: cancel, plus
 * the both, home, lock and system setting options. The inflate overloads create the tree and hand
 * it to bind, which resolves all five children before building the object. Once constructed, every
 * field refers to a real view, so callers can attach click listeners without null checks.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class DialogWallpaperSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSettingBoth;

  @NonNull
  public final TextView tvSettingHome;

  @NonNull
  public final TextView tvSettingLock;

  @NonNull
  public final TextView tvSettingSystem;

  private DialogWallpaperSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSettingBoth, @NonNull TextView tvSettingHome,
      @NonNull TextView tvSettingLock, @NonNull TextView tvSettingSystem) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSettingBoth = tvSettingBoth;
    this.tvSettingHome = tvSettingHome;
    this.tvSettingLock = tvSettingLock;
    this.tvSettingSystem = tvSettingSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same result as
    // attaching directly, while the root still gets layout params from parent; attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_wallpaper_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperSettingBinding bind(@NonNull View rootView) {
    // `id` keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order of the fields; the first null one breaks out, leaves id holding
    // that view's id, and skips the construction below.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_setting_both;
      TextView tvSettingBoth = rootView.findViewById(id);
      if (tvSettingBoth == null) {
        break missingId;
      }

      id = R.id.tv_setting_home;
      TextView tvSettingHome = rootView.findViewById(id);
      if (tvSettingHome == null) {
        break missingId;
      }

      id = R.id.tv_setting_lock;
      TextView tvSettingLock = rootView.findViewById(id);
      if (tvSettingLock == null) {
        break missingId;
      }

      id = R.id.tv_setting_system;
      TextView tvSettingSystem = rootView.findViewById(id);
      if (tvSettingSystem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though all five
      // children were found.
      return new DialogWallpaperSettingBinding((LinearLayout) rootView, tvCancel, tvSettingBoth,
          tvSettingHome, tvSettingLock, tvSettingSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not as a null
    // return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
