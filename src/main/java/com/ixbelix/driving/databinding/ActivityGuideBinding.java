/*
 * Holds typed references to the guide screen's ViewPager2 banner and CommonButton join button
 * under a ConstraintLayout root. inflate inflates unattached and optionally adds the root to
 * parent, then calls bind. bind looks up the banner first, then the button, and throws naming the
 * first one missing.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbelix.driving.R;
import com.ixbelix.driving.ui.widget.CommonButton;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final CommonButton cbJoin;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 banner,
      @NonNull CommonButton cbJoin) {
    this.rootView = rootView;
    this.banner = banner;
    this.cbJoin = cbJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cb_join;
      CommonButton cbJoin = ViewBindings.findChildViewById(rootView, id);
      if (cbJoin == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityGuideBinding((ConstraintLayout) rootView, banner, cbJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
