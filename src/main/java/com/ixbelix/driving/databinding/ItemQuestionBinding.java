/*
 * Holds the three views of an inflated item_question row so callers reach them without lookups.
 * Both inflate overloads end in bind, which looks up each required child by id in a fixed order
 * and builds the binding only when all are found; the first one missing stops the lookup with a
 * NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;

/**
 * Binding for item_question: one answer option with its letter (tv_answers_index), the right/wrong
 * mark drawn in the same place (iv_select_answers) and the option text (tv_answers).
 */
public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAnswers;

  @NonNull
  public final TextView tvAnswers;

  @NonNull
  public final TextView tvAnswersIndex;

  /**
   * Only bind calls this, passing views it has already found, so the public fields are set once
   * and are never null.
   */
  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAnswers,
      @NonNull TextView tvAnswers, @NonNull TextView tvAnswersIndex) {
    this.rootView = rootView;
    this.ivSelectAnswers = ivSelectAnswers;
    this.tvAnswers = tvAnswers;
    this.tvAnswersIndex = tvAnswersIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so bind receives the row itself; addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and throws below.
    int id;
    // id always holds the id being searched, so after a break it names the first view not found:
    // if tv_answers is absent, id is R.id.tv_answers and tv_answers_index is never looked up.
    missingId: {
      id = R.id.iv_select_answers;
      ImageView ivSelectAnswers = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAnswers == null) {
        break missingId;
      }

      id = R.id.tv_answers;
      TextView tvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_answers_index;
      TextView tvAnswersIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersIndex == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemQuestionBinding((LinearLayout) rootView, ivSelectAnswers, tvAnswers,
          tvAnswersIndex);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view's
    // id in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
