/*
 * Binds layout activity_mypopwindow, exposing ten CheckedTextView fields, an EditText and a
 * TextView so callers reach them without id lookups. Both inflate overloads build the tree
 * unattached and pass its root to bind, which also serves trees inflated elsewhere. bind resolves
 * the twelve ids in a fixed order and constructs the binding only when all are found; otherwise it
 * throws NullPointerException naming the first missing resource. No listeners or state are set up
 * here; checked states and text are left to the code that uses the fields.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityMypopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The pop fields follow the string order of their ids, so pop10 sits between pop1 and pop2; the
   * constructor and bind use the same order, and swapping two same-typed arguments would compile
   * yet bind the wrong views.
   */
  @NonNull
  public final CheckedTextView pop1;

  @NonNull
  public final CheckedTextView pop10;

  @NonNull
  public final CheckedTextView pop2;

  @NonNull
  public final CheckedTextView pop3;

  @NonNull
  public final CheckedTextView pop4;

  @NonNull
  public final CheckedTextView pop5;

  @NonNull
  public final CheckedTextView pop6;

  @NonNull
  public final CheckedTextView pop7;

  @NonNull
  public final CheckedTextView pop8;

  @NonNull
  public final CheckedTextView pop9;

  /**
   * The one editable view, typed EditText so its input can be read without a cast.
   */
  @NonNull
  public final EditText popEdittext;

  @NonNull
  public final TextView popShoudong;

  /**
   * Private; bind is the only caller, passing views already checked for null.
   */
  private ActivityMypopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView pop1, @NonNull CheckedTextView pop10, @NonNull CheckedTextView pop2,
      @NonNull CheckedTextView pop3, @NonNull CheckedTextView pop4, @NonNull CheckedTextView pop5,
      @NonNull CheckedTextView pop6, @NonNull CheckedTextView pop7, @NonNull CheckedTextView pop8,
      @NonNull CheckedTextView pop9, @NonNull EditText popEdittext,
      @NonNull TextView popShoudong) {
    this.rootView = rootView;
    this.pop1 = pop1;
    this.pop10 = pop10;
    this.pop2 = pop2;
    this.pop3 = pop3;
    this.pop4 = pop4;
    this.pop5 = pop5;
    this.pop6 = pop6;
    this.pop7 = pop7;
    this.pop8 = pop8;
    this.pop9 = pop9;
    this.popEdittext = popEdittext;
    this.popShoudong = popShoudong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent goes to the inflater only for layout params; attachToParent true requires parent to be
   * non-null, since it is then used directly.
   */
  @NonNull
  public static ActivityMypopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mypopwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException once all
   * twelve lookups have passed.
   */
  @NonNull
  public static ActivityMypopwindowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pop_1;
      CheckedTextView pop1 = ViewBindings.findChildViewById(rootView, id);
      if (pop1 == null) {
        break missingId;
      }

      // pop_10 is checked second, so if both pop_10 and pop_2 are missing, the error names pop_10.
      id = R.id.pop_10;
      CheckedTextView pop10 = ViewBindings.findChildViewById(rootView, id);
      if (pop10 == null) {
        break missingId;
      }

      id = R.id.pop_2;
      CheckedTextView pop2 = ViewBindings.findChildViewById(rootView, id);
      if (pop2 == null) {
        break missingId;
      }

      id = R.id.pop_3;
      CheckedTextView pop3 = ViewBindings.findChildViewById(rootView, id);
      if (pop3 == null) {
        break missingId;
      }

      id = R.id.pop_4;
      CheckedTextView pop4 = ViewBindings.findChildViewById(rootView, id);
      if (pop4 == null) {
        break missingId;
      }

      id = R.id.pop_5;
      CheckedTextView pop5 = ViewBindings.findChildViewById(rootView, id);
      if (pop5 == null) {
        break missingId;
      }

      id = R.id.pop_6;
      CheckedTextView pop6 = ViewBindings.findChildViewById(rootView, id);
      if (pop6 == null) {
        break missingId;
      }

      id = R.id.pop_7;
      CheckedTextView pop7 = ViewBindings.findChildViewById(rootView, id);
      if (pop7 == null) {
        break missingId;
      }

      id = R.id.pop_8;
      CheckedTextView pop8 = ViewBindings.findChildViewById(rootView, id);
      if (pop8 == null) {
        break missingId;
      }

      id = R.id.pop_9;
      CheckedTextView pop9 = ViewBindings.findChildViewById(rootView, id);
      if (pop9 == null) {
        break missingId;
      }

      id = R.id.pop_edittext;
      EditText popEdittext = ViewBindings.findChildViewById(rootView, id);
      if (popEdittext == null) {
        break missingId;
      }

      id = R.id.pop_shoudong;
      TextView popShoudong = ViewBindings.findChildViewById(rootView, id);
      if (popShoudong == null) {
        break missingId;
      }

      // Each of the twelve lookups has succeeded by the time control gets here.
      return new ActivityMypopwindowBinding((LinearLayout) rootView, pop1, pop10, pop2, pop3, pop4,
          pop5, pop6, pop7, pop8, pop9, popEdittext, popShoudong);
    }
    // getResourceName maps the int id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
