/*
 * Wraps the dialog_report_user layout: a CardView root, a LinearLayout, a RadioGroup with five
 * RadioButtons, and two TextViews. Like DialogReportBinding it exposes every view as a public
 * final field. Here, though, bind performs nine lookups, checked in declaration order, before it
 * will construct an instance.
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

public final class DialogReportUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCommonChoose;

  /**
   * The five buttons are held individually, and this class never reads or sets their checked
   * state.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private DialogReportUserBinding(@NonNull CardView rootView, @NonNull LinearLayout llCommonChoose,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioButton rb5, @NonNull RadioGroup rgGroup,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.llCommonChoose = llCommonChoose;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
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
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built without attaching, so the same bind path serves both attached and detached
    // inflation.
    View root = inflater.inflate(R.layout.dialog_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportUserBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, on a break, it names the view that failed.
    // With rb_4 absent, rb1 to rb3 are found, the fourth lookup returns null, and the message
    // names rb_4.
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

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = rootView.findViewById(id);
      if (rb5 == null) {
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

      // The cast to CardView runs only after all nine lookups pass, so a wrong root type surfaces
      // as ClassCastException rather than a missing-view error.
      return new DialogReportUserBinding((CardView) rootView, llCommonChoose, rb1, rb2, rb3, rb4,
          rb5, rgGroup, tvNegative, tvPositive);
    }
    // Any single missing view aborts the whole bind; no instance is ever built with some fields
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
