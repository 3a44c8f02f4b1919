/*
 * Gives typed access to the item_order_nor_team_exception_detail layout: a LinearLayout root with
 * three TextViews found under tv_label, tv_pic and tv_text. Both inflate overloads call bind after
 * inflating. bind looks the three IDs up in that order and returns a holder only if all three are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemOrderNorTeamExceptionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * tvPic is bound as a TextView. bind assigns the view found under tv_pic into a TextView
   * variable, so any other widget type there fails with ClassCastException.
   */
  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvText;

  private ItemOrderNorTeamExceptionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabel, @NonNull TextView tvPic, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvPic = tvPic;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNorTeamExceptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNorTeamExceptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater attaching. A non-null parent only lends layout params, and
    // the explicit addView attaches when requested. Requesting attachment with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_nor_team_exception_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNorTeamExceptionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of the block leaves the
    // missing view's ID in place. Example: if tv_text is absent, the message ends with tv_text's
    // resource name.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ItemOrderNorTeamExceptionDetailBinding((LinearLayout) rootView, tvLabel, tvPic,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
