/*
 * Wraps the dialog_report layout: a CardView root holding a LinearLayout, a RadioGroup with two
 * RadioButtons, and two TextViews. inflate builds the tree and defers to bind. bind resolves each
 * view by ID in a fixed order and aborts with a NullPointerException naming the first ID not
 * found, so every public field of a built instance is non-null.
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

public final class DialogReportBinding implements ViewBinding {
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

  private DialogReportBinding(@NonNull CardView rootView, @NonNull LinearLayout llCommonChoose,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioGroup rgGroup,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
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
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout params
    // against, so they are dropped; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id already set
    // to the offending ID. For example, a layout lacking rb_2 stops after rb_1 and reports rb_2.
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

      // The root is cast, not looked up; if the layout's root is not a CardView this throws
      // ClassCastException instead of the missing-view error.
      return new DialogReportBinding((CardView) rootView, llCommonChoose, rb1, rb2, rgGroup,
          tvNegative, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
