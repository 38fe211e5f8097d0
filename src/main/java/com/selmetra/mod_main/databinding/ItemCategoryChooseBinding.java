/*
 * Binds the item_category_choose layout, a lone TextView root exposed as both getRoot and tvName;
 * bind needs no ID lookups and only rejects null before casting.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ItemCategoryChooseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemCategoryChooseBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the TextView; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_category_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryChooseBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check both fields would silently hold null;
    // it fails early with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName and the root are one object, so a root that is not a TextView throws
    // ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new ItemCategoryChooseBinding((TextView) rootView, tvName);
  }
}
