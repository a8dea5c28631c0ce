/*
 * Holds typed references to the contact screen's views: a RelativeLayout and two TextViews under a
 * LinearLayout root. inflate inflates without attaching and adds the root itself when asked. bind
 * then resolves each child by id and throws if any is absent, so every public field is non-null
 * once construction succeeds.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvVersionName;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContactUs, @NonNull TextView tvContactUs,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.rlContactUs = rlContactUs;
    this.tvContactUs = tvContactUs;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards. If attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing, so breaking out leaves id at the first missing view, and
    // the message below names that view.
    missingId: {
      id = R.id.rl_contact_us;
      RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type causes a
      // ClassCastException.
      return new ActivityContactUsBinding((LinearLayout) rootView, rlContactUs, tvContactUs,
          tvVersionName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
