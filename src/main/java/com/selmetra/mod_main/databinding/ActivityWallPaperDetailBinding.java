/*
 * Gives typed access to the activity_wall_paper_detail layout, a FrameLayout root, through final
 * fields: back and preview images, a list, a SurfaceView, a WallPaperDetailToolView and an index
 * label. Either inflate overload builds the tree and delegates to bind. bind resolves eight ids
 * one by one and throws at the first absent one, using its resource name. Instances are created
 * only by bind, so every field is set and non-null.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;
import com.selmetra.mod_main.widget.WallPaperDetailToolView;

public final class ActivityWallPaperDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreviewIconBottom;

  @NonNull
  public final ImageView ivPreviewIconHead;

  @NonNull
  public final ImageView ivPreviewTimeHead;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The SurfaceView is only located and stored; this class does not touch its surface or holder.
   */
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Typed as the module's own WallPaperDetailToolView, so the view under tool_view must be that
   * class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final WallPaperDetailToolView toolView;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private, so bind, with its null checks, is the only place these eight views and the root are
   * put together.
   */
  private ActivityWallPaperDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPreviewIconBottom, @NonNull ImageView ivPreviewIconHead,
      @NonNull ImageView ivPreviewTimeHead, @NonNull RecyclerView rvList,
      @NonNull SurfaceView surfaceView, @NonNull WallPaperDetailToolView toolView,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPreviewIconBottom = ivPreviewIconBottom;
    this.ivPreviewIconHead = ivPreviewIconHead;
    this.ivPreviewTimeHead = ivPreviewTimeHead;
    this.rvList = rvList;
    this.surfaceView = surfaceView;
    this.toolView = toolView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params because attachToRoot is false. The
    // one-argument overload passes null and false and gets a detached root, while attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_wall_paper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview_icon_bottom;
      ImageView ivPreviewIconBottom = rootView.findViewById(id);
      if (ivPreviewIconBottom == null) {
        break missingId;
      }

      id = R.id.iv_preview_icon_head;
      ImageView ivPreviewIconHead = rootView.findViewById(id);
      if (ivPreviewIconHead == null) {
        break missingId;
      }

      id = R.id.iv_preview_time_head;
      ImageView ivPreviewTimeHead = rootView.findViewById(id);
      if (ivPreviewTimeHead == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tool_view;
      // The generic findViewById casts to WallPaperDetailToolView here, so any other class under
      // this id throws ClassCastException.
      WallPaperDetailToolView toolView = rootView.findViewById(id);
      if (toolView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed, and the cast fails if the inflated
      // root is not a FrameLayout.
      return new ActivityWallPaperDetailBinding((FrameLayout) rootView, ivBack, ivPreviewIconBottom,
          ivPreviewIconHead, ivPreviewTimeHead, rvList, surfaceView, toolView, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the four image views and rv_list are found but surfaceView is not, id equals
    // R.id.surfaceView after the break, and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
