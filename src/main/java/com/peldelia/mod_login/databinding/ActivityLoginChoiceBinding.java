/*
 * View binding for the login choice layout, whose root must be a FrameLayout. bind finds the
 * fl_phone and fl_wechat frames and the close icon by id, or throws with the first missing id.
 */
package com.peldelia.mod_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldelia.mod_login.R;

/**
 * Holds the views of R.layout.activity_login_choice. Once bind succeeds, every field is non-null.
 */
public final class ActivityLoginChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flWechat;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so bind is the only way to build one.
   */
  private ActivityLoginChoiceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPhone,
      @NonNull FrameLayout flWechat, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.flPhone = flPhone;
    this.flWechat = flWechat;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent gives layout params; it is added to the parent only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order; a break lands on the throw with id still holding the failing
    // view.
    missingId: {
      id = R.id.fl_phone;
      FrameLayout flPhone = rootView.findViewById(id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.fl_wechat;
      FrameLayout flWechat = rootView.findViewById(id);
      if (flWechat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, or it throws ClassCastException.
      return new ActivityLoginChoiceBinding((FrameLayout) rootView, flPhone, flWechat, ivClose);
    }
    // E.g. when fl_wechat is absent, the message ends with the full resource name of
    // R.id.fl_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
