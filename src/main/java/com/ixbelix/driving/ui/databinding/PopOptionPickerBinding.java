/*
 * Binds the pop_option_picker layout: cancel and confirm buttons and one WheelView, options1,
 * under a FrameLayout root. bind works on any view that contains these ids, whether it came from
 * the inflate overloads or was inflated elsewhere. It returns a binding only when all three are
 * found, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.ixbelix.driving.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.ixbelix.driving.ui.R;

/**
 * Binding for pop_option_picker. OptionPickerPopup binds the popup view itself (a FrameLayout)
 * after XPopup has inflated the layout into it, so the root is typed FrameLayout.
 */
public final class PopOptionPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final WheelView options1;

  private PopOptionPickerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull WheelView options1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.options1 = options1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that the layout's own root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.pop_option_picker, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOptionPickerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      // Lookup order is btn_cancel, btn_confirm, options1. The first null stops the search, and
      // that id is the one reported.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.options1;
      // The generic lookup is typed as WheelView by this local, so a view of another type under
      // this id fails with a ClassCastException.
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view is not a FrameLayout.
      return new PopOptionPickerBinding((FrameLayout) rootView, btnCancel, btnConfirm, options1);
    }
    // id is the last value assigned before the break, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
