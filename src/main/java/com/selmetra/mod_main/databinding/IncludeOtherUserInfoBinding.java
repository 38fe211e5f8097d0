/*
 * Binds the include_other_user_info layout, a FrameLayout root with an avatar, an author icon and
 * three text views, to typed fields. bind uses the root itself as flUserInfo, then looks up five
 * children by ID in order. It throws a NullPointerException that names the first missing ID.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class IncludeOtherUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final ImageView iconAuthor;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  private IncludeOtherUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUserInfo, @NonNull ImageView iconAuthor, @NonNull ImageView ivAvatar,
      @NonNull TextView tvLikeNum, @NonNull TextView tvNickname, @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.flUserInfo = flUserInfo;
    this.iconAuthor = iconAuthor;
    this.ivAvatar = ivAvatar;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOtherUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOtherUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.include_other_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOtherUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast precedes the lookups, so a non-FrameLayout root fails with ClassCastException before
      // any ID is checked.
      FrameLayout flUserInfo = (FrameLayout) rootView;

      // Order is icon_author, iv_avatar, tv_like_num, tv_nickname, tv_signature; id is set before
      // each lookup so a break leaves the absent ID for the message.
      id = R.id.icon_author;
      ImageView iconAuthor = rootView.findViewById(id);
      if (iconAuthor == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      return new IncludeOtherUserInfoBinding((FrameLayout) rootView, flUserInfo, iconAuthor,
          ivAvatar, tvLikeNum, tvNickname, tvSignature);
    }
    // getResourceName turns the last ID tried into its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
