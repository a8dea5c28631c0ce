/*
 * Ties the fragment_practice layout, rooted at a ScrollView, to typed fields for two CommonButton
 * views, an ImageView, a RecyclerView and three TextViews. inflate inflates without attaching,
 * optionally adds the root to a parent, and then calls bind. bind looks up the seven views by id
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;
import com.ixbelix.driving.ui.widget.CommonButton;

public final class FragmentPracticeBinding implements ViewBinding {
  /**
   * ScrollView accepts only one direct child, so the seven bound views cannot all be its direct
   * children. bind still finds them because it searches below the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CommonButton buttonReset;

  @NonNull
  public final CommonButton buttonSubmit;

  @NonNull
  public final ImageView ivLargeUrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnswers;

  @NonNull
  public final TextView tvBestAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so every instance passes through bind's null checks. The seven fields are therefore
   * non-null whenever a binding exists.
   */
  private FragmentPracticeBinding(@NonNull ScrollView rootView, @NonNull CommonButton buttonReset,
      @NonNull CommonButton buttonSubmit, @NonNull ImageView ivLargeUrl,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnswers,
      @NonNull TextView tvBestAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonSubmit = buttonSubmit;
    this.ivLargeUrl = ivLargeUrl;
    this.recyclerView = recyclerView;
    this.tvAnswers = tvAnswers;
    this.tvBestAnswer = tvBestAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the ScrollView root, which bind
    // expects. Attachment is optional and happens on the next line.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.button_reset;
      // Both buttons use the project's CommonButton class. The assignment casts the view with id
      // button_reset to it and throws ClassCastException if it is a plain Button or another view.
      CommonButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_submit;
      CommonButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.iv_large_url;
      ImageView ivLargeUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeUrl == null) {
        break missingId;
      }

      // The recyclerView id also appears in FragmentRuleBinding. Lookups are limited to this root,
      // so the shared name does not make one binding pick up the other layout's view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answers;
      TextView tvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_best_answer;
      TextView tvBestAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvBestAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root element is not a ScrollView throws
      // ClassCastException here.
      return new FragmentPracticeBinding((ScrollView) rootView, buttonReset, buttonSubmit,
          ivLargeUrl, recyclerView, tvAnswers, tvBestAnswer, tvQuestion);
    }
    // Reached only through a break, when id holds the last id tried, the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
