/*
 * Gives typed, non-null access to the fragment_scan layout: a RelativeLayout root holding a
 * ScanQrView and a CheckedTextView named tvLighter. inflate builds the tree, bind resolves both
 * views by id, and the private constructor stores them unchanged.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.ScanQrView;

public final class FragmentScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScanQrView scanView;

    @NonNull
    public final CheckedTextView tvLighter;

    /**
     * Only bind calls this, after both lookups succeed.
     */
    private FragmentScanBinding(@NonNull RelativeLayout rootView, @NonNull ScanQrView scanView,
            @NonNull CheckedTextView tvLighter) {
        this.rootView = rootView;
        this.scanView = scanView;
        this.tvLighter = tvLighter;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that root is the inflated layout, not parent. Attaching, if asked for,
        // is done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanBinding bind(@NonNull View rootView) {
        int id;
        
        // scanView is checked before tv_lighter, so a layout lacking both reports only scanView.
        id = R.id.scanView;
        ScanQrView scanView = ViewBindings.findChildViewById(rootView, id);
        if (scanView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_lighter;
        CheckedTextView tvLighter = ViewBindings.findChildViewById(rootView, id);
        if (tvLighter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Root is cast to RelativeLayout last; another root type throws ClassCastException after
        // both lookups pass.
        return new FragmentScanBinding((RelativeLayout) rootView, scanView, tvLighter);
    }
}
