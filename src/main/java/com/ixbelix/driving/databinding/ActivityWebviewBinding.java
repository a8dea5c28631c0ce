/*
 * Binds the activity_webview layout: a LinearLayout root that must contain a TitleBarLayout with
 * the id titleView and an X5Webview with the id webview. inflate builds the tree, and bind checks
 * for both children, throwing with the missing id's name if either is absent.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;
import com.ixbelix.driving.ui.widget.TitleBarLayout;
import com.ixbelix.driving.ui.widget.X5Webview;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout titleView;

  @NonNull
  public final X5Webview webview;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout titleView, @NonNull X5Webview webview) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. A parent passed here still supplies
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // titleView is looked up before webview, so if both are missing the exception names titleView.
    // A break carries the failed id down to the throw.
    missingId: {
      id = R.id.titleView;
      TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webview;
      X5Webview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityWebviewBinding((LinearLayout) rootView, titleView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
