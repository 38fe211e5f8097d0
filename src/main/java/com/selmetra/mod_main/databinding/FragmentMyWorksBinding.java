/*
 * Binds the fragment_my_works layout, a FrameLayout root holding a RecyclerView. bind looks up
 * rv_list and reuses the root itself as srlList, so srlList and getRoot return the same
 * FrameLayout.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class FragmentMyWorksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootView; bind never looks it up by ID.
   */
  @NonNull
  public final FrameLayout srlList;

  private FragmentMyWorksBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList,
      @NonNull FrameLayout srlList) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlList = srlList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root reaches bind; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root doubles as srlList, so rv_list is the only ID that can be reported missing.
      FrameLayout srlList = (FrameLayout) rootView;

      return new FragmentMyWorksBinding((FrameLayout) rootView, rvList, srlList);
    }
    // Reached only when rv_list is absent; getResourceName gives its name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
