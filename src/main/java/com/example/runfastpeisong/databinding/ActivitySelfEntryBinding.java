/*
 * Gives typed access to the views of the activity_self_entry layout so callers need no casts or id
 * lookups of their own. inflate builds the view tree from that layout and passes its root to bind,
 * which looks up each required child by resource id in a fixed order. The first id that cannot be
 * found stops the lookup and becomes the message of an exception. When every lookup succeeds, bind
 * hands the views to the private constructor, and the resulting object only holds final
 * references, so it reflects the tree as it was at bind time.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Instances come only from bind or one of the inflate overloads, because the constructor is
 * private. Each public field is non-null once construction finishes, since bind refuses to build
 * an instance while any lookup returned null.
 */
public final class ActivitySelfEntryBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout. getRoot returns it, and it is the
   * object an activity would pass to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.iv_clear_tag under the root. Like every field below, it is assigned once in
   * the constructor and never changes, so re-inflating the layout needs a new binding.
   */
  @NonNull
  public final ImageView ivClearTag;

  @NonNull
  public final ImageButton mainBackButton;

  @NonNull
  public final LinearLayout mainHead;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and rootView name
   * the same LinearLayout, and a change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout mainLienarlayout;

  @NonNull
  public final Button mainQianButton;

  @NonNull
  public final TextView mainTextView;

  @NonNull
  public final LinearLayout scollRelative;

  @NonNull
  public final ScrollView scollview;

  @NonNull
  public final LinearLayout sencondLinear;

  @NonNull
  public final LinearLayout two;

  /**
   * Declared as CheckedTextView. If the layout declares a different widget type for R.id.user_boy,
   * the assignment in bind fails with ClassCastException rather than the missing-view exception.
   * The same holds for every typed field.
   */
  @NonNull
  public final CheckedTextView userBoy;

  @NonNull
  public final Button userButton;

  @NonNull
  public final EditText userExplain;

  @NonNull
  public final CheckedTextView userGirl;

  /**
   * A HorizontalScrollView from the platform widgets, while userSwipe below comes from the
   * androidx swiperefreshlayout library, so the layout compiles only with that library present.
   */
  @NonNull
  public final HorizontalScrollView userHorizontal;

  @NonNull
  public final CheckedTextView userHuodao;

  @NonNull
  public final TextView userJijia;

  @NonNull
  public final TextView userOrderbeizhu;

  @NonNull
  public final EditText userOrderbeizhuedittext;

  @NonNull
  public final LinearLayout userOrderbeizhulinear;

  @NonNull
  public final ImageView userOrderbeizhuvoice;

  @NonNull
  public final TextView userOrdercontent;

  @NonNull
  public final EditText userOrdercontentedittext;

  @NonNull
  public final LinearLayout userOrdercontentlinear;

  @NonNull
  public final ImageView userOrdercontentvoice;

  @NonNull
  public final TextView userOrderdanhao;

  @NonNull
  public final EditText userOrderdanhaoedittext;

  @NonNull
  public final LinearLayout userOrderdanhaolinear;

  @NonNull
  public final TextView userOrderlaiyuan;

  @NonNull
  public final EditText userOrderlaiyuanedittext;

  @NonNull
  public final LinearLayout userOrderlaiyuanlinear;

  @NonNull
  public final TextView userOrdermarker;

  @NonNull
  public final EditText userOrdermarkeredittext;

  @NonNull
  public final LinearLayout userOrdermarkerlinear;

  @NonNull
  public final TextView userOrdermoney;

  @NonNull
  public final EditText userOrdermoneyedittext;

  @NonNull
  public final EditText userOrdersendedittext;

  @NonNull
  public final TextView userOrdersendtext;

  @NonNull
  public final LinearLayout userOrdertupianlinear;

  @NonNull
  public final TextView userPay;

  @NonNull
  public final TextView userPeisongfei;

  @NonNull
  public final CheckedTextView userReserve;

  @NonNull
  public final TextView userRule;

  @NonNull
  public final CheckedTextView userShihou;

  /**
   * Bound as the androidx SwipeRefreshLayout. Layout inflation needs the class on the classpath,
   * otherwise inflate fails before bind runs.
   */
  @NonNull
  public final SwipeRefreshLayout userSwipe;

  @NonNull
  public final ImageView userTianjia;

  @NonNull
  public final TextView userUseraddress;

  @NonNull
  public final EditText userUseraddressdetailDittext;

  @NonNull
  public final EditText userUseraddressdittext;

  @NonNull
  public final TextView userUsername;

  @NonNull
  public final EditText userUsernameedittext;

  @NonNull
  public final LinearLayout userUsernamelinear;

  @NonNull
  public final TextView userUserphone;

  @NonNull
  public final EditText userUserphonedittext;

  @NonNull
  public final ImageView userUserphonevoice;

  @NonNull
  public final TextView userUsersex;

  @NonNull
  public final LinearLayout userUsersexlinear;

  @NonNull
  public final LinearLayout userWebnav;

  @NonNull
  public final CheckedTextView userYijing;

  @NonNull
  public final TextView userZhiding;

  @NonNull
  public final CheckedTextView userZhipai;

  /**
   * Called only from bind, with arguments in exactly this order. Many parameters share a type (for
   * example, several EditText and TextView in a row), so swapping two of them would still compile
   * but would wire fields to the wrong views. Any new parameter has to be added both here and at
   * the call in bind.
   */
  private ActivitySelfEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearTag,
      @NonNull ImageButton mainBackButton, @NonNull LinearLayout mainHead,
      @NonNull LinearLayout mainLienarlayout, @NonNull Button mainQianButton,
      @NonNull TextView mainTextView, @NonNull LinearLayout scollRelative,
      @NonNull ScrollView scollview, @NonNull LinearLayout sencondLinear,
      @NonNull LinearLayout two, @NonNull CheckedTextView userBoy, @NonNull Button userButton,
      @NonNull EditText userExplain, @NonNull CheckedTextView userGirl,
      @NonNull HorizontalScrollView userHorizontal, @NonNull CheckedTextView userHuodao,
      @NonNull TextView userJijia, @NonNull TextView userOrderbeizhu,
      @NonNull EditText userOrderbeizhuedittext, @NonNull LinearLayout userOrderbeizhulinear,
      @NonNull ImageView userOrderbeizhuvoice, @NonNull TextView userOrdercontent,
      @NonNull EditText userOrdercontentedittext, @NonNull LinearLayout userOrdercontentlinear,
      @NonNull ImageView userOrdercontentvoice, @NonNull TextView userOrderdanhao,
      @NonNull EditText userOrderdanhaoedittext, @NonNull LinearLayout userOrderdanhaolinear,
      @NonNull TextView userOrderlaiyuan, @NonNull EditText userOrderlaiyuanedittext,
      @NonNull LinearLayout userOrderlaiyuanlinear, @NonNull TextView userOrdermarker,
      @NonNull EditText userOrdermarkeredittext, @NonNull LinearLayout userOrdermarkerlinear,
      @NonNull TextView userOrdermoney, @NonNull EditText userOrdermoneyedittext,
      @NonNull EditText userOrdersendedittext, @NonNull TextView userOrdersendtext,
      @NonNull LinearLayout userOrdertupianlinear, @NonNull TextView userPay,
      @NonNull TextView userPeisongfei, @NonNull CheckedTextView userReserve,
      @NonNull TextView userRule, @NonNull CheckedTextView userShihou,
      @NonNull SwipeRefreshLayout userSwipe, @NonNull ImageView userTianjia,
      @NonNull TextView userUseraddress, @NonNull EditText userUseraddressdetailDittext,
      @NonNull EditText userUseraddressdittext, @NonNull TextView userUsername,
      @NonNull EditText userUsernameedittext, @NonNull LinearLayout userUsernamelinear,
      @NonNull TextView userUserphone, @NonNull EditText userUserphonedittext,
      @NonNull ImageView userUserphonevoice, @NonNull TextView userUsersex,
      @NonNull LinearLayout userUsersexlinear, @NonNull LinearLayout userWebnav,
      @NonNull CheckedTextView userYijing, @NonNull TextView userZhiding,
      @NonNull CheckedTextView userZhipai) {
    // Plain assignments with no checks. Non-nullness is guaranteed by bind, not by this
    // constructor.
    this.rootView = rootView;
    this.ivClearTag = ivClearTag;
    this.mainBackButton = mainBackButton;
    this.mainHead = mainHead;
    this.mainLienarlayout = mainLienarlayout;
    this.mainQianButton = mainQianButton;
    this.mainTextView = mainTextView;
    this.scollRelative = scollRelative;
    this.scollview = scollview;
    this.sencondLinear = sencondLinear;
    this.two = two;
    this.userBoy = userBoy;
    this.userButton = userButton;
    this.userExplain = userExplain;
    this.userGirl = userGirl;
    this.userHorizontal = userHorizontal;
    this.userHuodao = userHuodao;
    this.userJijia = userJijia;
    this.userOrderbeizhu = userOrderbeizhu;
    this.userOrderbeizhuedittext = userOrderbeizhuedittext;
    this.userOrderbeizhulinear = userOrderbeizhulinear;
    this.userOrderbeizhuvoice = userOrderbeizhuvoice;
    this.userOrdercontent = userOrdercontent;
    this.userOrdercontentedittext = userOrdercontentedittext;
    this.userOrdercontentlinear = userOrdercontentlinear;
    this.userOrdercontentvoice = userOrdercontentvoice;
    this.userOrderdanhao = userOrderdanhao;
    this.userOrderdanhaoedittext = userOrderdanhaoedittext;
    this.userOrderdanhaolinear = userOrderdanhaolinear;
    this.userOrderlaiyuan = userOrderlaiyuan;
    this.userOrderlaiyuanedittext = userOrderlaiyuanedittext;
    this.userOrderlaiyuanlinear = userOrderlaiyuanlinear;
    this.userOrdermarker = userOrdermarker;
    this.userOrdermarkeredittext = userOrdermarkeredittext;
    this.userOrdermarkerlinear = userOrdermarkerlinear;
    this.userOrdermoney = userOrdermoney;
    this.userOrdermoneyedittext = userOrdermoneyedittext;
    this.userOrdersendedittext = userOrdersendedittext;
    this.userOrdersendtext = userOrdersendtext;
    this.userOrdertupianlinear = userOrdertupianlinear;
    this.userPay = userPay;
    this.userPeisongfei = userPeisongfei;
    this.userReserve = userReserve;
    this.userRule = userRule;
    this.userShihou = userShihou;
    this.userSwipe = userSwipe;
    this.userTianjia = userTianjia;
    this.userUseraddress = userUseraddress;
    this.userUseraddressdetailDittext = userUseraddressdetailDittext;
    this.userUseraddressdittext = userUseraddressdittext;
    this.userUsername = userUsername;
    this.userUsernameedittext = userUsernameedittext;
    this.userUsernamelinear = userUsernamelinear;
    this.userUserphone = userUserphone;
    this.userUserphonedittext = userUserphonedittext;
    this.userUserphonevoice = userUserphonevoice;
    this.userUsersex = userUsersex;
    this.userUsersexlinear = userUsersexlinear;
    this.userWebnav = userWebnav;
    this.userYijing = userYijing;
    this.userZhiding = userZhiding;
    this.userZhipai = userZhipai;
  }

  /**
   * Fulfils the ViewBinding contract with the narrower LinearLayout return type. The value is the
   * same object as mainLienarlayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container. This is the usual form for an activity that then calls
   * setContentView with getRoot.
   */
  @NonNull
  public static ActivitySelfEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attaching is requested. With true, inflate
    // would return parent instead of the layout's own root, and bind would then cast the wrong
    // view. Passing parent still lets the root's layout parameters be generated for that container
    // type.
    View root = inflater.inflate(R.layout.activity_self_entry, parent, false);
    // The view is attached only after inflation succeeded and before bind runs. If bind then
    // throws, the view stays added to parent.
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only after the tree is
    // already in parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree whose root must be a LinearLayout. The method
   * checks every required id in turn and either returns a fully populated binding or throws, never
   * a partial one.
   */
  @NonNull
  public static ActivitySelfEntryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the throw at the
    // end with a single break. Falling out of the block is possible only through such a break,
    // because its last statement returns.
    missingId: {
      id = R.id.iv_clear_tag;
      // ViewBindings.findChildViewById searches the root's children and their subtrees for the id
      // and returns null when nothing matches. The generic result is cast to ImageView by this
      // assignment.
      ImageView ivClearTag = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTag == null) {
        break missingId;
      }

      id = R.id.main_back_button;
      ImageButton mainBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mainBackButton == null) {
        break missingId;
      }

      id = R.id.main_head;
      LinearLayout mainHead = ViewBindings.findChildViewById(rootView, id);
      if (mainHead == null) {
        break missingId;
      }

      // Takes the root itself rather than a child. This cast throws ClassCastException if the root
      // is not a LinearLayout, a different failure from the missing-id path. It sits after three
      // lookups, so a missing iv_clear_tag, main_back_button or main_head is reported first.
      LinearLayout mainLienarlayout = (LinearLayout) rootView;

      id = R.id.main_qian_button;
      Button mainQianButton = ViewBindings.findChildViewById(rootView, id);
      if (mainQianButton == null) {
        break missingId;
      }

      id = R.id.main_textView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.scoll_relative;
      LinearLayout scollRelative = ViewBindings.findChildViewById(rootView, id);
      if (scollRelative == null) {
        break missingId;
      }

      id = R.id.scollview;
      ScrollView scollview = ViewBindings.findChildViewById(rootView, id);
      if (scollview == null) {
        break missingId;
      }

      id = R.id.sencond_linear;
      LinearLayout sencondLinear = ViewBindings.findChildViewById(rootView, id);
      if (sencondLinear == null) {
        break missingId;
      }

      // An id named two is looked up like any other; it must exist in the layout or bind fails
      // here.
      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.user_boy;
      CheckedTextView userBoy = ViewBindings.findChildViewById(rootView, id);
      if (userBoy == null) {
        break missingId;
      }

      id = R.id.user_button;
      Button userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.user_explain;
      EditText userExplain = ViewBindings.findChildViewById(rootView, id);
      if (userExplain == null) {
        break missingId;
      }

      id = R.id.user_girl;
      CheckedTextView userGirl = ViewBindings.findChildViewById(rootView, id);
      if (userGirl == null) {
        break missingId;
      }

      id = R.id.user_horizontal;
      HorizontalScrollView userHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (userHorizontal == null) {
        break missingId;
      }

      id = R.id.user_huodao;
      CheckedTextView userHuodao = ViewBindings.findChildViewById(rootView, id);
      if (userHuodao == null) {
        break missingId;
      }

      id = R.id.user_jijia;
      TextView userJijia = ViewBindings.findChildViewById(rootView, id);
      if (userJijia == null) {
        break missingId;
      }

      id = R.id.user_orderbeizhu;
      TextView userOrderbeizhu = ViewBindings.findChildViewById(rootView, id);
      if (userOrderbeizhu == null) {
        break missingId;
      }

      id = R.id.user_orderbeizhuedittext;
      EditText userOrderbeizhuedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrderbeizhuedittext == null) {
        break missingId;
      }

      id = R.id.user_orderbeizhulinear;
      LinearLayout userOrderbeizhulinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrderbeizhulinear == null) {
        break missingId;
      }

      id = R.id.user_orderbeizhuvoice;
      ImageView userOrderbeizhuvoice = ViewBindings.findChildViewById(rootView, id);
      if (userOrderbeizhuvoice == null) {
        break missingId;
      }

      id = R.id.user_ordercontent;
      TextView userOrdercontent = ViewBindings.findChildViewById(rootView, id);
      if (userOrdercontent == null) {
        break missingId;
      }

      id = R.id.user_ordercontentedittext;
      EditText userOrdercontentedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdercontentedittext == null) {
        break missingId;
      }

      id = R.id.user_ordercontentlinear;
      LinearLayout userOrdercontentlinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrdercontentlinear == null) {
        break missingId;
      }

      id = R.id.user_ordercontentvoice;
      ImageView userOrdercontentvoice = ViewBindings.findChildViewById(rootView, id);
      if (userOrdercontentvoice == null) {
        break missingId;
      }

      id = R.id.user_orderdanhao;
      TextView userOrderdanhao = ViewBindings.findChildViewById(rootView, id);
      if (userOrderdanhao == null) {
        break missingId;
      }

      id = R.id.user_orderdanhaoedittext;
      EditText userOrderdanhaoedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrderdanhaoedittext == null) {
        break missingId;
      }

      id = R.id.user_orderdanhaolinear;
      LinearLayout userOrderdanhaolinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrderdanhaolinear == null) {
        break missingId;
      }

      id = R.id.user_orderlaiyuan;
      TextView userOrderlaiyuan = ViewBindings.findChildViewById(rootView, id);
      if (userOrderlaiyuan == null) {
        break missingId;
      }

      id = R.id.user_orderlaiyuanedittext;
      EditText userOrderlaiyuanedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrderlaiyuanedittext == null) {
        break missingId;
      }

      id = R.id.user_orderlaiyuanlinear;
      LinearLayout userOrderlaiyuanlinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrderlaiyuanlinear == null) {
        break missingId;
      }

      id = R.id.user_ordermarker;
      TextView userOrdermarker = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermarker == null) {
        break missingId;
      }

      id = R.id.user_ordermarkeredittext;
      EditText userOrdermarkeredittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermarkeredittext == null) {
        break missingId;
      }

      id = R.id.user_ordermarkerlinear;
      LinearLayout userOrdermarkerlinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermarkerlinear == null) {
        break missingId;
      }

      id = R.id.user_ordermoney;
      TextView userOrdermoney = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermoney == null) {
        break missingId;
      }

      id = R.id.user_ordermoneyedittext;
      EditText userOrdermoneyedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdermoneyedittext == null) {
        break missingId;
      }

      id = R.id.user_ordersendedittext;
      EditText userOrdersendedittext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdersendedittext == null) {
        break missingId;
      }

      id = R.id.user_ordersendtext;
      TextView userOrdersendtext = ViewBindings.findChildViewById(rootView, id);
      if (userOrdersendtext == null) {
        break missingId;
      }

      // All views in this block are required. A layout variant that omits one of them, such as
      // user_ordertupianlinear, cannot be bound with this class at all.
      id = R.id.user_ordertupianlinear;
      LinearLayout userOrdertupianlinear = ViewBindings.findChildViewById(rootView, id);
      if (userOrdertupianlinear == null) {
        break missingId;
      }

      id = R.id.user_pay;
      TextView userPay = ViewBindings.findChildViewById(rootView, id);
      if (userPay == null) {
        break missingId;
      }

      id = R.id.user_peisongfei;
      TextView userPeisongfei = ViewBindings.findChildViewById(rootView, id);
      if (userPeisongfei == null) {
        break missingId;
      }

      id = R.id.user_reserve;
      CheckedTextView userReserve = ViewBindings.findChildViewById(rootView, id);
      if (userReserve == null) {
        break missingId;
      }

      id = R.id.user_rule;
      TextView userRule = ViewBindings.findChildViewById(rootView, id);
      if (userRule == null) {
        break missingId;
      }

      id = R.id.user_shihou;
      CheckedTextView userShihou = ViewBindings.findChildViewById(rootView, id);
      if (userShihou == null) {
        break missingId;
      }

      // If the id exists but belongs to a view that is not a SwipeRefreshLayout, the assignment
      // throws ClassCastException here and does not reach the missing-id message.
      id = R.id.user_swipe;
      SwipeRefreshLayout userSwipe = ViewBindings.findChildViewById(rootView, id);
      if (userSwipe == null) {
        break missingId;
      }

      id = R.id.user_tianjia;
      ImageView userTianjia = ViewBindings.findChildViewById(rootView, id);
      if (userTianjia == null) {
        break missingId;
      }

      id = R.id.user_useraddress;
      TextView userUseraddress = ViewBindings.findChildViewById(rootView, id);
      if (userUseraddress == null) {
        break missingId;
      }

      id = R.id.user_useraddressdetail_dittext;
      EditText userUseraddressdetailDittext = ViewBindings.findChildViewById(rootView, id);
      if (userUseraddressdetailDittext == null) {
        break missingId;
      }

      id = R.id.user_useraddressdittext;
      EditText userUseraddressdittext = ViewBindings.findChildViewById(rootView, id);
      if (userUseraddressdittext == null) {
        break missingId;
      }

      id = R.id.user_username;
      TextView userUsername = ViewBindings.findChildViewById(rootView, id);
      if (userUsername == null) {
        break missingId;
      }

      id = R.id.user_usernameedittext;
      EditText userUsernameedittext = ViewBindings.findChildViewById(rootView, id);
      if (userUsernameedittext == null) {
        break missingId;
      }

      id = R.id.user_usernamelinear;
      LinearLayout userUsernamelinear = ViewBindings.findChildViewById(rootView, id);
      if (userUsernamelinear == null) {
        break missingId;
      }

      id = R.id.user_userphone;
      TextView userUserphone = ViewBindings.findChildViewById(rootView, id);
      if (userUserphone == null) {
        break missingId;
      }

      id = R.id.user_userphonedittext;
      EditText userUserphonedittext = ViewBindings.findChildViewById(rootView, id);
      if (userUserphonedittext == null) {
        break missingId;
      }

      id = R.id.user_userphonevoice;
      ImageView userUserphonevoice = ViewBindings.findChildViewById(rootView, id);
      if (userUserphonevoice == null) {
        break missingId;
      }

      id = R.id.user_usersex;
      TextView userUsersex = ViewBindings.findChildViewById(rootView, id);
      if (userUsersex == null) {
        break missingId;
      }

      id = R.id.user_usersexlinear;
      LinearLayout userUsersexlinear = ViewBindings.findChildViewById(rootView, id);
      if (userUsersexlinear == null) {
        break missingId;
      }

      id = R.id.user_webnav;
      LinearLayout userWebnav = ViewBindings.findChildViewById(rootView, id);
      if (userWebnav == null) {
        break missingId;
      }

      id = R.id.user_yijing;
      CheckedTextView userYijing = ViewBindings.findChildViewById(rootView, id);
      if (userYijing == null) {
        break missingId;
      }

      id = R.id.user_zhiding;
      TextView userZhiding = ViewBindings.findChildViewById(rootView, id);
      if (userZhiding == null) {
        break missingId;
      }

      // Last required lookup. Reaching the next statement means all sixty child views were found
      // and the root was a LinearLayout.
      id = R.id.user_zhipai;
      CheckedTextView userZhipai = ViewBindings.findChildViewById(rootView, id);
      if (userZhipai == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field and passes mainLienarlayout, the same
      // object, separately. The argument list follows the constructor's parameter order exactly.
      return new ActivitySelfEntryBinding((LinearLayout) rootView, ivClearTag, mainBackButton,
          mainHead, mainLienarlayout, mainQianButton, mainTextView, scollRelative, scollview,
          sencondLinear, two, userBoy, userButton, userExplain, userGirl, userHorizontal, userHuodao,
          userJijia, userOrderbeizhu, userOrderbeizhuedittext, userOrderbeizhulinear,
          userOrderbeizhuvoice, userOrdercontent, userOrdercontentedittext, userOrdercontentlinear,
          userOrdercontentvoice, userOrderdanhao, userOrderdanhaoedittext, userOrderdanhaolinear,
          userOrderlaiyuan, userOrderlaiyuanedittext, userOrderlaiyuanlinear, userOrdermarker,
          userOrdermarkeredittext, userOrdermarkerlinear, userOrdermoney, userOrdermoneyedittext,
          userOrdersendedittext, userOrdersendtext, userOrdertupianlinear, userPay, userPeisongfei,
          userReserve, userRule, userShihou, userSwipe, userTianjia, userUseraddress,
          userUseraddressdetailDittext, userUseraddressdittext, userUsername, userUsernameedittext,
          userUsernamelinear, userUserphone, userUserphonedittext, userUserphonevoice, userUsersex,
          userUsersexlinear, userWebnav, userYijing, userZhiding, userZhipai);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, for example com.example.runfastpeisong:id/user_boy for R.id.user_boy. If the id had no
    // resource entry, this call would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an unchecked NullPointerException that names it. The exception
    // propagates out of bind and through either inflate overload to the caller, and no binding
    // object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
