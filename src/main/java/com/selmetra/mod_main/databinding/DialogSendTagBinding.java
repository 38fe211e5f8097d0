/*
 * Wraps the dialog_send_tag layout: a FrameLayout root with an EditText, an ImageView, a
 * RecyclerView and a TextView. bind resolves the four children by ID and refuses to build a
 * partial holder. Callers reading etContent or rvTag after inflate can therefore rely on them
 * being non-null.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class DialogSendTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAdd;

  private DialogSendTagBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvTag, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.rvTag = rvTag;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument overload when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendTagBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups only matters for which ID is reported when several are absent: the
    // first missing one in this sequence wins.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root is stored as given, cast to FrameLayout, and getRoot() returns that same object.
      return new DialogSendTagBinding((FrameLayout) rootView, etContent, ivClose, rvTag, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
