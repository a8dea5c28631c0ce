/*
 * Exposes typed views of the fragment_mine layout, whose root is a LinearLayout. The bound views
 * are a ConstraintLayout held as llHead, a content LinearLayout, an ImageView, three TextViews and
 * five RelativeLayouts. A caller either goes through inflate or passes an existing tree to bind.
 * bind resolves the eleven ids in a fixed order and then builds the binding; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as ConstraintLayout even though its name starts with ll. In bind, the ll_head lookup is
   * assigned to a ConstraintLayout variable, so the view with that id must be one.
   */
  @NonNull
  public final ConstraintLayout llHead;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlVipOpen;

  @NonNull
  public final TextView tvNoLogin;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvVipTimeout;

  /**
   * Parameter order must match the call at the end of bind. Fields of the same type, such as the
   * five RelativeLayouts, would be silently swapped if the order drifted.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout llHead,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAgreement,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlVipOpen, @NonNull TextView tvNoLogin,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvVipTimeout) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.llHead = llHead;
    this.rlAbout = rlAbout;
    this.rlAgreement = rlAgreement;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSetting = rlSetting;
    this.rlVipOpen = rlVipOpen;
    this.tvNoLogin = tvNoLogin;
    this.tvPhoneNum = tvPhoneNum;
    this.tvVipTimeout = tvVipTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent. Without a
    // parent, the root's XML layout params are not applied.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      // Worked case: if rl_setting were absent, the checks for ivHead through rlPrivacyPolicy pass
      // and the break leaves id at R.id.rl_setting. The message then names that resource, even if
      // later ids such as tv_no_login are also missing.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_head;
      // The generic lookup casts to the declared variable type at this assignment. A view with id
      // ll_head that is not a ConstraintLayout therefore throws ClassCastException; it does not
      // trigger the missing-view path.
      ConstraintLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_vip_open;
      RelativeLayout rlVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlVipOpen == null) {
        break missingId;
      }

      id = R.id.tv_no_login;
      TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_timeout;
      TextView tvVipTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTimeout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching what getRoot promises to
      // return.
      return new FragmentMineBinding((LinearLayout) rootView, ivHead, llContent, llHead, rlAbout,
          rlAgreement, rlPrivacyPolicy, rlSetting, rlVipOpen, tvNoLogin, tvPhoneNum, tvVipTimeout);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
