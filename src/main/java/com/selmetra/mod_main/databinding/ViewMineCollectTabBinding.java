/*
 * Wraps the view_mine_collect_tab layout, a LinearLayout with four TextViews, in a holder of typed
 * references. The inflate overloads produce the view tree and pass it to bind. bind checks the
 * four ids in order and constructs the binding only if all of them are found; otherwise it throws.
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

public final class ViewMineCollectTabBinding implements ViewBinding {
  /**
   * Root view of the layout. bind casts the passed view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvStatic;

  private ViewMineCollectTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAvatar,
      @NonNull TextView tvDynamic, @NonNull TextView tvEmoji, @NonNull TextView tvStatic) {
    this.rootView = rootView;
    this.tvAvatar = tvAvatar;
    this.tvDynamic = tvDynamic;
    this.tvEmoji = tvEmoji;
    this.tvStatic = tvStatic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineCollectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineCollectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; the parent, when given, only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_mine_collect_tab, parent, false);
    // Passing true with a null parent fails, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineCollectTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The ids are checked in the order tv_avatar, tv_dynamic, tv_emoji, tv_static. If only
      // tv_emoji is absent, the first two succeed and the exception names tv_emoji.
      id = R.id.tv_avatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = rootView.findViewById(id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      return new ViewMineCollectTabBinding((LinearLayout) rootView, tvAvatar, tvDynamic, tvEmoji,
          tvStatic);
    }
    // Resolves the id of the first absent view into its <package>:id/<name> form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
