/*
 * Binds the phone-number-change form under a ConstraintLayout root, including an included head bar
 * that gets its own nested binding. inflate builds the tree from the layout resource and passes
 * the root to bind. bind checks each child id in order and, for the head bar, hands the found view
 * to LayoutHeadBarBinding.bind before continuing. An instance is built only when every lookup,
 * including the nested one, succeeds.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etNewPhone2;

  @NonNull
  public final EditText etPasswd;

  /**
   * A nested binding for the included head bar layout rather than a View. The head bar's own
   * widgets are reached through it, and its root through hand.getRoot().
   */
  @NonNull
  public final LayoutHeadBarBinding hand;

  @NonNull
  public final ImageView ivCode;

  /**
   * A TextView under the textView11 id; bind requires it like any other child.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvForget;

  /**
   * Receives the already-built nested head bar binding, not the raw view found under hand.
   */
  private ActivityChangePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOk, @NonNull EditText editTextPhone, @NonNull EditText etCode,
      @NonNull EditText etNewPhone, @NonNull EditText etNewPhone2, @NonNull EditText etPasswd,
      @NonNull LayoutHeadBarBinding hand, @NonNull ImageView ivCode, @NonNull TextView textView11,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.editTextPhone = editTextPhone;
    this.etCode = etCode;
    this.etNewPhone = etNewPhone;
    this.etNewPhone2 = etNewPhone2;
    this.etPasswd = etPasswd;
    this.hand = hand;
    this.ivCode = ivCode;
    this.textView11 = textView11;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only influences layout params during inflation. A true attachToParent
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks btOk through etPasswd, then hand, then ivCode, textView11 and tvForget. The first
    // absent id ends the search.
    missingId: {
      id = R.id.btOk;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNewPhone;
      EditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.etNewPhone2;
      EditText etNewPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone2 == null) {
        break missingId;
      }

      id = R.id.etPasswd;
      EditText etPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etPasswd == null) {
        break missingId;
      }

      id = R.id.hand;
      // The include is looked up as a plain View because its concrete type comes from the included
      // layout's own root.
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      // Binding the head bar here means a missing view inside it throws from
      // LayoutHeadBarBinding.bind with that inner id, before ivCode, textView11 and tvForget are
      // checked.
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's top element to be one; otherwise
      // ClassCastException follows even with all children present.
      return new ActivityChangePhoneNumberBinding((ConstraintLayout) rootView, btOk, editTextPhone,
          etCode, etNewPhone, etNewPhone2, etPasswd, binding_hand, ivCode, textView11, tvForget);
    }
    // Names the failed id in full, for example com.example.runfastpeisong:id/ivCode, so the thrown
    // message points at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
