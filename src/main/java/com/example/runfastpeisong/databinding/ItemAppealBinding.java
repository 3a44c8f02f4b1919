/*
 * Gives callers typed, ready-found references to the seven child views of the item_appeal layout,
 * so they do not have to look each one up. Both inflate overloads build the layout and pass its
 * root to bind. bind finds every required child by id, or throws, and then calls the private
 * constructor. Callers that inflated the layout themselves can call bind directly. All fields are
 * final and set once, so an instance always refers to the same views.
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

public final class ItemAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAppealTime;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final View viewLine;

  private ItemAppealBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvAppealTime, @NonNull TextView tvCategoryDesc, @NonNull TextView tvMoney,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvAppealTime = tvAppealTime;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no LayoutParams from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the item root itself, not the parent; a
    // non-null parent still supplies LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_appeal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null, so reaching the return
    // proves all seven views exist. Example: if tv_money is absent, id still equals R.id.tv_money
    // at the break, and the exception names that id.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal_time;
      TextView tvAppealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTime == null) {
        break missingId;
      }

      id = R.id.tv_category_desc;
      TextView tvCategoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast means bind accepts only a root that is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAppealBinding((LinearLayout) rootView, llContent, tvAppealTime, tvCategoryDesc,
          tvMoney, tvStatus, tvStatusDesc, viewLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
