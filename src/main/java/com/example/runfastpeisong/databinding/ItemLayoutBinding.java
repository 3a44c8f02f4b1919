/*
 * Binds the item_layout row, two TextViews named poiFieldId and poiValueId under a LinearLayout
 * root, either through inflate or directly through bind, which throws if either view is absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiFieldId;

  @NonNull
  public final TextView poiValueId;

  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView poiFieldId,
      @NonNull TextView poiValueId) {
    this.rootView = rootView;
    this.poiFieldId = poiFieldId;
    this.poiValueId = poiValueId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only. With attachToParent true the row is added after
    // inflating, so parent must not be null.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // poi_field_id is looked up before poi_value_id, so if both are absent the exception names
      // poi_field_id.
      id = R.id.poi_field_id;
      TextView poiFieldId = ViewBindings.findChildViewById(rootView, id);
      if (poiFieldId == null) {
        break missingId;
      }

      id = R.id.poi_value_id;
      TextView poiValueId = ViewBindings.findChildViewById(rootView, id);
      if (poiValueId == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new ItemLayoutBinding((LinearLayout) rootView, poiFieldId, poiValueId);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
