/*
 * Binds the include_mine_user_info layout, a FrameLayout root with avatar, VIP and text views, to
 * typed fields. It can be inflated on its own or bound to an existing view, as
 * FragmentMineBinding.bind does with the view found under view_user_info. bind treats the root as
 * flUserInfo and looks up seven children by ID in a fixed order. It throws a NullPointerException
 * naming the first absent one.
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

public final class IncludeMineUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup, so the root
   * itself is the user-info container.
   */
  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  /**
   * Typed as ImageView; if the view under tv_vip_logo has another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvVipLogo;

  private IncludeMineUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUserInfo, @NonNull ImageView ivAvatar, @NonNull ImageView ivVip,
      @NonNull TextView tvEdit, @NonNull TextView tvLikeNum, @NonNull TextView tvNickname,
      @NonNull TextView tvSignature, @NonNull ImageView tvVipLogo) {
    this.rootView = rootView;
    this.flUserInfo = flUserInfo;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvEdit = tvEdit;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
    this.tvVipLogo = tvVipLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the FrameLayout root reaches bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_mine_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast comes before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException before any ID is checked.
      FrameLayout flUserInfo = (FrameLayout) rootView;

      // id holds each ID just before its lookup, so breaking out leaves the missing one for the
      // message; iv_avatar is checked first and tv_vip_logo last.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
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

      id = R.id.tv_vip_logo;
      ImageView tvVipLogo = rootView.findViewById(id);
      if (tvVipLogo == null) {
        break missingId;
      }

      return new IncludeMineUserInfoBinding((FrameLayout) rootView, flUserInfo, ivAvatar, ivVip,
          tvEdit, tvLikeNum, tvNickname, tvSignature, tvVipLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
