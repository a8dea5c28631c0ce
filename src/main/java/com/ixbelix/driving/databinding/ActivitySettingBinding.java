/*
 * Gives typed access to the views of the activity_setting layout: a logout button, three
 * RelativeLayout rows and two text views under a LinearLayout root. inflate creates the tree and
 * hands its root to bind, which requires every one of the six children. bind either returns a
 * binding with all fields set or throws, naming the first id it could not find.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;
import com.ixbelix.driving.ui.widget.CommonButton;

/**
 * 设置
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton buttonLogout;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlClearQuestion;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvUserCancel;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton buttonLogout, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlClearQuestion, @NonNull RelativeLayout rlUpdate,
      @NonNull TextView tvClearCache, @NonNull TextView tvUserCancel) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.rlClearCache = rlClearCache;
    this.rlClearQuestion = rlClearQuestion;
    this.rlUpdate = rlUpdate;
    this.tvClearCache = tvClearCache;
    this.tvUserCancel = tvUserCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that this call returns its root rather than parent.
    // Attaching is done afterwards, and only when attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // On any break, control skips the constructor and falls through to the throw, with id still
    // holding the last lookup attempted. For example, if rl_update is absent, the block stops
    // there and tv_clear_cache is never searched.
    missingId: {
      id = R.id.button_logout;
      CommonButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_clear_question;
      RelativeLayout rlClearQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlClearQuestion == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_user_cancel;
      TextView tvUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCancel == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, buttonLogout, rlClearCache,
          rlClearQuestion, rlUpdate, tvClearCache, tvUserCancel);
    }
    // The resource name, not the bare integer, goes into the message, so a missing view reads as
    // its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
