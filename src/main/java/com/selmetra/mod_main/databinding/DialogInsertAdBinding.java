/*
 * Wraps the dialog_insert_ad layout. It exposes a background View, a FrameLayout and a TextView
 * found by ID, and also exposes the ConstraintLayout root under a second name. Callers either
 * inflate or bind an existing tree. bind checks the three child lookups in order and throws on the
 * first that fails, so a constructed instance always holds non-null views.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class DialogInsertAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAd;

  @NonNull
  public final ConstraintLayout clInsert;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final TextView tvClose;

  private DialogInsertAdBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAd,
      @NonNull ConstraintLayout clInsert, @NonNull FrameLayout flAdContainer,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.bgAd = bgAd;
    this.clInsert = clInsert;
    this.flAdContainer = flAdContainer;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params; a
    // manual addView follows only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_insert_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_ad;
      View bgAd = rootView.findViewById(id);
      if (bgAd == null) {
        break missingId;
      }

      // No lookup here: clInsert is the root cast again, so it can never be missing and is always
      // the same object getRoot() returns. A root of another type fails with ClassCastException
      // before the later lookups run.
      ConstraintLayout clInsert = (ConstraintLayout) rootView;

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogInsertAdBinding((ConstraintLayout) rootView, bgAd, clInsert, flAdContainer,
          tvClose);
    }
    // id names the failed view here, e.g. fl_ad_container when bg_ad was found but the FrameLayout
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
