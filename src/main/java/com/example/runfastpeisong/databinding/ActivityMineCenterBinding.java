/*
 * Holds typed references to the child views of the activity_mine_center layout, whose root is a
 * RelativeLayout, so callers read fields instead of searching the view tree. Every instance is
 * created by bind. The two inflate methods build the tree from the layout resource and pass its
 * root to bind. bind looks up each id in a fixed order and calls the private constructor only
 * after all lookups succeed. A failed lookup ends in a NullPointerException naming the missing id,
 * so a returned object never holds a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code take the root through getRoot without knowing this
 * layout's fields.
 */
public final class ActivityMineCenterBinding implements ViewBinding {
   @NonNull
   public final ImageButton btnBack;

   @NonNull
   public final ImageButton btnSetting;

   @NonNull
   public final CircleImageView ivAvatar;

   @NonNull
   public final ImageView ivInsuranceStatus;

   @NonNull
   public final ImageView ivLevel;

   @NonNull
   public final LinearLayout llBalance;

   @NonNull
   public final LinearLayout llCooperationTeam;

   @NonNull
   public final LinearLayout llCount;

   @NonNull
   public final LinearLayout llGetOrder;

   @NonNull
   public final LinearLayout llHistoryOrders;

   @NonNull
   public final LinearLayout llInfo;

   @NonNull
   public final LinearLayout llItem;

   /**
    * Declared as a RelativeLayout, unlike the other ll-prefixed fields, and bind casts the found
    * view to that type.
    */
   @NonNull
   public final RelativeLayout llLevel;

   @NonNull
   public final LinearLayout llMoney;

   @NonNull
   public final LinearLayout llPersonalInfo;

   @NonNull
   public final LinearLayout llSelfEntry;

   @NonNull
   public final LinearLayout llWarning;

   /**
    * This is the layout's own root, not the parent passed to inflate, and it is exposed only
    * through getRoot.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Kept as a plain View, so bind does no cast and any view class under this id is accepted;
    * viewBottom is handled the same way.
    */
   @NonNull
   public final View topView;

   @NonNull
   public final TextView tvAccountBalance;

   @NonNull
   public final TextView tvBalance;

   @NonNull
   public final TextView tvCooperationTeam;

   @NonNull
   public final TextView tvCount;

   @NonNull
   public final TextView tvDeposit;

   @NonNull
   public final TextView tvGetOrder;

   @NonNull
   public final TextView tvInsurance;

   @NonNull
   public final TextView tvInsuranceStatus;

   @NonNull
   public final TextView tvLevel;

   @NonNull
   public final TextView tvLevelName;

   @NonNull
   public final TextView tvMode;

   @NonNull
   public final TextView tvMoney;

   @NonNull
   public final TextView tvMyAppeal;

   @NonNull
   public final TextView tvName;

   @NonNull
   public final TextView tvPartner;

   @NonNull
   public final TextView tvPayrollRecord;

   @NonNull
   public final TextView tvRanking;

   @NonNull
   public final TextView tvRealNameStatus;

   @NonNull
   public final TextView tvReceiptPayment;

   @NonNull
   public final TextView tvRewardPunish;

   @NonNull
   public final TextView tvRole;

   @NonNull
   public final TextView tvSelfEntry;

   @NonNull
   public final TextView tvSendStatistics;

   @NonNull
   public final TextView tvTel;

   @NonNull
   public final TextView tvVerified;

   @NonNull
   public final View viewBottom;

   /**
    * Private and positional: many parameters share a type, so two swapped TextView arguments would
    * still compile but wire the wrong widgets. Adding a view means changing the field, this
    * parameter list, the assignment and the call in bind together.
    */
   private ActivityMineCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
         @NonNull ImageButton btnSetting, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivInsuranceStatus,
         @NonNull ImageView ivLevel, @NonNull LinearLayout llBalance, @NonNull LinearLayout llCooperationTeam,
         @NonNull LinearLayout llCount, @NonNull LinearLayout llGetOrder, @NonNull LinearLayout llHistoryOrders,
         @NonNull LinearLayout llInfo, @NonNull LinearLayout llItem, @NonNull RelativeLayout llLevel,
         @NonNull LinearLayout llMoney, @NonNull LinearLayout llPersonalInfo, @NonNull LinearLayout llSelfEntry,
         @NonNull LinearLayout llWarning, @NonNull View topView, @NonNull TextView tvAccountBalance,
         @NonNull TextView tvBalance, @NonNull TextView tvCooperationTeam, @NonNull TextView tvCount,
         @NonNull TextView tvDeposit, @NonNull TextView tvGetOrder, @NonNull TextView tvInsurance,
         @NonNull TextView tvInsuranceStatus, @NonNull TextView tvLevel, @NonNull TextView tvLevelName,
         @NonNull TextView tvMode, @NonNull TextView tvMoney, @NonNull TextView tvMyAppeal, @NonNull TextView tvName,
         @NonNull TextView tvPartner, @NonNull TextView tvPayrollRecord, @NonNull TextView tvRanking,
         @NonNull TextView tvRealNameStatus, @NonNull TextView tvReceiptPayment, @NonNull TextView tvRewardPunish,
         @NonNull TextView tvRole, @NonNull TextView tvSelfEntry, @NonNull TextView tvSendStatistics,
         @NonNull TextView tvTel, @NonNull TextView tvVerified, @NonNull View viewBottom) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnSetting = btnSetting;
      this.ivAvatar = ivAvatar;
      this.ivInsuranceStatus = ivInsuranceStatus;
      this.ivLevel = ivLevel;
      this.llBalance = llBalance;
      this.llCooperationTeam = llCooperationTeam;
      this.llCount = llCount;
      this.llGetOrder = llGetOrder;
      this.llHistoryOrders = llHistoryOrders;
      this.llInfo = llInfo;
      this.llItem = llItem;
      this.llLevel = llLevel;
      this.llMoney = llMoney;
      this.llPersonalInfo = llPersonalInfo;
      this.llSelfEntry = llSelfEntry;
      this.llWarning = llWarning;
      this.topView = topView;
      this.tvAccountBalance = tvAccountBalance;
      this.tvBalance = tvBalance;
      this.tvCooperationTeam = tvCooperationTeam;
      this.tvCount = tvCount;
      this.tvDeposit = tvDeposit;
      this.tvGetOrder = tvGetOrder;
      this.tvInsurance = tvInsurance;
      this.tvInsuranceStatus = tvInsuranceStatus;
      this.tvLevel = tvLevel;
      this.tvLevelName = tvLevelName;
      this.tvMode = tvMode;
      this.tvMoney = tvMoney;
      this.tvMyAppeal = tvMyAppeal;
      this.tvName = tvName;
      this.tvPartner = tvPartner;
      this.tvPayrollRecord = tvPayrollRecord;
      this.tvRanking = tvRanking;
      this.tvRealNameStatus = tvRealNameStatus;
      this.tvReceiptPayment = tvReceiptPayment;
      this.tvRewardPunish = tvRewardPunish;
      this.tvRole = tvRole;
      this.tvSelfEntry = tvSelfEntry;
      this.tvSendStatistics = tvSendStatistics;
      this.tvTel = tvTel;
      this.tvVerified = tvVerified;
      this.viewBottom = viewBottom;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // attachToRoot is false so that inflate returns the layout's own root rather than the
      // parent. bind needs that root to search its children and to cast it to RelativeLayout.
      View root = inflater.inflate(R.layout.activity_mine_center, parent, false);
      if (attachToParent) {
         // addView appends the root as the parent's last child, after inflation and before
         // binding, so all lookups run on the attached tree.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityMineCenterBinding bind(@NonNull View rootView) {
      // The first missing view breaks out of the block with its id left in "id".
      int id;
      // The checks run top to bottom, so only the first missing id in this order is reported. For
      // example, if both btn_setting and tv_tel are absent, btn_back is found, the btn_setting
      // lookup returns null, and the error names btn_setting.
      missingId: {
         id = R.id.btn_back;
         // A view that exists under the id but has another class makes this cast throw
         // ClassCastException, not the NullPointerException used for a missing id. The same holds
         // for every cast below.
         ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
         if (btnBack == null) {
            break missingId;
         }

         id = R.id.btn_setting;
         ImageButton btnSetting = (ImageButton) ViewBindings.findChildViewById(rootView, id);
         if (btnSetting == null) {
            break missingId;
         }

         id = R.id.iv_avatar;
         CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivAvatar == null) {
            break missingId;
         }

         id = R.id.iv_insurance_status;
         ImageView ivInsuranceStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivInsuranceStatus == null) {
            break missingId;
         }

         id = R.id.iv_level;
         ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivLevel == null) {
            break missingId;
         }

         id = R.id.ll_balance;
         LinearLayout llBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llBalance == null) {
            break missingId;
         }

         id = R.id.ll_cooperation_team;
         LinearLayout llCooperationTeam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llCooperationTeam == null) {
            break missingId;
         }

         id = R.id.ll_count;
         LinearLayout llCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llCount == null) {
            break missingId;
         }

         id = R.id.ll_get_order;
         LinearLayout llGetOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llGetOrder == null) {
            break missingId;
         }

         id = R.id.ll_history_orders;
         LinearLayout llHistoryOrders = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llHistoryOrders == null) {
            break missingId;
         }

         id = R.id.ll_info;
         LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llInfo == null) {
            break missingId;
         }

         id = R.id.ll_item;
         LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llItem == null) {
            break missingId;
         }

         id = R.id.ll_level;
         RelativeLayout llLevel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (llLevel == null) {
            break missingId;
         }

         id = R.id.ll_money;
         LinearLayout llMoney = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llMoney == null) {
            break missingId;
         }

         id = R.id.ll_personal_info;
         LinearLayout llPersonalInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llPersonalInfo == null) {
            break missingId;
         }

         id = R.id.ll_self_entry;
         LinearLayout llSelfEntry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llSelfEntry == null) {
            break missingId;
         }

         id = R.id.llWarning;
         LinearLayout llWarning = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llWarning == null) {
            break missingId;
         }

         id = R.id.top_view;
         // No cast here, so only absence can fail this lookup.
         View topView = ViewBindings.findChildViewById(rootView, id);
         if (topView == null) {
            break missingId;
         }

         id = R.id.tv_account_balance;
         TextView tvAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvAccountBalance == null) {
            break missingId;
         }

         id = R.id.tv_balance;
         TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvBalance == null) {
            break missingId;
         }

         id = R.id.tv_cooperation_team;
         TextView tvCooperationTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvCooperationTeam == null) {
            break missingId;
         }

         id = R.id.tv_count;
         TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvCount == null) {
            break missingId;
         }

         id = R.id.tv_deposit;
         TextView tvDeposit = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvDeposit == null) {
            break missingId;
         }

         id = R.id.tv_get_order;
         TextView tvGetOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvGetOrder == null) {
            break missingId;
         }

         id = R.id.tv_insurance;
         TextView tvInsurance = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvInsurance == null) {
            break missingId;
         }

         id = R.id.tv_insurance_status;
         TextView tvInsuranceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvInsuranceStatus == null) {
            break missingId;
         }

         id = R.id.tv_level;
         TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvLevel == null) {
            break missingId;
         }

         id = R.id.tv_level_name;
         TextView tvLevelName = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvLevelName == null) {
            break missingId;
         }

         id = R.id.tv_mode;
         TextView tvMode = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvMode == null) {
            break missingId;
         }

         id = R.id.tv_money;
         TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvMoney == null) {
            break missingId;
         }

         id = R.id.tv_my_appeal;
         TextView tvMyAppeal = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvMyAppeal == null) {
            break missingId;
         }

         id = R.id.tv_name;
         TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvName == null) {
            break missingId;
         }

         id = R.id.tv_partner;
         TextView tvPartner = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvPartner == null) {
            break missingId;
         }

         id = R.id.tv_payroll_record;
         TextView tvPayrollRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvPayrollRecord == null) {
            break missingId;
         }

         id = R.id.tv_ranking;
         TextView tvRanking = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvRanking == null) {
            break missingId;
         }

         id = R.id.tv_real_name_status;
         TextView tvRealNameStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvRealNameStatus == null) {
            break missingId;
         }

         id = R.id.tv_receipt_payment;
         TextView tvReceiptPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvReceiptPayment == null) {
            break missingId;
         }

         id = R.id.tv_reward_punish;
         TextView tvRewardPunish = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvRewardPunish == null) {
            break missingId;
         }

         id = R.id.tv_role;
         TextView tvRole = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvRole == null) {
            break missingId;
         }

         id = R.id.tv_self_entry;
         TextView tvSelfEntry = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvSelfEntry == null) {
            break missingId;
         }

         id = R.id.tv_send_statistics;
         TextView tvSendStatistics = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvSendStatistics == null) {
            break missingId;
         }

         id = R.id.tv_tel;
         TextView tvTel = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTel == null) {
            break missingId;
         }

         id = R.id.tv_verified;
         TextView tvVerified = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvVerified == null) {
            break missingId;
         }

         id = R.id.view_bottom;
         View viewBottom = ViewBindings.findChildViewById(rootView, id);
         if (viewBottom == null) {
            break missingId;
         }

         // Reached only when every lookup above returned non-null. The cast of the root runs last,
         // so a root that is not a RelativeLayout fails only after all the children were found.
         // The argument order must match the constructor's parameters one for one.
         return new ActivityMineCenterBinding((RelativeLayout) rootView, btnBack, btnSetting, ivAvatar,
               ivInsuranceStatus, ivLevel, llBalance, llCooperationTeam, llCount, llGetOrder, llHistoryOrders, llInfo,
               llItem, llLevel, llMoney, llPersonalInfo, llSelfEntry, llWarning, topView, tvAccountBalance, tvBalance,
               tvCooperationTeam, tvCount, tvDeposit, tvGetOrder, tvInsurance, tvInsuranceStatus, tvLevel, tvLevelName,
               tvMode, tvMoney, tvMyAppeal, tvName, tvPartner, tvPayrollRecord, tvRanking, tvRealNameStatus,
               tvReceiptPayment, tvRewardPunish, tvRole, tvSelfEntry, tvSendStatistics, tvTel, tvVerified, viewBottom);
      }

      // getResourceName gives the full name in package:type/entry form. For example, a missing
      // tv_tel gives the message "Missing required view with ID:
      // com.example.runfastpeisong:id/tv_tel".
      String missingId = rootView.getResources().getResourceName(id);
      // The thrown type is NullPointerException, so a caller that catches it cannot tell a missing
      // view from other null errors by type alone.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
