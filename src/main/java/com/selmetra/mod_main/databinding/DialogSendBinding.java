/*
 * Wraps the dialog_send layout, a FrameLayout root with two ImageViews and four TextViews, and
 * gives callers typed fields for them. bind finds the six children by ID in declaration order and
 * builds the holder only if all are present. Both inflate variants end in bind, so an absent view
 * surfaces at inflation time rather than at first use.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class DialogSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvDynamicWallpaper;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvStaticWallpaper;

  private DialogSendBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull TextView tvAvatar,
      @NonNull TextView tvDynamicWallpaper, @NonNull TextView tvEmoji,
      @NonNull TextView tvStaticWallpaper) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvAvatar = tvAvatar;
    this.tvDynamicWallpaper = tvDynamicWallpaper;
    this.tvEmoji = tvEmoji;
    this.tvStaticWallpaper = tvStaticWallpaper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag only decides whether addView is called afterwards,
    // and parent may be null only when the flag is false.
    View root = inflater.inflate(R.layout.dialog_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one id variable, and whichever returns null first ends the block with
    // id pointing at it.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_wallpaper;
      TextView tvDynamicWallpaper = rootView.findViewById(id);
      if (tvDynamicWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = rootView.findViewById(id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_static_wallpaper;
      TextView tvStaticWallpaper = rootView.findViewById(id);
      if (tvStaticWallpaper == null) {
        break missingId;
      }

      // All six children are non-null at this point; the cast of the root to FrameLayout throws
      // ClassCastException if the inflated root has another type.
      return new DialogSendBinding((FrameLayout) rootView, ivBg, ivClose, tvAvatar,
          tvDynamicWallpaper, tvEmoji, tvStaticWallpaper);
    }
    // The message carries the full resource name, e.g. com.selmetra.mod_main:id/tv_emoji when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
