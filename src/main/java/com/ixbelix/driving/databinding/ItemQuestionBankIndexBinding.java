/*
 * Wraps an inflated item_question_bank_index, whose root is itself the TextView, so the binding
 * needs no child lookups. Both inflate overloads create the view unattached, add it to the parent
 * only on request, and pass it to bind, which checks for null and casts.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbelix.driving.R;

import java.util.Objects;

/**
 * Binding for item_question_bank_index: one cell of the question index grid, the TextView root
 * itself.
 */
public final class ItemQuestionBankIndexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemQuestionBankIndexBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item view, not the parent, is returned; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_question_bank_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankIndexBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other view type throws ClassCastException here.
    return new ItemQuestionBankIndexBinding((TextView) rootView);
  }
}
