/*
 * Binds the view_main_tab layout: a LinearLayout root with four tabs, each backed by a default and
 * a selected FrameLayout plus a default TextView and a selected FontTextView, sixteen children in
 * all. The inflate overloads build the tree and defer to bind. bind checks all sixteen ids in a
 * fixed order before the private constructor runs, so no field of a returned binding is null. The
 * binding keeps no state beyond these final references, and callers act on the views directly.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsanor.commonmodule.widget.FontTextView;
import com.selmetra.mod_main.R;

public final class ViewMainTabBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so the layout must
   * use one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTab1;

  @NonNull
  public final FrameLayout flTab1Selected;

  @NonNull
  public final FrameLayout flTab2;

  @NonNull
  public final FrameLayout flTab2Selected;

  @NonNull
  public final FrameLayout flTab3;

  @NonNull
  public final FrameLayout flTab3Selected;

  @NonNull
  public final FrameLayout flTab4;

  @NonNull
  public final FrameLayout flTab4Selected;

  @NonNull
  public final TextView tvTab1Default;

  /**
   * Typed as FontTextView from the common module's widget package. The view found under
   * tv_tab_1_selected is assigned straight to this type, so the layout must declare a FontTextView
   * or a subclass there.
   */
  @NonNull
  public final FontTextView tvTab1Selected;

  @NonNull
  public final TextView tvTab2Default;

  @NonNull
  public final FontTextView tvTab2Selected;

  @NonNull
  public final TextView tvTab3Default;

  @NonNull
  public final FontTextView tvTab3Selected;

  @NonNull
  public final TextView tvTab4Default;

  @NonNull
  public final FontTextView tvTab4Selected;

  /**
   * Private so that construction happens only inside bind, after all sixteen lookups have been
   * checked.
   */
  private ViewMainTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTab1,
      @NonNull FrameLayout flTab1Selected, @NonNull FrameLayout flTab2,
      @NonNull FrameLayout flTab2Selected, @NonNull FrameLayout flTab3,
      @NonNull FrameLayout flTab3Selected, @NonNull FrameLayout flTab4,
      @NonNull FrameLayout flTab4Selected, @NonNull TextView tvTab1Default,
      @NonNull FontTextView tvTab1Selected, @NonNull TextView tvTab2Default,
      @NonNull FontTextView tvTab2Selected, @NonNull TextView tvTab3Default,
      @NonNull FontTextView tvTab3Selected, @NonNull TextView tvTab4Default,
      @NonNull FontTextView tvTab4Selected) {
    this.rootView = rootView;
    this.flTab1 = flTab1;
    this.flTab1Selected = flTab1Selected;
    this.flTab2 = flTab2;
    this.flTab2Selected = flTab2Selected;
    this.flTab3 = flTab3;
    this.flTab3Selected = flTab3Selected;
    this.flTab4 = flTab4;
    this.flTab4Selected = flTab4Selected;
    this.tvTab1Default = tvTab1Default;
    this.tvTab1Selected = tvTab1Selected;
    this.tvTab2Default = tvTab2Default;
    this.tvTab2Selected = tvTab2Selected;
    this.tvTab3Default = tvTab3Default;
    this.tvTab3Selected = tvTab3Selected;
    this.tvTab4Default = tvTab4Default;
    this.tvTab4Selected = tvTab4Selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so attaching stays under this method's control. The parent is
    // still passed so the root's LayoutParams match the parent's type.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The four frame pairs are checked first, then the eight text views, and the error names the
      // first gap in that order. For example, if tv_tab_2_default and tv_tab_4_selected are both
      // absent, only tv_tab_2_default is reported.
      id = R.id.fl_tab_1;
      FrameLayout flTab1 = rootView.findViewById(id);
      if (flTab1 == null) {
        break missingId;
      }

      id = R.id.fl_tab_1_selected;
      FrameLayout flTab1Selected = rootView.findViewById(id);
      if (flTab1Selected == null) {
        break missingId;
      }

      id = R.id.fl_tab_2;
      FrameLayout flTab2 = rootView.findViewById(id);
      if (flTab2 == null) {
        break missingId;
      }

      id = R.id.fl_tab_2_selected;
      FrameLayout flTab2Selected = rootView.findViewById(id);
      if (flTab2Selected == null) {
        break missingId;
      }

      id = R.id.fl_tab_3;
      FrameLayout flTab3 = rootView.findViewById(id);
      if (flTab3 == null) {
        break missingId;
      }

      id = R.id.fl_tab_3_selected;
      FrameLayout flTab3Selected = rootView.findViewById(id);
      if (flTab3Selected == null) {
        break missingId;
      }

      id = R.id.fl_tab_4;
      FrameLayout flTab4 = rootView.findViewById(id);
      if (flTab4 == null) {
        break missingId;
      }

      id = R.id.fl_tab_4_selected;
      FrameLayout flTab4Selected = rootView.findViewById(id);
      if (flTab4Selected == null) {
        break missingId;
      }

      id = R.id.tv_tab_1_default;
      TextView tvTab1Default = rootView.findViewById(id);
      if (tvTab1Default == null) {
        break missingId;
      }

      id = R.id.tv_tab_1_selected;
      // findViewById infers FontTextView here. If the view found has another type, the assignment
      // throws ClassCastException instead of the missing-view exception below.
      FontTextView tvTab1Selected = rootView.findViewById(id);
      if (tvTab1Selected == null) {
        break missingId;
      }

      id = R.id.tv_tab_2_default;
      TextView tvTab2Default = rootView.findViewById(id);
      if (tvTab2Default == null) {
        break missingId;
      }

      id = R.id.tv_tab_2_selected;
      FontTextView tvTab2Selected = rootView.findViewById(id);
      if (tvTab2Selected == null) {
        break missingId;
      }

      id = R.id.tv_tab_3_default;
      TextView tvTab3Default = rootView.findViewById(id);
      if (tvTab3Default == null) {
        break missingId;
      }

      id = R.id.tv_tab_3_selected;
      FontTextView tvTab3Selected = rootView.findViewById(id);
      if (tvTab3Selected == null) {
        break missingId;
      }

      id = R.id.tv_tab_4_default;
      TextView tvTab4Default = rootView.findViewById(id);
      if (tvTab4Default == null) {
        break missingId;
      }

      id = R.id.tv_tab_4_selected;
      FontTextView tvTab4Selected = rootView.findViewById(id);
      if (tvTab4Selected == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ViewMainTabBinding((LinearLayout) rootView, flTab1, flTab1Selected, flTab2,
          flTab2Selected, flTab3, flTab3Selected, flTab4, flTab4Selected, tvTab1Default,
          tvTab1Selected, tvTab2Default, tvTab2Selected, tvTab3Default, tvTab3Selected,
          tvTab4Default, tvTab4Selected);
    }
    // Converts the id left by the failed lookup into its resource name, in the form
    // <package>:id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_tab_4_selected gives the message "Missing required view with ID:
    // <package>:id/tv_tab_4_selected".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
