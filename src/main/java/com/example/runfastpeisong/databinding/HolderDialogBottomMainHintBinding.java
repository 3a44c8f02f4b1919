/*
 * Binds one inflated holder_dialog_bottom_main_hint tree, whose root is a ConstraintLayout rather
 * than a LinearLayout, and holds an ImageView and three TextViews from under it. Both inflate
 * overloads inflate the layout and forward its root to bind. bind checks the four ids in sequence
 * and builds the object only when all of them are found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class HolderDialogBottomMainHintBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout, matching both the cast in bind and the covariant return of getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Named after its layout id as it stands; held as an ImageView, so a view of another class
     * under that id fails with ClassCastException during bind.
     */
    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvTitle;

    private HolderDialogBottomMainHintBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView imageView7,
                                              @NonNull TextView tvContent,
                                              @NonNull TextView tvSetting,
                                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageView7 = imageView7;
        this.tvContent = tvContent;
        this.tvSetting = tvSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderDialogBottomMainHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderDialogBottomMainHintBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the layout root is returned; when attachToParent
        // is true it is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.holder_dialog_bottom_main_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderDialogBottomMainHintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is assigned before its lookup; the first null found breaks to the throw with
            // that id still stored.
            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after all
            // four lookups have passed.
            return new HolderDialogBottomMainHintBinding((ConstraintLayout) rootView, imageView7,
                    tvContent, tvSetting, tvTitle);
        }
        // For example, if imageView7 and tvContent exist but tvSetting does not, the message ends
        // in the entry name tvSetting, taken from getResourceName's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
