/*
 * Binds the activity_personal_info layout to typed fields: a save button, a card and text view for
 * file details, a nickname input, a round avatar image, three spinners, and text views for
 * address, binding state, sex and phone. Both inflate overloads pass the new root to bind, which
 * resolves all twelve children before building the instance. A caller therefore gets every field
 * non-null or an exception. The instance only holds the views and reads or changes nothing in
 * them.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, narrowing ViewBinding's View return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardFileInfo;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The three spinners are independent fields; nothing here links their selections, so any
   * province, city and county cascade must be wired by the caller.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCounty;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final TextView tvCommonAddress;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvIsBinding;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTel;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cardFileInfo, @NonNull EditText etNickName,
      @NonNull CircleImageView ivAvatar, @NonNull Spinner spinnerCity,
      @NonNull Spinner spinnerCounty, @NonNull Spinner spinnerProvince,
      @NonNull TextView tvCommonAddress, @NonNull TextView tvFileInfo,
      @NonNull TextView tvIsBinding, @NonNull TextView tvSex, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardFileInfo = cardFileInfo;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.spinnerCity = spinnerCity;
    this.spinnerCounty = spinnerCounty;
    this.spinnerProvince = spinnerProvince;
    this.tvCommonAddress = tvCommonAddress;
    this.tvFileInfo = tvFileInfo;
    this.tvIsBinding = tvIsBinding;
    this.tvSex = tvSex;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; addView attaches
    // afterwards and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from btn_save to tv_tel, and stop at the first missing view. If
    // both spinner_city and tv_tel are absent, only spinner_city is reported, because id still
    // holds that ID at the break.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_file_info;
      CardView cardFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardFileInfo == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_county;
      Spinner spinnerCounty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCounty == null) {
        break missingId;
      }

      id = R.id.spinner_province;
      Spinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.tv_common_address;
      TextView tvCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonAddress == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_is_binding;
      TextView tvIsBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBinding == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout; the
      // constructor only stores the references it is given.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, btnSave, cardFileInfo,
          etNickName, ivAvatar, spinnerCity, spinnerCounty, spinnerProvince, tvCommonAddress,
          tvFileInfo, tvIsBinding, tvSex, tvTel);
    }
    // getResourceName maps the stored ID back to its resource name, so the NullPointerException
    // message identifies the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
