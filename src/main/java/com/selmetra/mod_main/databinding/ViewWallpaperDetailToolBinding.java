/*
 * Holds typed references to the view_wallpaper_detail_tool layout, whose root is a CardView, with
 * six TextViews and one plain View. Inflation hands the tree to bind. bind checks seven ids in
 * order and constructs the binding only when all are present; otherwise it throws with the first
 * missing view's resource name. getRoot is declared to return CardView, so callers can use card
 * methods on it without casting.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

/**
 * 壁纸详情工具栏
 */
public final class ViewWallpaperDetailToolBinding implements ViewBinding {
  /**
   * Root of the layout, typed as CardView. bind casts the passed view to CardView, so any other
   * root type fails.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Typed as plain View, so a view of any type carrying view_line_1 satisfies bind.
   */
  @NonNull
  public final View viewLine1;

  private ViewWallpaperDetailToolBinding(@NonNull CardView rootView, @NonNull TextView tvCollect,
      @NonNull TextView tvDownload, @NonNull TextView tvLike, @NonNull TextView tvPreview,
      @NonNull TextView tvSetting, @NonNull TextView tvUserInfo, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvDownload = tvDownload;
    this.tvLike = tvLike;
    this.tvPreview = tvPreview;
    this.tvSetting = tvSetting;
    this.tvUserInfo = tvUserInfo;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperDetailToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperDetailToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies LayoutParams of its type to the root.
    View root = inflater.inflate(R.layout.view_wallpaper_detail_tool, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperDetailToolBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Last lookup. Since any View type is accepted here, only the absence of view_line_1 can
      // fail this step.
      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only after all seven views are found. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ViewWallpaperDetailToolBinding((CardView) rootView, tvCollect, tvDownload, tvLike,
          tvPreview, tvSetting, tvUserInfo, viewLine1);
    }
    // Resolves the id of the first missing view. For example, if only tv_setting is absent, the
    // name is <package>:id/tv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
