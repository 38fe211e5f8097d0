/*
 * Gives typed access to the activity_setting layout, a FrameLayout root with two clickable rows
 * and four text views, through final fields. inflate creates the tree and hands it to bind. bind
 * looks up six ids in a fixed order and throws with the first missing id's resource name, so a
 * returned binding never holds a null view.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is declared and looked up as a TextView, so the layout must give iv_logout a
   * TextView or a subclass of it. Any other widget type fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView ivLogout;

  /**
   * This row and rlClearCache are stored only as their RelativeLayout containers. The text views
   * inside them come from their own ids below, not from these fields.
   */
  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull FrameLayout rootView, @NonNull TextView ivLogout,
      @NonNull RelativeLayout rlCancelAccount, @NonNull RelativeLayout rlClearCache,
      @NonNull TextView tvCacheSize, @NonNull TextView tvCancelAccount,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogout = ivLogout;
    this.rlCancelAccount = rlCancelAccount;
    this.rlClearCache = rlClearCache;
    this.tvCacheSize = tvCacheSize;
    this.tvCancelAccount = tvCancelAccount;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. Attaching is left to
    // the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logout;
      TextView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account;
      RelativeLayout rlCancelAccount = rootView.findViewById(id);
      if (rlCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = rootView.findViewById(id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The holder is built only after all six lookups succeed, and the root is cast to
      // FrameLayout at this point.
      return new ActivitySettingBinding((FrameLayout) rootView, ivLogout, rlCancelAccount,
          rlClearCache, tvCacheSize, tvCancelAccount, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_logout is found but rl_cancel_account is not, id still holds
    // R.id.rl_cancel_account, and the thrown message carries its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
