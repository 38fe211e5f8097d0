/*
 * Binds the fragment_avatar layout, whose root is a SmartRefreshLayout wrapping a RecyclerView
 * list. Only the RecyclerView needs an id lookup in bind. The refresh layout is the root itself,
 * so bind reaches it by casting rather than searching.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAvatarBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  private FragmentAvatarBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlList) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlList = srlList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarBinding bind(@NonNull View rootView) {
    // `id` keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // srlList is the root, not a child, so it is cast instead of looked up, and srlList and
      // getRoot() return the same object.
      SmartRefreshLayout srlList = (SmartRefreshLayout) rootView;

      // Both this cast and the one above throw ClassCastException if the layout root is not a
      // SmartRefreshLayout.
      return new FragmentAvatarBinding((SmartRefreshLayout) rootView, rvList, srlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only when rv_list is absent, because that is the sole lookup that can break
    // out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
