/*
 * Binds the agreement screen: a LinearLayout holding a head bar and a WebView. The head bar is not
 * held as a plain View but wrapped in a LayoutHeadBarBinding, the same type the Alipay setting
 * screen uses, so its children are reached through rlHead. bind finds rl_head, builds that nested
 * binding, and then finds webview. It throws a NullPointerException naming whichever ID is missing
 * first.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBarBinding rlHead;

  @NonNull
  public final WebView webview;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding rlHead, @NonNull WebView webview) {
    this.rootView = rootView;
    this.rlHead = rlHead;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. It is added to the parent
    // below only if requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_head;
      View rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }
      // Runs before the webview lookup, so anything thrown inside the nested bind comes out before
      // a missing webview could be reported.
      LayoutHeadBarBinding binding_rlHead = LayoutHeadBarBinding.bind(rlHead);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityAgreementBinding((LinearLayout) rootView, binding_rlHead, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
