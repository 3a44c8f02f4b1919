/*
 * Binds the activity_path_info layout. Either inflate overload inflates the layout and hands its
 * root to bind. bind finds the header view with id hand, wraps it with LayoutHeadBarBinding.bind
 * and returns a holder with final fields, or throws if that view is absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityPathInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBarBinding hand;

  private ActivityPathInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding hand) {
    this.rootView = rootView;
    this.hand = hand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPathInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only supplies layout params; a true flag
    // at the next step then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_path_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPathInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still naming that view, for the message
    // below.
    missingId: {
      id = R.id.hand;
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      return new ActivityPathInfoBinding((LinearLayout) rootView, binding_hand);
    }
    // For example, a missing hand view gives com.example.runfastpeisong:id/hand in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
