/*
 * Gives typed access to the view_detail_notify layout: inflate builds the view tree and hands it
 * to bind, which finds four OrderDetailCommonView children by id and, only when all four exist,
 * passes them with the LinearLayout root to the private constructor. Both inflate overloads end in
 * bind, so any instance holds all four children. The fields are final and set once, so callers
 * read them and getRoot() with no further setup.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailCommonView vNoteArtificial;

  @NonNull
  public final OrderDetailCommonView vNoteIm;

  @NonNull
  public final OrderDetailCommonView vNoteMessage;

  @NonNull
  public final OrderDetailCommonView vNoteVoice;

  private ViewDetailNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCommonView vNoteArtificial, @NonNull OrderDetailCommonView vNoteIm,
      @NonNull OrderDetailCommonView vNoteMessage, @NonNull OrderDetailCommonView vNoteVoice) {
    this.rootView = rootView;
    this.vNoteArtificial = vNoteArtificial;
    this.vNoteIm = vNoteIm;
    this.vNoteMessage = vNoteMessage;
    this.vNoteVoice = vNoteVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and stays
    // detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater can still build layout
    // params from parent while attaching happens in the check below; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_detail_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailNotifyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.v_note_artificial;
      OrderDetailCommonView vNoteArtificial = ViewBindings.findChildViewById(rootView, id);
      if (vNoteArtificial == null) {
        break missingId;
      }

      id = R.id.v_note_im;
      OrderDetailCommonView vNoteIm = ViewBindings.findChildViewById(rootView, id);
      if (vNoteIm == null) {
        break missingId;
      }

      id = R.id.v_note_message;
      OrderDetailCommonView vNoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (vNoteMessage == null) {
        break missingId;
      }

      id = R.id.v_note_voice;
      OrderDetailCommonView vNoteVoice = ViewBindings.findChildViewById(rootView, id);
      if (vNoteVoice == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ViewDetailNotifyBinding((LinearLayout) rootView, vNoteArtificial, vNoteIm,
          vNoteMessage, vNoteVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
