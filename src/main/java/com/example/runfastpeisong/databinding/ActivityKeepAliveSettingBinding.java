/*
 * Binds the activity_keep_alive_setting layout, whose root LinearLayout contains four LinearLayout
 * children looked up by id. Callers create a binding through inflate, or bind an existing tree
 * with bind. bind resolves the four ids in a fixed order and constructs the binding only when all
 * of them are found. Otherwise it reports the first id that was missing.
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

public final class ActivityKeepAliveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four public fields are final and set once by the constructor. Each holds a view that bind
   * found under its id.
   */
  @NonNull
  public final LinearLayout llHuawei;

  @NonNull
  public final LinearLayout llOppo;

  @NonNull
  public final LinearLayout llVivo;

  @NonNull
  public final LinearLayout llXiaomi;

  private ActivityKeepAliveSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHuawei, @NonNull LinearLayout llOppo, @NonNull LinearLayout llVivo,
      @NonNull LinearLayout llXiaomi) {
    this.rootView = rootView;
    this.llHuawei = llHuawei;
    this.llOppo = llOppo;
    this.llVivo = llVivo;
    this.llXiaomi = llXiaomi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepAliveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepAliveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout root, not the parent. attachToParent
    // then adds it by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_keep_alive_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepAliveSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any of the four checks skips the lookups after it, and id still holds the id
    // that failed. For example, if ll_vivo is missing, the first two lookups succeed and the
    // exception names ll_vivo.
    missingId: {
      id = R.id.ll_huawei;
      LinearLayout llHuawei = ViewBindings.findChildViewById(rootView, id);
      if (llHuawei == null) {
        break missingId;
      }

      id = R.id.ll_oppo;
      LinearLayout llOppo = ViewBindings.findChildViewById(rootView, id);
      if (llOppo == null) {
        break missingId;
      }

      id = R.id.ll_vivo;
      LinearLayout llVivo = ViewBindings.findChildViewById(rootView, id);
      if (llVivo == null) {
        break missingId;
      }

      id = R.id.ll_xiaomi;
      LinearLayout llXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (llXiaomi == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast needs the root view to be a
      // LinearLayout.
      return new ActivityKeepAliveSettingBinding((LinearLayout) rootView, llHuawei, llOppo, llVivo,
          llXiaomi);
    }
    // Looks up the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
