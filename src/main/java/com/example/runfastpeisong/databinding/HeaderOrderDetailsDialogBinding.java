/*
 * Wraps one inflated header_order_details_dialog view tree and gives callers typed, named
 * references to nineteen of its descendant views, so each view is looked up only once. Every
 * instance comes from bind. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required id under that root in a fixed order, then either builds the object
 * or throws an exception naming the first id it could not find. All fields are assigned once in
 * the private constructor and never reassigned.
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

/**
 * Final, with a private constructor, so the static inflate and bind methods are the only way to
 * get an instance, and every instance has passed the null checks in bind.
 */
public final class HeaderOrderDetailsDialogBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; typed LinearLayout because bind casts the root
     * to that class before constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so only View members such as visibility are reachable without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llOrderContent;

    @NonNull
    public final LinearLayout llOrderFromDetail;

    @NonNull
    public final LinearLayout llOrderId;

    @NonNull
    public final LinearLayout llOrderNote;

    @NonNull
    public final LinearLayout llOrderPhoto;

    @NonNull
    public final LinearLayout llOrderTime;

    @NonNull
    public final TextView tvCustomerAddress;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvGetAddress;

    @NonNull
    public final TextView tvGetName;

    @NonNull
    public final TextView tvOrderContent;

    @NonNull
    public final TextView tvOrderFromDetail;

    @NonNull
    public final TextView tvOrderNote;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPayOffline;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvTradeNo;

    /**
     * Performs no checks of its own and relies on bind having rejected every null. Many parameters
     * share the same type, so arguments passed out of order would still compile and silently bind
     * the wrong view to a field.
     */
    private HeaderOrderDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull View line,
                                            @NonNull LinearLayout llContent, @NonNull LinearLayout llOrderContent,
                                            @NonNull LinearLayout llOrderFromDetail, @NonNull LinearLayout llOrderId,
                                            @NonNull LinearLayout llOrderNote, @NonNull LinearLayout llOrderPhoto,
                                            @NonNull LinearLayout llOrderTime, @NonNull TextView tvCustomerAddress,
                                            @NonNull TextView tvCustomerName, @NonNull TextView tvGetAddress,
                                            @NonNull TextView tvGetName, @NonNull TextView tvOrderContent,
                                            @NonNull TextView tvOrderFromDetail, @NonNull TextView tvOrderNote,
                                            @NonNull TextView tvOrderTime, @NonNull TextView tvPayOffline,
                                            @NonNull TextView tvPhoto, @NonNull TextView tvTradeNo) {
        this.rootView = rootView;
        this.line = line;
        this.llContent = llContent;
        this.llOrderContent = llOrderContent;
        this.llOrderFromDetail = llOrderFromDetail;
        this.llOrderId = llOrderId;
        this.llOrderNote = llOrderNote;
        this.llOrderPhoto = llOrderPhoto;
        this.llOrderTime = llOrderTime;
        this.tvCustomerAddress = tvCustomerAddress;
        this.tvCustomerName = tvCustomerName;
        this.tvGetAddress = tvGetAddress;
        this.tvGetName = tvGetName;
        this.tvOrderContent = tvOrderContent;
        this.tvOrderFromDetail = tvOrderFromDetail;
        this.tvOrderNote = tvOrderNote;
        this.tvOrderTime = tvOrderTime;
        this.tvPayOffline = tvPayOffline;
        this.tvPhoto = tvPhoto;
        this.tvTradeNo = tvTradeNo;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). With no parent, LayoutInflater does not turn
     * the root's layout_ attributes into LayoutParams, and the returned root is attached nowhere
     * until the caller adds it.
     */
    @NonNull
    public static HeaderOrderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderOrderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams that fit it, but attach is
        // always false so the call returns the layout's own root rather than the parent;
        // attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.header_order_details_dialog, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the same root that was just added, so getRoot() returns the
        // view now inside parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere. rootView must be a LinearLayout, or the cast in
     * the final constructor call throws ClassCastException, and that happens only after every
     * lookup has succeeded.
     */
    @NonNull
    public static HeaderOrderDetailsDialogBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break the code below the block
        // knows which view was missing.
        int id;
        // Any break jumps straight to the throw after this block; the block itself can only end by
        // returning.
        missingId: {
            // Lookups run in the order written, so when several ids are absent only the first in
            // this sequence is reported.
            id = R.id.line;
            // findChildViewById returns null when nothing with this id exists under rootView. Its
            // result is cast to the variable's type, so a view of another class under this id
            // throws ClassCastException instead of reaching the null check.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_order_content;
            LinearLayout llOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (llOrderContent == null) {
                break missingId;
            }

            id = R.id.ll_order_from_detail;
            LinearLayout llOrderFromDetail = ViewBindings.findChildViewById(rootView, id);
            if (llOrderFromDetail == null) {
                break missingId;
            }

            id = R.id.ll_order_id;
            LinearLayout llOrderId = ViewBindings.findChildViewById(rootView, id);
            if (llOrderId == null) {
                break missingId;
            }

            id = R.id.ll_order_note;
            LinearLayout llOrderNote = ViewBindings.findChildViewById(rootView, id);
            if (llOrderNote == null) {
                break missingId;
            }

            id = R.id.ll_order_photo;
            LinearLayout llOrderPhoto = ViewBindings.findChildViewById(rootView, id);
            if (llOrderPhoto == null) {
                break missingId;
            }

            id = R.id.ll_order_time;
            LinearLayout llOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (llOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_customer_address;
            TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerAddress == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_get_address;
            TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvGetAddress == null) {
                break missingId;
            }

            id = R.id.tv_get_name;
            TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
            if (tvGetName == null) {
                break missingId;
            }

            id = R.id.tv_order_content;
            TextView tvOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderContent == null) {
                break missingId;
            }

            id = R.id.tv_order_from_detail;
            TextView tvOrderFromDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderFromDetail == null) {
                break missingId;
            }

            id = R.id.tv_order_note;
            TextView tvOrderNote = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNote == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_offline;
            TextView tvPayOffline = ViewBindings.findChildViewById(rootView, id);
            if (tvPayOffline == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_trade_no;
            TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeNo == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null views.
            return new HeaderOrderDetailsDialogBinding((LinearLayout) rootView, line, llContent,
                    llOrderContent, llOrderFromDetail, llOrderId, llOrderNote, llOrderPhoto, llOrderTime,
                    tvCustomerAddress, tvCustomerName, tvGetAddress, tvGetName, tvOrderContent,
                    tvOrderFromDetail, tvOrderNote, tvOrderTime, tvPayOffline, tvPhoto, tvTradeNo);
        }
        // getResourceName turns the int id back into a package:type/entry name. For example, if
        // line through ll_order_id all exist but ll_order_note does not, id still holds
        // R.id.ll_order_note and the message ends in id/ll_order_note.
        String missingId = rootView.getResources().getResourceName(id);
        // Signalled as NullPointerException, so a caller catching only other exception types will
        // not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
