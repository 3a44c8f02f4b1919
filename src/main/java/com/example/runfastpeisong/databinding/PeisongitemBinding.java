/*
 * Wraps the peisongitem layout, whose root must be a LinearLayout holding a CheckBox with id
 * peisong_button. Either inflate overload builds the view tree and passes it to bind. bind finds
 * the CheckBox, or throws a NullPointerException naming the id if it is absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * A view binding class for the layout resource {@code peisongitem.xml}.
 */
public final class PeisongitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox peisongButton;

  private PeisongitemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox peisongButton) {
    this.rootView = rootView;
    this.peisongButton = peisongButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeisongitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeisongitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.peisongitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeisongitemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // With one required view, any failure here names peisong_button in the exception.
      id = R.id.peisong_button;
      CheckBox peisongButton = ViewBindings.findChildViewById(rootView, id);
      if (peisongButton == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a LinearLayout.
      return new PeisongitemBinding((LinearLayout) rootView, peisongButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
