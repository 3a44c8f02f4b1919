/*
 * Offers three actions for marking an order exception: two buttons open CorrectAddressActivity
 * with flag "get" or "customer", forwarding the order and the is_path extra, and a third shows
 * EditExceptionDialog. The activity is registered as the dialog's listener, so the text confirmed
 * in the dialog reaches onConfirm. onConfirm posts that text with the order id and, on code 200,
 * dismisses the dialog, posts refresh events on both event buses and finishes. On any other
 * response the dialog stays open, so the user can retry.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.event.RefreshActivityEvent;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.Order;
import com.evsatro.normalMode.views.EditExceptionDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.EventBus;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ChangeAddressActivity extends BaseActivity implements View.OnClickListener,
      EditExceptionDialog.IEditException {

   private ImageButton btnBack;
   private TextView tvTitle;
   private Button btnChangeCustomerAddress, btnChangeGetAddress, btnEditException;

   /**
    * Taken from the launching intent; it is forwarded to the address screens and supplies order_id
    * for the exception request.
    */
   private Order order;

   private EditExceptionDialog editExceptionDialog;

   @Override
   protected void initView() {
      setContentView(R.layout.activity_change_address);
      btnBack = findViewById(R.id.btn_back);
      btnBack.setOnClickListener(this);
      tvTitle = findViewById(R.id.tv_title);
      btnChangeCustomerAddress = findViewById(R.id.btn_change_customer_address);
      btnChangeCustomerAddress.setOnClickListener(this);
      btnChangeGetAddress = findViewById(R.id.btn_change_get_address);
      btnChangeGetAddress.setOnClickListener(this);
      btnEditException = findViewById(R.id.btn_edit_exception);
      btnEditException.setOnClickListener(this);
      tvTitle.setText("标记异常");
   }

   @Override
   protected void initVariables() {

      order = (Order) getIntent().getSerializableExtra("order");

      // Created once and reused for each show; without the listener, a confirmed description would
      // never reach onConfirm.
      editExceptionDialog = new EditExceptionDialog();
      editExceptionDialog.setOnExceptionListener(this);
   }

   @Override
   protected void fetchData() {

   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.btn_back:
            finish();
            break;
         case R.id.btn_change_get_address:
            Intent intent1 = new Intent(this, CorrectAddressActivity.class);
            // is_path is relayed unchanged from this activity's own intent, defaulting to false
            // when it is absent.
            intent1.putExtra("is_path", getIntent().getBooleanExtra("is_path", false));
            intent1.putExtra("order", order);
            // The two address buttons differ only in this flag value; they pass the same order and
            // is_path.
            intent1.putExtra("flag", "get");
            startActivity(intent1);
            break;
         case R.id.btn_change_customer_address:
            Intent intent = new Intent(this, CorrectAddressActivity.class);
            intent.putExtra("is_path", getIntent().getBooleanExtra("is_path", false));
            intent.putExtra("order", order);
            // "customer" marks the request from the other address button for the same target
            // screen.
            intent.putExtra("flag", "customer");
            startActivity(intent);
            break;
         case R.id.btn_edit_exception:
            // Shown through the fragment manager under a fixed tag; the network request is sent
            // only when the dialog confirms.
            editExceptionDialog.show(getSupportFragmentManager(), "EditExceptionDialog");
            break;
      }
   }

   @Override
   public void onConfirm(String str) {

      // The progress dialog is dismissed in both the error and response callbacks, so it never
      // stays up after the request ends.
      showProgressDialog();

      // Sends the order id and the dialog text as desc; the class tag groups this request under
      // ChangeAddressActivity in the HTTP client.
      OkHttpUtils.post()
            .url(UrlConstants.UPDATE_ABNORMAL_REASON)
            .headers(CommonUtils.getHeader())
            .addParams("order_id", order.getOrder_id())
            .addParams("desc", str)
            .tag(ChangeAddressActivity.class)
            .build()
            .execute(new JSONCallBack() {
               @Override
               public void onError(Call call, Exception e, int id) {
                  dismissProgressDialog();
                  CommonUtils.toast("网络异常");
               }

               @Override
               public void onResponse(JSONObject response, int id) {
                  dismissProgressDialog();
                  // A null body is shown as a network error; a code other than 200 shows the
                  // server's message and keeps the dialog open.
                  if (response == null) {
                     CommonUtils.toast("网络异常");
                     return;
                  }
                  if (response.getIntValue("code") != 200) {
                     CommonUtils.toast(response.getString("message"));
                  } else {
                     CommonUtils.toast("提交成功");
                     // The dialog is closed explicitly before finish, and both buses are notified
                     // so the order detail views refresh with the new exception.
                     editExceptionDialog.dismiss();
                     EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));
                     org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("OrderInfoNorFragment.refreshOrderDetail"));
                     finish();
                  }
               }
            });
   }
}
