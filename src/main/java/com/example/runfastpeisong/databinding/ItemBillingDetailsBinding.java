/*
 * Wraps the item_billing_details layout and exposes its single text view as a field. inflate
 * builds the layout and passes the root to bind, which looks up that one child by id and throws if
 * it is absent. The root is kept for getRoot.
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

public final class ItemBillingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandListviewitemTextview;

  private ItemBillingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandListviewitemTextview) {
    this.rootView = rootView;
    this.expandListviewitemTextview = expandListviewitemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item root, not the parent, is what bind receives;
    // attaching is done afterwards only if asked.
    View root = inflater.inflate(R.layout.item_billing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, a break can only mean expand_listviewitem_textview is missing, so
    // that id is the one reported.
    missingId: {
      id = R.id.expand_listviewitem_textview;
      TextView expandListviewitemTextview = ViewBindings.findChildViewById(rootView, id);
      if (expandListviewitemTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemBillingDetailsBinding((LinearLayout) rootView, expandListviewitemTextview);
    }
    // The resource name makes the exception point to the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
