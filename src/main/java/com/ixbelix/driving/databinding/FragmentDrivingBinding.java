/*
 * Holds typed references to the views of the fragment_driving layout, whose root is a
 * ConstraintLayout. A caller gets an instance either from inflate, which inflates the layout and
 * hands its root to bind, or by calling bind directly on a tree that is already inflated. bind
 * looks up eighteen descendant views by id in a fixed order and builds the binding only after
 * every lookup succeeds. The first id that cannot be found ends the lookup with a
 * NullPointerException naming that resource. All fields are final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;

public final class FragmentDrivingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind gives it its ConstraintLayout type,
   * so a root of any other type fails there and is never stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSjlxVip;

  @NonNull
  public final ImageView ivYct;

  @NonNull
  public final ImageView ivZjlx;

  @NonNull
  public final ImageView ivZjlxVip;

  @NonNull
  public final ImageView ivZxlx;

  @NonNull
  public final ImageView ivZxlxVip;

  @NonNull
  public final ImageView ivZyt;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSxltTotal;

  @NonNull
  public final TextView tvYct;

  @NonNull
  public final TextView tvZjlx;

  @NonNull
  public final TextView tvZxlx;

  @NonNull
  public final TextView tvZyt;

  @NonNull
  public final View viewSjlx;

  @NonNull
  public final View viewSxlx;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentDrivingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSjlxVip,
      @NonNull ImageView ivYct, @NonNull ImageView ivZjlx, @NonNull ImageView ivZjlxVip,
      @NonNull ImageView ivZxlx, @NonNull ImageView ivZxlxVip, @NonNull ImageView ivZyt,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llError,
      @NonNull TextView tvCollect, @NonNull TextView tvError, @NonNull TextView tvSxltTotal,
      @NonNull TextView tvYct, @NonNull TextView tvZjlx, @NonNull TextView tvZxlx,
      @NonNull TextView tvZyt, @NonNull View viewSjlx, @NonNull View viewSxlx) {
    this.rootView = rootView;
    this.ivSjlxVip = ivSjlxVip;
    this.ivYct = ivYct;
    this.ivZjlx = ivZjlx;
    this.ivZjlxVip = ivZjlxVip;
    this.ivZxlx = ivZxlx;
    this.ivZxlxVip = ivZxlxVip;
    this.ivZyt = ivZyt;
    this.llCollect = llCollect;
    this.llError = llError;
    this.tvCollect = tvCollect;
    this.tvError = tvError;
    this.tvSxltTotal = tvSxltTotal;
    this.tvYct = tvYct;
    this.tvZjlx = tvZjlx;
    this.tvZxlx = tvZxlx;
    this.tvZyt = tvZyt;
    this.viewSjlx = viewSjlx;
    this.viewSxlx = viewSxlx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null root, LayoutInflater does not apply the layout params
   * declared on the XML root element.
   */
  @NonNull
  public static FragmentDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, because a true flag would make LayoutInflater return the
    // parent instead of the layout root. Attaching is done by hand below, so bind always receives
    // the layout root itself.
    View root = inflater.inflate(R.layout.fragment_driving, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and throws below.
    int id;
    // Each step assigns id before its lookup, so after a break the variable still holds the id
    // that failed. For example, if ivSjlxVip is found but ivYct is not, control leaves the block
    // with id equal to R.id.iv_yct, and the message names that resource.
    missingId: {
      id = R.id.iv_sjlx_vip;
      // The lookup type comes from the declared variable. A view that has this id but is not an
      // ImageView fails with ClassCastException at this assignment; it does not come back as null.
      ImageView ivSjlxVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSjlxVip == null) {
        break missingId;
      }

      id = R.id.iv_yct;
      ImageView ivYct = ViewBindings.findChildViewById(rootView, id);
      if (ivYct == null) {
        break missingId;
      }

      id = R.id.iv_zjlx;
      ImageView ivZjlx = ViewBindings.findChildViewById(rootView, id);
      if (ivZjlx == null) {
        break missingId;
      }

      id = R.id.iv_zjlx_vip;
      ImageView ivZjlxVip = ViewBindings.findChildViewById(rootView, id);
      if (ivZjlxVip == null) {
        break missingId;
      }

      id = R.id.iv_zxlx;
      ImageView ivZxlx = ViewBindings.findChildViewById(rootView, id);
      if (ivZxlx == null) {
        break missingId;
      }

      id = R.id.iv_zxlx_vip;
      ImageView ivZxlxVip = ViewBindings.findChildViewById(rootView, id);
      if (ivZxlxVip == null) {
        break missingId;
      }

      id = R.id.iv_zyt;
      ImageView ivZyt = ViewBindings.findChildViewById(rootView, id);
      if (ivZyt == null) {
        break missingId;
      }

      // The two LinearLayout lookups are checked after all seven image views. If several views are
      // absent, only the first one in this order is reported.
      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_sxlt_total;
      TextView tvSxltTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSxltTotal == null) {
        break missingId;
      }

      id = R.id.tv_yct;
      TextView tvYct = ViewBindings.findChildViewById(rootView, id);
      if (tvYct == null) {
        break missingId;
      }

      id = R.id.tv_zjlx;
      TextView tvZjlx = ViewBindings.findChildViewById(rootView, id);
      if (tvZjlx == null) {
        break missingId;
      }

      id = R.id.tv_zxlx;
      TextView tvZxlx = ViewBindings.findChildViewById(rootView, id);
      if (tvZxlx == null) {
        break missingId;
      }

      id = R.id.tv_zyt;
      TextView tvZyt = ViewBindings.findChildViewById(rootView, id);
      if (tvZyt == null) {
        break missingId;
      }

      id = R.id.view_sjlx;
      View viewSjlx = ViewBindings.findChildViewById(rootView, id);
      if (viewSjlx == null) {
        break missingId;
      }

      id = R.id.view_sxlx;
      View viewSxlx = ViewBindings.findChildViewById(rootView, id);
      if (viewSxlx == null) {
        break missingId;
      }

      // The root is cast here, not checked, so a root of another class throws ClassCastException
      // instead of the missing-view error.
      return new FragmentDrivingBinding((ConstraintLayout) rootView, ivSjlxVip, ivYct, ivZjlx,
          ivZjlxVip, ivZxlx, ivZxlxVip, ivZyt, llCollect, llError, tvCollect, tvError, tvSxltTotal,
          tvYct, tvZjlx, tvZxlx, tvZyt, viewSjlx, viewSxlx);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
