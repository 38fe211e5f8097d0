/*
 * View binding for the phone login layout. inflate builds the views and passes the root to bind,
 * which finds each required child by id and wraps them all, or throws naming the first id it
 * cannot find.
 */
package com.peldelia.mod_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldelia.mod_login.R;

/**
 * Holds the views of R.layout.activity_login_by_phone. Once bind succeeds, every field is non-null.
 */
public final class ActivityLoginByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNotify;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoginByPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull FrameLayout flHead, @NonNull ImageView ivBack,
      @NonNull ImageView ivPhoneClear, @NonNull TextView tvConfirm, @NonNull TextView tvGetCode,
      @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.flHead = flHead;
    this.ivBack = ivBack;
    this.ivPhoneClear = ivPhoneClear;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent still supplies layout params, then adds the view
    // itself when asked.
    View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // break missingId jumps past the return to the throw below, with id still holding the failing
    // view.
    missingId: {
      // id is set before each lookup so that a failure reports that view; e.g. if et_code is found
      // but et_phone is not, the error names et_phone.
      id = R.id.et_code;
      // findViewById searches the root and all its descendants.
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = rootView.findViewById(id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = rootView.findViewById(id);
      if (tvNotify == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root throws ClassCastException.
      return new ActivityLoginByPhoneBinding((LinearLayout) rootView, etCode, etPhone, flHead,
          ivBack, ivPhoneClear, tvConfirm, tvGetCode, tvNotify);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and these ids must match; a missing view fails here at bind, not later when it is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
