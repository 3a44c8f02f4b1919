/*
 * Gives typed, non-null access to the fragment_sorting_staff layout: a RelativeLayout root with a
 * RecyclerView and a swipe-refresh container. inflate produces the tree, bind looks up both views
 * by id and fails on the first missing one, and the private constructor keeps the results
 * unchanged.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Its ids and root type match the other two sorting bindings, so bind accepts any tree that has
 * these ids with these classes.
 */
public final class FragmentSortingStaffBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentSortingStaffBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSortingStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach; the caller is responsible for placing the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSortingStaffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is never requested from LayoutInflater, so root is the layout itself. When
        // attachToParent is true, addView is called on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_sorting_staff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSortingStaffBinding bind(@NonNull View rootView) {
        int id;
        
        id = R.id.recycler_view;
        // Checked first, so if this id and refresh_layout are both missing, the message reports
        // only recycler_view.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.refresh_layout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast to RelativeLayout is the final step; a different root type throws
        // ClassCastException after both lookups succeed.
        return new FragmentSortingStaffBinding((RelativeLayout) rootView, recyclerView, refreshLayout);
    }
}
