/*
 * Wraps the activity_center_multi_scan layout, giving callers typed final fields for its
 * RelativeLayout root and eighteen child views, including a ScanQrView, four ImageViews, five
 * LinearLayouts and six TextViews. Control runs from either inflate overload, which builds the
 * tree, into bind. bind looks up the children one by one in a fixed order and only then calls the
 * private constructor. If any lookup returns null, no binding is created and bind throws instead,
 * so every field of a live binding is non-null and set exactly once.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.ScanQrView;

public final class ActivityCenterMultiScanBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivLighter;

  @NonNull
  public final ImageView ivMultiScan;

  @NonNull
  public final ImageView ivSingleScan;

  @NonNull
  public final LinearLayout llModeCustomer;

  @NonNull
  public final LinearLayout llModeMulti;

  @NonNull
  public final LinearLayout llModeSingle;

  @NonNull
  public final LinearLayout llModes;

  @NonNull
  public final LinearLayout llMultiScanResult;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Its layout ID is the camel-case scanView rather than the snake_case used by every other ID
   * here, so renaming it in the layout means changing R.id.scanView in bind as well.
   */
  @NonNull
  public final ScanQrView scanView;

  @NonNull
  public final TextView tvCheckMultiScanResult;

  @NonNull
  public final TextView tvInput;

  /**
   * The three count TextViews are resolved from tv_scan_multi_count, tv_scan_multi_fail_count and
   * tv_scan_multi_suc_count. Swapping those IDs in the layout would quietly swap what each field
   * points to, since bind matches by ID only.
   */
  @NonNull
  public final TextView tvScanMultiCount;

  @NonNull
  public final TextView tvScanMultiFailCount;

  @NonNull
  public final TextView tvScanMultiSucCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share a type (four ImageViews, five LinearLayouts, six TextViews), so the
   * call at the end of bind must keep this exact order. A reordered call would still compile but
   * would bind views to the wrong fields.
   */
  private ActivityCenterMultiScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView ivCustomer, @NonNull ImageView ivLighter,
      @NonNull ImageView ivMultiScan, @NonNull ImageView ivSingleScan,
      @NonNull LinearLayout llModeCustomer, @NonNull LinearLayout llModeMulti,
      @NonNull LinearLayout llModeSingle, @NonNull LinearLayout llModes,
      @NonNull LinearLayout llMultiScanResult, @NonNull RelativeLayout rlHeader,
      @NonNull ScanQrView scanView, @NonNull TextView tvCheckMultiScanResult,
      @NonNull TextView tvInput, @NonNull TextView tvScanMultiCount,
      @NonNull TextView tvScanMultiFailCount, @NonNull TextView tvScanMultiSucCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCustomer = ivCustomer;
    this.ivLighter = ivLighter;
    this.ivMultiScan = ivMultiScan;
    this.ivSingleScan = ivSingleScan;
    this.llModeCustomer = llModeCustomer;
    this.llModeMulti = llModeMulti;
    this.llModeSingle = llModeSingle;
    this.llModes = llModes;
    this.llMultiScanResult = llMultiScanResult;
    this.rlHeader = rlHeader;
    this.scanView = scanView;
    this.tvCheckMultiScanResult = tvCheckMultiScanResult;
    this.tvInput = tvInput;
    this.tvScanMultiCount = tvScanMultiCount;
    this.tvScanMultiFailCount = tvScanMultiFailCount;
    this.tvScanMultiSucCount = tvScanMultiSucCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received and cast, so changes made through it show in
    // the live layout.
    return rootView;
  }

  @NonNull
  public static ActivityCenterMultiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for adding getRoot() to
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterMultiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root. If it were true, inflate would
    // return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_center_multi_scan, parent, false);
    // The parent may be null only when attachToParent is false; otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterMultiScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // The return inside the block is the only way out on success.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_lighter;
      ImageView ivLighter = ViewBindings.findChildViewById(rootView, id);
      if (ivLighter == null) {
        break missingId;
      }

      id = R.id.iv_multi_scan;
      ImageView ivMultiScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiScan == null) {
        break missingId;
      }

      id = R.id.iv_single_scan;
      ImageView ivSingleScan = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleScan == null) {
        break missingId;
      }

      id = R.id.ll_mode_customer;
      LinearLayout llModeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llModeCustomer == null) {
        break missingId;
      }

      id = R.id.ll_mode_multi;
      LinearLayout llModeMulti = ViewBindings.findChildViewById(rootView, id);
      if (llModeMulti == null) {
        break missingId;
      }

      id = R.id.ll_mode_single;
      LinearLayout llModeSingle = ViewBindings.findChildViewById(rootView, id);
      if (llModeSingle == null) {
        break missingId;
      }

      id = R.id.ll_modes;
      LinearLayout llModes = ViewBindings.findChildViewById(rootView, id);
      if (llModes == null) {
        break missingId;
      }

      id = R.id.ll_multi_scan_result;
      LinearLayout llMultiScanResult = ViewBindings.findChildViewById(rootView, id);
      if (llMultiScanResult == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Looked up by the camel-case ID, unlike its neighbours; a null here still reports the ID
      // through the same error path.
      id = R.id.scanView;
      ScanQrView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_check_multi_scan_result;
      TextView tvCheckMultiScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMultiScanResult == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_scan_multi_count;
      TextView tvScanMultiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMultiCount == null) {
        break missingId;
      }

      id = R.id.tv_scan_multi_fail_count;
      TextView tvScanMultiFailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMultiFailCount == null) {
        break missingId;
      }

      id = R.id.tv_scan_multi_suc_count;
      TextView tvScanMultiSucCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMultiSucCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed; a root that is not a RelativeLayout
      // makes it throw ClassCastException.
      return new ActivityCenterMultiScanBinding((RelativeLayout) rootView, btnBack, ivCustomer,
          ivLighter, ivMultiScan, ivSingleScan, llModeCustomer, llModeMulti, llModeSingle, llModes,
          llMultiScanResult, rlHeader, scanView, tvCheckMultiScanResult, tvInput, tvScanMultiCount,
          tvScanMultiFailCount, tvScanMultiSucCount, tvTitle);
    }
    // For example, if the layout lacks iv_lighter, btn_back and iv_customer are found, the third
    // lookup returns null, id is R.id.iv_lighter, and the message ends with id/iv_lighter.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout mismatch, so
    // only the message tells which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
