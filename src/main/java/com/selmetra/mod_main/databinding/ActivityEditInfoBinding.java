/*
 * Holds typed references to the activity_edit_info layout: a LinearLayout root with a title view,
 * three ImageViews, three inner LinearLayouts and two TextViews. Both inflate overloads reach
 * bind, which looks up the nine children in field order. The binding is built only when all nine
 * are present; the first one absent ends the search, and its resource name goes into the
 * exception. Callers then reach the children through the fields and the root through getRoot.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view type under common_title satisfies the lookup; anything more
   * specific needs a cast.
   */
  @NonNull
  public final View commonTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarEdit;

  @NonNull
  public final ImageView ivImage;

  /**
   * The three row containers are LinearLayouts separate from the root, each found under it by id.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llSignName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignName;

  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull View commonTitle,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarEdit, @NonNull ImageView ivImage,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llSignName, @NonNull TextView tvNickname,
      @NonNull TextView tvSignName) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivImage = ivImage;
    this.llBackground = llBackground;
    this.llNickname = llNickname;
    this.llSignName = llSignName;
    this.tvNickname = tvNickname;
    this.tvSignName = tvSignName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout's root rather than the parent, as bind requires; a
    // given parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    // When the flag is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the id it tried.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The avatar and its edit icon are separate lookups; if iv_avatar_edit is missing, the
      // search stops before iv_image.
      id = R.id.iv_avatar_edit;
      ImageView ivAvatarEdit = rootView.findViewById(id);
      if (ivAvatarEdit == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_sign_name;
      LinearLayout llSignName = rootView.findViewById(id);
      if (llSignName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = rootView.findViewById(id);
      if (tvSignName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityEditInfoBinding((LinearLayout) rootView, commonTitle, ivAvatar,
          ivAvatarEdit, ivImage, llBackground, llNickname, llSignName, tvNickname, tvSignName);
    }
    // getResourceName turns the int id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
