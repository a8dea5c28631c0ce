/*
 * Gives typed access to the views of the activity_service_config layout: a checkbox, two text
 * fields, three RecyclerViews and a title bar under a LinearLayout root. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up all seven children by id and
 * throws if any is absent, so a returned binding never has a null field.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;
import com.ixbelix.driving.ui.widget.TitleBarLayout;

/**
 * 配置环境
 */
public final class ActivityServiceConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSaveLoca;

  @NonNull
  public final EditText etApi;

  @NonNull
  public final EditText etH5;

  @NonNull
  public final RecyclerView rvApi;

  @NonNull
  public final RecyclerView rvH5;

  @NonNull
  public final RecyclerView rvTotal;

  @NonNull
  public final TitleBarLayout titleView;

  private ActivityServiceConfigBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSaveLoca, @NonNull EditText etApi, @NonNull EditText etH5,
      @NonNull RecyclerView rvApi, @NonNull RecyclerView rvH5, @NonNull RecyclerView rvTotal,
      @NonNull TitleBarLayout titleView) {
    this.rootView = rootView;
    this.cbSaveLoca = cbSaveLoca;
    this.etApi = etApi;
    this.etH5 = etH5;
    this.rvApi = rvApi;
    this.rvH5 = rvH5;
    this.rvTotal = rvTotal;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root. If attachToParent is set,
    // parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_service_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break skips the constructor and leaves id holding the lookup that failed. Because the
    // order is fixed, when several views are absent only the first, counted from cb_save_loca, is
    // named.
    missingId: {
      id = R.id.cb_save_loca;
      CheckBox cbSaveLoca = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveLoca == null) {
        break missingId;
      }

      id = R.id.et_api;
      EditText etApi = ViewBindings.findChildViewById(rootView, id);
      if (etApi == null) {
        break missingId;
      }

      id = R.id.et_h5;
      EditText etH5 = ViewBindings.findChildViewById(rootView, id);
      if (etH5 == null) {
        break missingId;
      }

      id = R.id.rv_api;
      RecyclerView rvApi = ViewBindings.findChildViewById(rootView, id);
      if (rvApi == null) {
        break missingId;
      }

      id = R.id.rv_h5;
      RecyclerView rvH5 = ViewBindings.findChildViewById(rootView, id);
      if (rvH5 == null) {
        break missingId;
      }

      id = R.id.rv_total;
      RecyclerView rvTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvTotal == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityServiceConfigBinding((LinearLayout) rootView, cbSaveLoca, etApi, etH5,
          rvApi, rvH5, rvTotal, titleView);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
