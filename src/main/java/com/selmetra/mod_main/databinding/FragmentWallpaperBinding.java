/*
 * Binds the fragment_wallpaper layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * bind finds rv_list by ID and reuses the root as srlList. Refresh handling and getRoot therefore
 * work on the same SmartRefreshLayout instance.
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

public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same instance as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout srlList;

  private FragmentWallpaperBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the refresh layout itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Cast rather than lookup: the layout's root must be a SmartRefreshLayout or this line
      // throws ClassCastException.
      SmartRefreshLayout srlList = (SmartRefreshLayout) rootView;

      return new FragmentWallpaperBinding((SmartRefreshLayout) rootView, rvList, srlList);
    }
    // Only rv_list can be missing here; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
