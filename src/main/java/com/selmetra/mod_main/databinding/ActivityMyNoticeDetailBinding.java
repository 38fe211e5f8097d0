/*
 * Gives typed access to the activity_my_notice_detail layout: a scroll container and three text
 * views, reached through final fields instead of repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each required id in a fixed order and either
 * builds the holder or throws, naming the first view it could not find. Instances never change
 * after construction, and getRoot hands back the top LinearLayout so the caller can show or attach
 * it.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ActivityMyNoticeDetailBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout, so bind throws ClassCastException
   * before construction if the layout's root is some other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView srlNotice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check.
   */
  private ActivityMyNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView srlNotice, @NonNull TextView tvContent,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.srlNotice = srlNotice;
    this.tvContent = tvContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params from
    // parent, but leaves attaching to the explicit addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNoticeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.srl_notice;
      NestedScrollView srlNotice = rootView.findViewById(id);
      if (srlNotice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityMyNoticeDetailBinding((LinearLayout) rootView, srlNotice, tvContent,
          tvNoticeTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if srl_notice and tv_content are found but tv_notice_title is not, the break leaves
    // id equal to R.id.tv_notice_title, and getResourceName turns it into a full name such as
    // <package>:id/tv_notice_title for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
