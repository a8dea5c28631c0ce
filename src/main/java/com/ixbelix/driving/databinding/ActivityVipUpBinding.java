/*
 * Gives typed access to the views of the activity_vip_up layout: a Banner, a LinearLayout called
 * llPay and five text views under a LinearLayout root. Both inflate overloads create the tree and
 * delegate to bind. bind finds all seven children by id and builds the binding only if each is
 * present, otherwise throwing with the missing id's name.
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
import com.youth.banner.Banner;

/**
 * 会员
 */
public final class ActivityVipUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvPayMonth;

  @NonNull
  public final TextView tvPayQuarter;

  @NonNull
  public final TextView tvPayYear;

  @NonNull
  public final TextView tvServiceClause;

  @NonNull
  public final TextView tvTips;

  private ActivityVipUpBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llPay, @NonNull TextView tvPayMonth, @NonNull TextView tvPayQuarter,
      @NonNull TextView tvPayYear, @NonNull TextView tvServiceClause, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.banner = banner;
    this.llPay = llPay;
    this.tvPayMonth = tvPayMonth;
    this.tvPayQuarter = tvPayQuarter;
    this.tvPayYear = tvPayYear;
    this.tvServiceClause = tvServiceClause;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_vip_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out here with id set to that lookup, skipping the rest. Lookups go
    // from banner to tv_tips in this fixed order, so if both tv_pay_month and tv_tips are absent,
    // tv_pay_month is the one reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_month;
      TextView tvPayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMonth == null) {
        break missingId;
      }

      id = R.id.tv_pay_quarter;
      TextView tvPayQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvPayQuarter == null) {
        break missingId;
      }

      id = R.id.tv_pay_year;
      TextView tvPayYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPayYear == null) {
        break missingId;
      }

      id = R.id.tv_service_clause;
      TextView tvServiceClause = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceClause == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here.
      return new ActivityVipUpBinding((LinearLayout) rootView, banner, llPay, tvPayMonth,
          tvPayQuarter, tvPayYear, tvServiceClause, tvTips);
    }
    // Turns the integer id into its resource name, so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
