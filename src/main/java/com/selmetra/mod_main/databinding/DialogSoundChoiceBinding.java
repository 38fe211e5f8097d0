/*
 * Wraps the dialog_sound_choice layout: a CardView root, a LinearLayout, a RadioGroup with two
 * RadioButtons, and two TextViews, the same view set and IDs that DialogReportBinding uses. The
 * two inflate overloads funnel into bind. bind checks each ID in turn and throws on the first view
 * not found, so a returned instance has every field non-null and getRoot() gives the CardView.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class DialogSoundChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCommonChoose;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private DialogSoundChoiceBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llCommonChoose, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioGroup rgGroup, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.llCommonChoose = llCommonChoose;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgGroup = rgGroup;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree that ignores
    // the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sound_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, and a null result breaks out with that id kept. For
    // example, a layout without rg_group passes the first three lookups and reports rg_group.
    missingId: {
      id = R.id.ll_common_choose;
      LinearLayout llCommonChoose = rootView.findViewById(id);
      if (llCommonChoose == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast rather than searched for, so
      // a non-CardView root throws ClassCastException here.
      return new DialogSoundChoiceBinding((CardView) rootView, llCommonChoose, rb1, rb2, rgGroup,
          tvNegative, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
