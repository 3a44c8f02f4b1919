/*
 * Gives typed, non-null access to the views of the fragment_rank_leaderboard layout. These are a
 * LinearLayout root, a RecyclerView, and three numbered top slots, each with a circular image and
 * name, value and unit text views. Either inflate overload builds the tree and hands it to bind.
 * bind looks up every child by id, throws on the first one that is absent, and passes all of them
 * to the private constructor. An instance holds only these view references, and none of them
 * changes after construction.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fragment_rank_leaderboard.xml 视图绑定
 */
public final class FragmentRankLeaderboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Slots 1 to 3 each follow the same pattern of image, name, value and unit. Every view is
     * non-null because bind throws before the constructor runs if any lookup fails.
     */
    @NonNull
    public final CircleImageView ivTop1;

    @NonNull
    public final CircleImageView ivTop2;

    @NonNull
    public final CircleImageView ivTop3;

    /**
     * Found through the id recycler_view, which other bindings in this package also use. An id is
     * only searched for inside the tree handed to bind, so the shared name does not clash.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTop1Name;

    @NonNull
    public final TextView tvTop1Unit;

    @NonNull
    public final TextView tvTop1Value;

    @NonNull
    public final TextView tvTop2Name;

    @NonNull
    public final TextView tvTop2Unit;

    @NonNull
    public final TextView tvTop2Value;

    @NonNull
    public final TextView tvTop3Name;

    @NonNull
    public final TextView tvTop3Unit;

    @NonNull
    public final TextView tvTop3Value;

    /**
     * Private, so bind is the only way to build an instance. The nine TextView parameters share
     * one type, so a reordered argument in bind would still compile but wire, say, tvTop2Value
     * into the tvTop2Unit field. Keep this order and the call in bind in step.
     */
    private FragmentRankLeaderboardBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivTop1,
            @NonNull CircleImageView ivTop2,
            @NonNull CircleImageView ivTop3,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTop1Name,
            @NonNull TextView tvTop1Unit,
            @NonNull TextView tvTop1Value,
            @NonNull TextView tvTop2Name,
            @NonNull TextView tvTop2Unit,
            @NonNull TextView tvTop2Value,
            @NonNull TextView tvTop3Name,
            @NonNull TextView tvTop3Unit,
            @NonNull TextView tvTop3Value) {
        this.rootView = rootView;
        this.ivTop1 = ivTop1;
        this.ivTop2 = ivTop2;
        this.ivTop3 = ivTop3;
        this.recyclerView = recyclerView;
        this.tvTop1Name = tvTop1Name;
        this.tvTop1Unit = tvTop1Unit;
        this.tvTop1Value = tvTop1Value;
        this.tvTop2Name = tvTop2Name;
        this.tvTop2Unit = tvTop2Unit;
        this.tvTop2Value = tvTop2Value;
        this.tvTop3Name = tvTop3Name;
        this.tvTop3Unit = tvTop3Unit;
        this.tvTop3Value = tvTop3Value;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is neither attached nor given layout params
        // generated from a parent; the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is always told not to attach, because when attaching it returns the
        // parent instead of the inflated layout, and bind needs the layout's own root. The parent
        // is still passed so layout params can be generated for the root.
        View root = inflater.inflate(R.layout.fragment_rank_leaderboard, parent, false);
        // Precondition: attachToParent true requires a non-null parent, because addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankLeaderboardBinding bind(@NonNull View rootView) {
        // Reused for every lookup, so the message built on a failure names exactly the id just
        // checked.
        int id;
        
        // Lookups run in this fixed order and stop at the first miss. If both iv_top2 and
        // tv_top3_name were absent, only iv_top2 would appear in the message, which
        // getResourceName renders as package:type/entry.
        id = R.id.iv_top1;
        // findChildViewById is generic and its result is cast to the declared type at this
        // assignment. A view with the right id but another class therefore fails with
        // ClassCastException here, not with the NullPointerException below.
        CircleImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
        if (ivTop1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_top2;
        CircleImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
        if (ivTop2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_top3;
        CircleImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
        if (ivTop3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top1_name;
        TextView tvTop1Name = ViewBindings.findChildViewById(rootView, id);
        if (tvTop1Name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top1_unit;
        TextView tvTop1Unit = ViewBindings.findChildViewById(rootView, id);
        if (tvTop1Unit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top1_value;
        TextView tvTop1Value = ViewBindings.findChildViewById(rootView, id);
        if (tvTop1Value == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top2_name;
        TextView tvTop2Name = ViewBindings.findChildViewById(rootView, id);
        if (tvTop2Name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top2_unit;
        TextView tvTop2Unit = ViewBindings.findChildViewById(rootView, id);
        if (tvTop2Unit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top2_value;
        TextView tvTop2Value = ViewBindings.findChildViewById(rootView, id);
        if (tvTop2Value == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top3_name;
        TextView tvTop3Name = ViewBindings.findChildViewById(rootView, id);
        if (tvTop3Name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top3_unit;
        TextView tvTop3Unit = ViewBindings.findChildViewById(rootView, id);
        if (tvTop3Unit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_top3_value;
        TextView tvTop3Value = ViewBindings.findChildViewById(rootView, id);
        if (tvTop3Value == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast comes last, after all thirteen child lookups succeed; a root that is not a
        // LinearLayout throws ClassCastException here.
        return new FragmentRankLeaderboardBinding((LinearLayout) rootView, ivTop1, ivTop2, ivTop3, recyclerView,
                tvTop1Name, tvTop1Unit, tvTop1Value, tvTop2Name, tvTop2Unit, tvTop2Value,
                tvTop3Name, tvTop3Unit, tvTop3Value);
    }
}
