/*
 * Gives typed access to the views of the dialog_secret layout: a cancel text view, a confirm
 * CommonButton, a ContactTextView and a title under a LinearLayout root. inflate creates the tree
 * and passes its root to bind. bind requires all four children and either returns a fully filled
 * binding or throws naming the first missing id.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;
import com.ixbelix.driving.ui.widget.CommonButton;
import com.ixbelix.driving.ui.widget.ContactTextView;

/**
 * 隐私
 */
public final class DialogSecretBinding implements ViewBinding {
  /**
   * The top view that getRoot returns; bind sets it by casting the root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final ContactTextView tvSecret;

  @NonNull
  public final TextView tvTitle;

  private DialogSecretBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull CommonButton btnConfirm, @NonNull ContactTextView tvSecret,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvSecret = tvSecret;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the dialog's root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break jumps past the constructor with id holding the lookup that failed. Lookups run from
    // btn_cancel to tv_title, so only the first absent view is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      ContactTextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogSecretBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvSecret,
          tvTitle);
    }
    // The id is converted to its package:id/entry name so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
