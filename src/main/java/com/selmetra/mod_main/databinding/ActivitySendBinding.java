/*
 * Gives typed access to the activity_send layout, a LinearLayout root, exposing a title input,
 * three FrameLayout areas, an image, two lists, two text views and a VideoView as final fields.
 * The inflate overloads create the view tree and call bind. bind resolves the ten ids in the order
 * of its checks and throws with the name of the first one absent. Every holder that leaves bind
 * therefore has all its fields non-null, and the top view is reached through getRoot.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ActivitySendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flAddTag;

  @NonNull
  public final FrameLayout flChooseCategory;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final ImageView ivSendSound;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvSend;

  /**
   * The VideoView is only found and stored here; nothing in this class sets a source or starts
   * playback.
   */
  @NonNull
  public final VideoView videoView;

  private ActivitySendBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull FrameLayout flAddTag, @NonNull FrameLayout flChooseCategory,
      @NonNull FrameLayout flSound, @NonNull ImageView ivSendSound, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvTag, @NonNull TextView tvCategoryName, @NonNull TextView tvSend,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.flAddTag = flAddTag;
    this.flChooseCategory = flChooseCategory;
    this.flSound = flSound;
    this.ivSendSound = ivSendSound;
    this.rvImage = rvImage;
    this.rvTag = rvTag;
    this.tvCategoryName = tvCategoryName;
    this.tvSend = tvSend;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params from parent without adding
    // it. The addView below attaches the root when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_title;
      // The generic findViewById casts the result to EditText at this assignment, so a different
      // widget under et_title throws ClassCastException rather than reaching the break.
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_add_tag;
      FrameLayout flAddTag = rootView.findViewById(id);
      if (flAddTag == null) {
        break missingId;
      }

      id = R.id.fl_choose_category;
      FrameLayout flChooseCategory = rootView.findViewById(id);
      if (flChooseCategory == null) {
        break missingId;
      }

      id = R.id.fl_sound;
      FrameLayout flSound = rootView.findViewById(id);
      if (flSound == null) {
        break missingId;
      }

      id = R.id.iv_send_sound;
      ImageView ivSendSound = rootView.findViewById(id);
      if (ivSendSound == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // This is the last lookup; reaching it means the nine before it found their views.
      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after every child lookup, so a layout
      // with missing children reports the missing id even if its root type is also wrong.
      return new ActivitySendBinding((LinearLayout) rootView, etTitle, flAddTag, flChooseCategory,
          flSound, ivSendSound, rvImage, rvTag, tvCategoryName, tvSend, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view through iv_send_sound is present but rv_image is absent, the break
    // leaves id equal to R.id.rv_image, and the message names that id's full resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
