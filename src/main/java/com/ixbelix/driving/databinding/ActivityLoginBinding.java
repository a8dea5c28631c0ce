/*
 * Holds typed references to the login screen's views, either inflated or bound from an existing
 * view. inflate inflates without attaching and adds the root itself when asked, so bind always
 * sees the full hierarchy. bind looks up fourteen child views by id in a fixed order and stops at
 * the first missing one, throwing with that id's resource name. Otherwise it passes them, with the
 * root cast to FrameLayout twice, to the private constructor.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;
import com.ixbelix.driving.ui.widget.CommonButton;
import com.ixbelix.driving.ui.widget.InputEditText;
import com.ixbelix.driving.ui.widget.TimeButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final CommonButton buttonLogin;

  @NonNull
  public final CheckBox cbServiceClause;

  @NonNull
  public final InputEditText etPhone;

  @NonNull
  public final InputEditText etVcode;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llServiceClause;

  @NonNull
  public final LinearLayout llVcode;

  /**
   * Holds the same FrameLayout as rootView_, because bind passes the root itself rather than a
   * looked-up child.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TimeButton tbGetVcode;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvServiceClause;

  @NonNull
  public final View viewClause;

  @NonNull
  public final View viewMask;

  @NonNull
  public final TextView viewOtherLogin;

  /**
   * The two FrameLayout parameters, rootView_ and rootView, receive the same object from bind.
   * Keep the argument order in step with the call below when adding or removing views.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView_, @NonNull CommonButton buttonLogin,
      @NonNull CheckBox cbServiceClause, @NonNull InputEditText etPhone,
      @NonNull InputEditText etVcode, @NonNull ImageView ivWxLogin, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llServiceClause, @NonNull LinearLayout llVcode,
      @NonNull FrameLayout rootView, @NonNull TimeButton tbGetVcode,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvServiceClause,
      @NonNull View viewClause, @NonNull View viewMask, @NonNull TextView viewOtherLogin) {
    this.rootView_ = rootView_;
    this.buttonLogin = buttonLogin;
    this.cbServiceClause = cbServiceClause;
    this.etPhone = etPhone;
    this.etVcode = etVcode;
    this.ivWxLogin = ivWxLogin;
    this.llPhone = llPhone;
    this.llServiceClause = llServiceClause;
    this.llVcode = llVcode;
    this.rootView = rootView;
    this.tbGetVcode = tbGetVcode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvServiceClause = tvServiceClause;
    this.viewClause = viewClause;
    this.viewMask = viewMask;
    this.viewOtherLogin = viewOtherLogin;
  }

  /**
   * Root returned by getRoot(). A field may be declared after the constructor that assigns it;
   * Java allows this.
   */
  @NonNull
  private final FrameLayout rootView_;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before checking the lookup. A break therefore leaves id at the first
    // view not found, and the throw below reports it.
    missingId: {
      id = R.id.button_login;
      CommonButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.cb_service_clause;
      CheckBox cbServiceClause = ViewBindings.findChildViewById(rootView, id);
      if (cbServiceClause == null) {
        break missingId;
      }

      id = R.id.et_phone;
      InputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      InputEditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.ivWxLogin;
      ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_service_clause;
      LinearLayout llServiceClause = ViewBindings.findChildViewById(rootView, id);
      if (llServiceClause == null) {
        break missingId;
      }

      id = R.id.ll_vcode;
      LinearLayout llVcode = ViewBindings.findChildViewById(rootView, id);
      if (llVcode == null) {
        break missingId;
      }

      // The root itself is reused rather than searched for, so this step cannot fail. The cast
      // still requires the layout's root to be a FrameLayout.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.tb_get_vcode;
      TimeButton tbGetVcode = ViewBindings.findChildViewById(rootView, id);
      if (tbGetVcode == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_service_clause;
      TextView tvServiceClause = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceClause == null) {
        break missingId;
      }

      id = R.id.view_clause;
      View viewClause = ViewBindings.findChildViewById(rootView, id);
      if (viewClause == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Last of the fourteen lookups; reaching the return means every child was found.
      id = R.id.viewOtherLogin;
      TextView viewOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherLogin == null) {
        break missingId;
      }

      // Both the first argument and frameRoot are the same root, filling rootView_ and rootView
      // respectively.
      return new ActivityLoginBinding((FrameLayout) rootView, buttonLogin, cbServiceClause, etPhone,
          etVcode, ivWxLogin, llPhone, llServiceClause, llVcode, frameRoot, tbGetVcode,
          tvForgetPassword, tvServiceClause, viewClause, viewMask, viewOtherLogin);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
