/*
 * Holds the grid and the three count views of an inflated popup_practice_question_bank layout. The
 * inflate overloads create the root unattached, add it to a parent only when asked, and pass it to
 * bind, which looks up recycler_view, tv_correct_num, tv_error_num and tv_total in that order. The
 * binding exists only when all four are found; the first missing one is reported by resource name
 * in a NullPointerException.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbelix.driving.R;

/**
 * Binding for popup_practice_question_bank: the question index popup with the total, correct and
 * error counts above the grid of cells.
 */
public final class PopupPracticeQuestionBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvErrorNum;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, with views already found, so the four public fields are never null once
   * built.
   */
  private PopupPracticeQuestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCorrectNum,
      @NonNull TextView tvErrorNum, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCorrectNum = tvCorrectNum;
    this.tvErrorNum = tvErrorNum;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPracticeQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPracticeQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the popup root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.popup_practice_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPracticeQuestionBankBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and throws below.
    int id;
    // id holds the id last searched, and a break leaves it on the first missing view: with both
    // tv_error_num and tv_total absent it reports tv_error_num, since tv_total is then never
    // searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      TextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_error_num;
      TextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new PopupPracticeQuestionBankBinding((LinearLayout) rootView, recyclerView,
          tvCorrectNum, tvErrorNum, tvTotal);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
