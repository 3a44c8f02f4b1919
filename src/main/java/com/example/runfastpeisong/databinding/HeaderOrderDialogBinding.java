/*
 * Binds one inflated header_order_dialog view tree to typed fields: six LinearLayouts, twelve
 * TextViews and five plain Views found under its LinearLayout root. Every route to an instance
 * passes through bind. The inflate overloads create the layout, optionally attach it to a parent,
 * and forward the root to bind. bind resolves each of the twenty-three ids in a fixed sequence,
 * stops at the first absent one, and reports that id's resource name in a NullPointerException.
 * Otherwise it passes all the views to the private constructor, which stores them in final fields.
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
 * Final with a private constructor, so an instance can exist only after bind has found every
 * required view.
 */
public final class HeaderOrderDialogBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; its type matches the cast applied to the root in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCustomerAddress;

    @NonNull
    public final LinearLayout llCustomerDistance;

    @NonNull
    public final LinearLayout llCustomerName;

    @NonNull
    public final LinearLayout llGetDistance;

    @NonNull
    public final LinearLayout llNote;

    @NonNull
    public final LinearLayout llOrderPhoto;

    /**
     * These three and the two viewName fields are plain Views, so anything beyond View methods
     * needs an explicit cast by the caller.
     */
    @NonNull
    public final View noCustomerAddressView;

    @NonNull
    public final View noCustomerDistanceView;

    @NonNull
    public final View noGetDistanceView;

    @NonNull
    public final TextView tvCustomerAddress;

    @NonNull
    public final TextView tvCustomerDistance;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvGetAddress;

    @NonNull
    public final TextView tvGetDistance;

    @NonNull
    public final TextView tvGetName;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvOrderContent;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTradeNo;

    /**
     * viewNameBottom and viewNameTop are the last two lookups in bind, so they are reported as
     * missing only if every earlier id was found.
     */
    @NonNull
    public final View viewNameBottom;

    @NonNull
    public final View viewNameTop;

    /**
     * Stores references only and checks nothing; parameter order must line up with the call at the
     * end of bind, because adjacent parameters of the same type would accept swapped arguments
     * without a compile error.
     */
    private HeaderOrderDialogBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout llCustomerAddress,
                                     @NonNull LinearLayout llCustomerDistance,
                                     @NonNull LinearLayout llCustomerName,
                                     @NonNull LinearLayout llGetDistance,
                                     @NonNull LinearLayout llNote,
                                     @NonNull LinearLayout llOrderPhoto,
                                     @NonNull View noCustomerAddressView,
                                     @NonNull View noCustomerDistanceView,
                                     @NonNull View noGetDistanceView,
                                     @NonNull TextView tvCustomerAddress,
                                     @NonNull TextView tvCustomerDistance,
                                     @NonNull TextView tvCustomerName,
                                     @NonNull TextView tvFrom,
                                     @NonNull TextView tvGetAddress,
                                     @NonNull TextView tvGetDistance,
                                     @NonNull TextView tvGetName,
                                     @NonNull TextView tvNote,
                                     @NonNull TextView tvOrderContent,
                                     @NonNull TextView tvPhoto,
                                     @NonNull TextView tvTime,
                                     @NonNull TextView tvTradeNo,
                                     @NonNull View viewNameBottom,
                                     @NonNull View viewNameTop) {
        this.rootView = rootView;
        this.llCustomerAddress = llCustomerAddress;
        this.llCustomerDistance = llCustomerDistance;
        this.llCustomerName = llCustomerName;
        this.llGetDistance = llGetDistance;
        this.llNote = llNote;
        this.llOrderPhoto = llOrderPhoto;
        this.noCustomerAddressView = noCustomerAddressView;
        this.noCustomerDistanceView = noCustomerDistanceView;
        this.noGetDistanceView = noGetDistanceView;
        this.tvCustomerAddress = tvCustomerAddress;
        this.tvCustomerDistance = tvCustomerDistance;
        this.tvCustomerName = tvCustomerName;
        this.tvFrom = tvFrom;
        this.tvGetAddress = tvGetAddress;
        this.tvGetDistance = tvGetDistance;
        this.tvGetName = tvGetName;
        this.tvNote = tvNote;
        this.tvOrderContent = tvOrderContent;
        this.tvPhoto = tvPhoto;
        this.tvTime = tvTime;
        this.tvTradeNo = tvTradeNo;
        this.viewNameBottom = viewNameBottom;
        this.viewNameTop = viewNameTop;
    }

    /**
     * Returns the LinearLayout type instead of ViewBinding's declared View, which saves callers a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with a null parent and no attach; the root's layout_ attributes then
     * produce no LayoutParams until the caller places the view into a container.
     */
    @NonNull
    public static HeaderOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates a fresh view tree, so two calls yield two independent bindings with no
     * shared views.
     */
    @NonNull
    public static HeaderOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so inflate returns the header's own root; parent, when
        // given, is used only to create matching LayoutParams.
        View root = inflater.inflate(R.layout.header_order_dialog, parent, false);
        // A true flag with a null parent makes the addView call below fail, so callers asking for
        // attachment must pass a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so bind sees the same root whether or not it now
        // sits inside parent.
        return bind(root);
    }

    /**
     * rootView is cast to LinearLayout only in the final constructor call, so a root of another
     * class passes every lookup and then fails there with ClassCastException.
     */
    @NonNull
    public static HeaderOrderDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, once a break leaves the labeled block, it names the
        // view that was not found.
        int id;
        // A break from any check skips the return and lands on the exception code just after this
        // block.
        missingId: {
            // Lookup order decides which id is reported: with several ids missing, the earliest
            // one in this list wins.
            id = R.id.ll_customer_address;
            // findChildViewById yields null when no view with this id exists under rootView; a
            // view with the id but of another class fails the implicit cast with
            // ClassCastException rather than returning null.
            LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerAddress == null) {
                break missingId;
            }

            id = R.id.ll_customer_distance;
            LinearLayout llCustomerDistance = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerDistance == null) {
                break missingId;
            }

            id = R.id.ll_customer_name;
            LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerName == null) {
                break missingId;
            }

            id = R.id.ll_get_distance;
            LinearLayout llGetDistance = ViewBindings.findChildViewById(rootView, id);
            if (llGetDistance == null) {
                break missingId;
            }

            id = R.id.ll_note;
            LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
            if (llNote == null) {
                break missingId;
            }

            id = R.id.ll_order_photo;
            LinearLayout llOrderPhoto = ViewBindings.findChildViewById(rootView, id);
            if (llOrderPhoto == null) {
                break missingId;
            }

            // The next three lookups accept any View subclass, so only absence, never the class,
            // can make them fail.
            id = R.id.no_customer_address_view;
            View noCustomerAddressView = ViewBindings.findChildViewById(rootView, id);
            if (noCustomerAddressView == null) {
                break missingId;
            }

            id = R.id.no_customer_distance_view;
            View noCustomerDistanceView = ViewBindings.findChildViewById(rootView, id);
            if (noCustomerDistanceView == null) {
                break missingId;
            }

            id = R.id.no_get_distance_view;
            View noGetDistanceView = ViewBindings.findChildViewById(rootView, id);
            if (noGetDistanceView == null) {
                break missingId;
            }

            id = R.id.tv_customer_address;
            TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerAddress == null) {
                break missingId;
            }

            id = R.id.tv_customer_distance;
            TextView tvCustomerDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerDistance == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_get_address;
            TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvGetAddress == null) {
                break missingId;
            }

            id = R.id.tv_get_distance;
            TextView tvGetDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvGetDistance == null) {
                break missingId;
            }

            id = R.id.tv_get_name;
            TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
            if (tvGetName == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_order_content;
            TextView tvOrderContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderContent == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_trade_no;
            TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeNo == null) {
                break missingId;
            }

            // The final two lookups; a null here still reports its own id because id was set just
            // before each search.
            id = R.id.view_name_bottom;
            View viewNameBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewNameBottom == null) {
                break missingId;
            }

            id = R.id.view_name_top;
            View viewNameTop = ViewBindings.findChildViewById(rootView, id);
            if (viewNameTop == null) {
                break missingId;
            }

            // Only reached once all twenty-three lookups returned views.
            return new HeaderOrderDialogBinding((LinearLayout) rootView, llCustomerAddress,
                    llCustomerDistance, llCustomerName, llGetDistance, llNote, llOrderPhoto,
                    noCustomerAddressView, noCustomerDistanceView, noGetDistanceView, tvCustomerAddress,
                    tvCustomerDistance, tvCustomerName, tvFrom, tvGetAddress, tvGetDistance, tvGetName,
                    tvNote, tvOrderContent, tvPhoto, tvTime, tvTradeNo, viewNameBottom, viewNameTop);
        }
        // getResourceName maps the int id back to a package:type/entry string. For example, if
        // every id up to tv_note exists but tv_order_content does not, id still holds
        // R.id.tv_order_content and the message ends in id/tv_order_content.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException carrying the resource name, so the failure points at the
        // missing id rather than at a later null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
