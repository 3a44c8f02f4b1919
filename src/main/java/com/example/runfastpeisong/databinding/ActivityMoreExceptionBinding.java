/*
 * Binds the activity_more_exception layout, whose root is a ConstraintLayout, to a list field and
 * to a binding for a nested header view. inflate builds the tree and passes its root to bind. bind
 * finds lv_exception, then view_top, wraps view_top with LayoutHeadBarBinding.bind, and only then
 * constructs the object. A missing id ends in a NullPointerException naming that id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyListView;

public final class ActivityMoreExceptionBinding implements ViewBinding {
   @NonNull
   public final MyListView lvException;

   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Holds a binding rather than a View, so the header's children are reached through this object.
    */
   @NonNull
   public final LayoutHeadBarBinding viewTop;

   private ActivityMoreExceptionBinding(@NonNull ConstraintLayout rootView, @NonNull MyListView lvException,
         @NonNull LayoutHeadBarBinding viewTop) {
      this.rootView = rootView;
      this.lvException = lvException;
      this.viewTop = viewTop;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityMoreExceptionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMoreExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // attachToRoot is false so that the layout's own root comes back for bind, even when a
      // parent is given.
      View root = inflater.inflate(R.layout.activity_more_exception, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityMoreExceptionBinding bind(@NonNull View rootView) {
      // The first missing view breaks out of the block with its id left in "id".
      int id;
      missingId: {
         id = R.id.lv_exception;
         MyListView lvException = (MyListView) ViewBindings.findChildViewById(rootView, id);
         if (lvException == null) {
            break missingId;
         }

         id = R.id.view_top;
         View viewTop = ViewBindings.findChildViewById(rootView, id);
         // When view_top is null, control leaves the block without a break, and id still holds
         // view_top for the error message.
         if (viewTop != null) {
            LayoutHeadBarBinding binding__viewTop = LayoutHeadBarBinding.bind(viewTop);
            return new ActivityMoreExceptionBinding((ConstraintLayout) rootView, lvException, binding__viewTop);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
