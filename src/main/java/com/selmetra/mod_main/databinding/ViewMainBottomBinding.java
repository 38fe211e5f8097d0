/*
 * Holds typed references to the views of the view_main_bottom layout: a LinearLayout root with
 * four FrameLayouts and five ImageViews. Both inflate overloads build the view tree and pass it to
 * bind. bind finds every child by id before the private constructor runs, so a returned instance
 * has no null field. Callers reach the top view through getRoot and the children through public
 * final fields that never change after construction.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ViewMainBottomBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so the layout's
   * root must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flMainSelected;

  @NonNull
  public final FrameLayout flMine;

  @NonNull
  public final FrameLayout flMineSelected;

  @NonNull
  public final ImageView ivMainDefault;

  @NonNull
  public final ImageView ivMainSelected;

  @NonNull
  public final ImageView ivMineDefault;

  @NonNull
  public final ImageView ivMineSelected;

  @NonNull
  public final ImageView ivSend;

  /**
   * Private so that instances come only from bind, after all nine lookups have succeeded.
   */
  private ViewMainBottomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull FrameLayout flMainSelected, @NonNull FrameLayout flMine,
      @NonNull FrameLayout flMineSelected, @NonNull ImageView ivMainDefault,
      @NonNull ImageView ivMainSelected, @NonNull ImageView ivMineDefault,
      @NonNull ImageView ivMineSelected, @NonNull ImageView ivSend) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.flMainSelected = flMainSelected;
    this.flMine = flMine;
    this.flMineSelected = flMineSelected;
    this.ivMainDefault = ivMainDefault;
    this.ivMainSelected = ivMainSelected;
    this.ivMineDefault = ivMineDefault;
    this.ivMineSelected = ivMineSelected;
    this.ivSend = ivSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the method can add the root itself below. The
    // parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.view_main_bottom, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.fl_main_selected;
      FrameLayout flMainSelected = rootView.findViewById(id);
      if (flMainSelected == null) {
        break missingId;
      }

      id = R.id.fl_mine;
      FrameLayout flMine = rootView.findViewById(id);
      if (flMine == null) {
        break missingId;
      }

      id = R.id.fl_mine_selected;
      FrameLayout flMineSelected = rootView.findViewById(id);
      if (flMineSelected == null) {
        break missingId;
      }

      id = R.id.iv_main_default;
      ImageView ivMainDefault = rootView.findViewById(id);
      if (ivMainDefault == null) {
        break missingId;
      }

      id = R.id.iv_main_selected;
      ImageView ivMainSelected = rootView.findViewById(id);
      if (ivMainSelected == null) {
        break missingId;
      }

      id = R.id.iv_mine_default;
      ImageView ivMineDefault = rootView.findViewById(id);
      if (ivMineDefault == null) {
        break missingId;
      }

      id = R.id.iv_mine_selected;
      ImageView ivMineSelected = rootView.findViewById(id);
      if (ivMineSelected == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ViewMainBottomBinding((LinearLayout) rootView, flMain, flMainSelected, flMine,
          flMineSelected, ivMainDefault, ivMainSelected, ivMineDefault, ivMineSelected, ivSend);
    }
    // Turns the numeric id of the first missing view into its full name. For example, if the first
    // three lookups succeed and fl_mine_selected fails, the name is <package>:id/fl_mine_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
