/*
 * Wraps one inflated hoder_path_order_dialog tree, holding an ImageView and five TextViews found
 * under its LinearLayout root. inflate creates the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up the six ids in order and either builds the object or
 * throws an exception naming the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class HoderPathOrderDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only non-text child held here; callers can set drawables on it without a cast.
     */
    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvGetInfo;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    /**
     * Private and unchecked, so a non-null set of views is guaranteed only by bind; the five
     * TextView parameters can be swapped without a compile error.
     */
    private HoderPathOrderDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
                                        @NonNull TextView tvGet, @NonNull TextView tvGetInfo,
                                        @NonNull TextView tvIndex, @NonNull TextView tvTime,
                                        @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.tvGet = tvGet;
        this.tvGetInfo = tvGetInfo;
        this.tvIndex = tvIndex;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    /**
     * Returns the root as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HoderPathOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HoderPathOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; parent only supplies
        // LayoutParams, and attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.hoder_path_order_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be a LinearLayout, checked only by the cast after all six lookups succeed.
     */
    @NonNull
    public static HoderPathOrderDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that a break reports exactly this view; ids are
            // checked in the order written.
            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tvGet;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tvGetInfo;
            TextView tvGetInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGetInfo == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only with all six views found.
            return new HoderPathOrderDialogBinding((LinearLayout) rootView, ivState, tvGet, tvGetInfo,
                    tvIndex, tvTime, tvType);
        }
        // Turns the int id into its package:type/entry resource name; if tvIndex is the first
        // missing id, the message ends in id/tvIndex.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
