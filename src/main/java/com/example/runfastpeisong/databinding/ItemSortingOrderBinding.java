/*
 * Binds an item_sorting_order card holding a button, two images, a LinearLayout, a RelativeLayout
 * and five text views, ten id-bearing children in all. The inflate overloads build the layout and
 * pass its root to bind. bind looks up each child in a fixed order and builds the binding only
 * when none is missing. The private constructor just stores the references in final fields, and
 * getRoot exposes the CardView root.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemSortingOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnMarkBasket;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvNameAndTel;

  @NonNull
  public final TextView tvZone;

  /**
   * Called only from bind once all ten lookups have succeeded, so every field is non-null.
   */
  private ItemSortingOrderBinding(@NonNull CardView rootView, @NonNull Button btnMarkBasket,
      @NonNull ImageView ivException, @NonNull ImageView ivSelect, @NonNull LinearLayout ll1,
      @NonNull RelativeLayout rlSelect, @NonNull TextView tvAddress, @NonNull TextView tvId,
      @NonNull TextView tvMerchantName, @NonNull TextView tvNameAndTel, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.btnMarkBasket = btnMarkBasket;
    this.ivException = ivException;
    this.ivSelect = ivSelect;
    this.ll1 = ll1;
    this.rlSelect = rlSelect;
    this.tvAddress = tvAddress;
    this.tvId = tvId;
    this.tvMerchantName = tvMerchantName;
    this.tvNameAndTel = tvNameAndTel;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card is detached and its layout_ attributes are not applied until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false makes the inflater return the card root for bind.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sorting_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortingOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup starts with btn_mark_basket and ends with tv_zone. For example, if everything up
    // to tv_address is found but tv_id is absent, id holds R.id.tv_id when the block is left, and
    // the later children are never searched.
    missingId: {
      id = R.id.btn_mark_basket;
      Button btnMarkBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkBasket == null) {
        break missingId;
      }

      id = R.id.iv_exception;
      ImageView ivException = ViewBindings.findChildViewById(rootView, id);
      if (ivException == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_name_and_tel;
      TextView tvNameAndTel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTel == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a CardView, even when every child
      // was found.
      return new ItemSortingOrderBinding((CardView) rootView, btnMarkBasket, ivException, ivSelect,
          ll1, rlSelect, tvAddress, tvId, tvMerchantName, tvNameAndTel, tvZone);
    }
    // Converts the int id to a name of the form package:id/tv_id so the exception message reads as
    // text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
