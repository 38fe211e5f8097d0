/*
 * Holds typed references to the activity_customer_service layout: a LinearLayout root with two
 * EditTexts, three RadioButtons, a RadioGroup and two TextViews. Both inflate overloads end in
 * bind, which looks up the eight children in a fixed order. An instance is returned only if every
 * lookup succeeds. findViewById searches the whole tree under the root, so the buttons are found
 * wherever they sit beneath it.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmetra.mod_main.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  /**
   * rb1 to rb3 are stored apart from rgGroup; the binding itself keeps no link between the buttons
   * and the group.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSend;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioGroup rgGroup,
      @NonNull TextView tvEmail, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgGroup = rgGroup;
    this.tvEmail = tvEmail;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a given parent still shapes the root's layout params, while the layout's
    // own root is what gets returned for bind.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable is overwritten before each lookup so that, after a break, it names
    // the view that was not found.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Each radio button is checked on its own; if rb_2 is missing, the search stops before rb_3
      // and rg_group are tried.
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

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, etContent, etPhone, rb1,
          rb2, rb3, rgGroup, tvEmail, tvSend);
    }
    // For example, a layout lacking tv_send raises a NullPointerException carrying tv_send's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
