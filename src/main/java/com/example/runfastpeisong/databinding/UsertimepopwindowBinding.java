/*
 * Binds the usertimepopwindow layout: a LinearLayout root holding five CheckedTextView date cells
 * and a ListView. inflate builds the tree from the resource and delegates to bind. bind looks up
 * each child by id in a fixed order and constructs the binding only once all six are found.
 * Because the constructor is private, every instance comes from bind with no null field.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class UsertimepopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvDate0 is the first of five date cells, tvDate0 to tvDate4, each bound from the matching
   * R.id.tv_dateN. They are declared and looked up in the same order.
   */
  @NonNull
  public final CheckedTextView tvDate0;

  @NonNull
  public final CheckedTextView tvDate1;

  @NonNull
  public final CheckedTextView tvDate2;

  @NonNull
  public final CheckedTextView tvDate3;

  @NonNull
  public final CheckedTextView tvDate4;

  /**
   * The list child is looked up last, so a missing ListView is reported only when all five date
   * cells were found.
   */
  @NonNull
  public final ListView usertimepopwindowListview;

  private UsertimepopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView tvDate0, @NonNull CheckedTextView tvDate1,
      @NonNull CheckedTextView tvDate2, @NonNull CheckedTextView tvDate3,
      @NonNull CheckedTextView tvDate4, @NonNull ListView usertimepopwindowListview) {
    this.rootView = rootView;
    this.tvDate0 = tvDate0;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.usertimepopwindowListview = usertimepopwindowListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsertimepopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsertimepopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams during inflation; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.usertimepopwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsertimepopwindowBinding bind(@NonNull View rootView) {
    // The first missing required child aborts binding, reporting its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return. For example, if tv_date0 and tv_date1 are found but tv_date2 is not,
    // control lands after the block with id equal to R.id.tv_date2, and tv_date3, tv_date4 and the
    // list are never searched.
    missingId: {
      id = R.id.tv_date0;
      CheckedTextView tvDate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate0 == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      CheckedTextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      CheckedTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      CheckedTextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_date4;
      CheckedTextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.usertimepopwindow_listview;
      ListView usertimepopwindowListview = ViewBindings.findChildViewById(rootView, id);
      if (usertimepopwindowListview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException only when all children exist.
      return new UsertimepopwindowBinding((LinearLayout) rootView, tvDate0, tvDate1, tvDate2,
          tvDate3, tvDate4, usertimepopwindowListview);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the missing child, such as tv_date2, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
