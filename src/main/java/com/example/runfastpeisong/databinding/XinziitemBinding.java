/*
 * Binds the xinziitem layout: a LinearLayout root with ten TextViews, each exposed as a final
 * public field. The two inflate overloads inflate the layout without attaching, optionally add the
 * result to a parent, and then call bind. bind looks up all ten ids in a fixed order and
 * constructs the instance only if every one is found. Otherwise it throws an exception naming the
 * first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class XinziitemBinding implements ViewBinding {
  /**
   * The view returned by getRoot. It is typed LinearLayout to match the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benqiJiner;

  @NonNull
  public final TextView chexiaoZongzhidan;

  @NonNull
  public final TextView chexiaoZongzhijiner;

  @NonNull
  public final TextView xinziQujian;

  @NonNull
  public final TextView xinziTuandui;

  @NonNull
  public final TextView xinziZongzhidan;

  @NonNull
  public final TextView xinziZongzhijiner;

  @NonNull
  public final TextView xinziZongzhipeisongjiner;

  @NonNull
  public final TextView zhuanchuZongzhidan;

  @NonNull
  public final TextView zhuanchuZongzhijiner;

  /**
   * Private; bind is the sole caller, and it calls this only after all ten lookups have returned
   * non-null views.
   */
  private XinziitemBinding(@NonNull LinearLayout rootView, @NonNull TextView benqiJiner,
      @NonNull TextView chexiaoZongzhidan, @NonNull TextView chexiaoZongzhijiner,
      @NonNull TextView xinziQujian, @NonNull TextView xinziTuandui,
      @NonNull TextView xinziZongzhidan, @NonNull TextView xinziZongzhijiner,
      @NonNull TextView xinziZongzhipeisongjiner, @NonNull TextView zhuanchuZongzhidan,
      @NonNull TextView zhuanchuZongzhijiner) {
    this.rootView = rootView;
    this.benqiJiner = benqiJiner;
    this.chexiaoZongzhidan = chexiaoZongzhidan;
    this.chexiaoZongzhijiner = chexiaoZongzhijiner;
    this.xinziQujian = xinziQujian;
    this.xinziTuandui = xinziTuandui;
    this.xinziZongzhidan = xinziZongzhidan;
    this.xinziZongzhijiner = xinziZongzhijiner;
    this.xinziZongzhipeisongjiner = xinziZongzhipeisongjiner;
    this.zhuanchuZongzhidan = zhuanchuZongzhidan;
    this.zhuanchuZongzhijiner = zhuanchuZongzhijiner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XinziitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinziitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. That keeps the returned view as this layout's
    // root for bind, while a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.xinziitem, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XinziitemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out of this labeled block, with id left at the id
    // that failed. Only a full run reaches the constructor call.
    missingId: {
      id = R.id.benqi_jiner;
      // findChildViewById searches the descendants of rootView and returns null if the id is
      // absent.
      TextView benqiJiner = ViewBindings.findChildViewById(rootView, id);
      if (benqiJiner == null) {
        break missingId;
      }

      id = R.id.chexiao_zongzhidan;
      TextView chexiaoZongzhidan = ViewBindings.findChildViewById(rootView, id);
      if (chexiaoZongzhidan == null) {
        break missingId;
      }

      id = R.id.chexiao_zongzhijiner;
      TextView chexiaoZongzhijiner = ViewBindings.findChildViewById(rootView, id);
      if (chexiaoZongzhijiner == null) {
        break missingId;
      }

      id = R.id.xinzi_qujian;
      TextView xinziQujian = ViewBindings.findChildViewById(rootView, id);
      if (xinziQujian == null) {
        break missingId;
      }

      id = R.id.xinzi_tuandui;
      TextView xinziTuandui = ViewBindings.findChildViewById(rootView, id);
      if (xinziTuandui == null) {
        break missingId;
      }

      id = R.id.xinzi_zongzhidan;
      TextView xinziZongzhidan = ViewBindings.findChildViewById(rootView, id);
      if (xinziZongzhidan == null) {
        break missingId;
      }

      id = R.id.xinzi_zongzhijiner;
      TextView xinziZongzhijiner = ViewBindings.findChildViewById(rootView, id);
      if (xinziZongzhijiner == null) {
        break missingId;
      }

      id = R.id.xinzi_zongzhipeisongjiner;
      TextView xinziZongzhipeisongjiner = ViewBindings.findChildViewById(rootView, id);
      if (xinziZongzhipeisongjiner == null) {
        break missingId;
      }

      id = R.id.zhuanchu_zongzhidan;
      TextView zhuanchuZongzhidan = ViewBindings.findChildViewById(rootView, id);
      if (zhuanchuZongzhidan == null) {
        break missingId;
      }

      id = R.id.zhuanchu_zongzhijiner;
      TextView zhuanchuZongzhijiner = ViewBindings.findChildViewById(rootView, id);
      if (zhuanchuZongzhijiner == null) {
        break missingId;
      }

      // ClassCastException results here if the root passed to bind is not a LinearLayout.
      return new XinziitemBinding((LinearLayout) rootView, benqiJiner, chexiaoZongzhidan,
          chexiaoZongzhijiner, xinziQujian, xinziTuandui, xinziZongzhidan, xinziZongzhijiner,
          xinziZongzhipeisongjiner, zhuanchuZongzhidan, zhuanchuZongzhijiner);
    }
    // Example: if xinzi_qujian, the fourth lookup, is missing, the three before it were found and
    // the six after it are never examined. The message names xinzi_qujian in the
    // package:type/entry form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
