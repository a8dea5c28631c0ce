/*
 * Binds the fragment_home layout, whose root is a LinearLayout, to typed fields for a TabLayout, a
 * ViewPager2, a TextView and an inner LinearLayout whose id is rootView. inflate builds the tree
 * without attaching it, optionally adds it to a parent, and then defers to bind. bind resolves the
 * four children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixbelix.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixbelix.driving.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The actual layout root lives here under rootView_, because the public name rootView is taken
   * by the child view whose id is R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * This is a descendant found by id, not the object that getRoot returns. Code that needs the
   * layout root must call getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textType;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView is the layout root and rootView2 is the child with id rootView. Swapping them would
   * make getRoot return the inner layout.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView2,
      @NonNull TabLayout tabLayout, @NonNull TextView textType, @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView;
    this.rootView = rootView2;
    this.tabLayout = tabLayout;
    this.textType = textType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      // The variable is named rootView2 because the parameter rootView already refers to the
      // layout root passed in.
      id = R.id.rootView;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root element is another type throws
      // ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, rootView2, tabLayout, textType,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
