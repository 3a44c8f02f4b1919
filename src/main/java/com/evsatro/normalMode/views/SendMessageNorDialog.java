/*
 * Shows the customer's phone number from the Order passed in the arguments, next to the first
 * message template fetched from the server. Tapping send hands the order id, phone number and
 * template id to the listener, which does the actual sending; tapping the phone number dials it.
 * When the fetch fails, returns a non-200 code or has no template, the send button and its
 * placeholder are hidden, leaving only the call option. template stays null until a fetch
 * succeeds, so send does nothing before then.
 */
package com.evsatro.normalMode.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.model.TemplateData;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SendMessageNorDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvTitle;
    private ProgressBar progress;
    private TextView tvTel;
    private TextView tvMessage;
    private TextView tvSendMessage;
    private Order order;
    private TemplateData template;
    private View viewPalceHolder;
    private TextView tvCallTel;

    public static SendMessageNorDialog newInstance(Bundle bundle){
        SendMessageNorDialog dialog=new SendMessageNorDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.dialog_send_message,container);
        Window window=getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        View decorView=window.getDecorView();
        // Together with MATCH_PARENT width this keeps a 15dp margin on each side of the dialog.
        decorView.setPadding(CommonUtils.dp2px(15),0,CommonUtils.dp2px(15),0);
        WindowManager.LayoutParams attributes=window.getAttributes();
        attributes.width= WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        tvTitle=view.findViewById(R.id.tv_title);
        progress=view.findViewById(R.id.progress);
        tvTel=view.findViewById(R.id.tv_tel);
        tvMessage=view.findViewById(R.id.tv_message);
        tvSendMessage=view.findViewById(R.id.tv_send_message);
        tvSendMessage.setOnClickListener(this);
        viewPalceHolder=view.findViewById(R.id.view_placeholder);
        tvCallTel=view.findViewById(R.id.tv_call_tel);
        tvCallTel.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {
        showProgress();
        // The request is tagged with the hosting activity's class rather than this dialog's.
        OkHttpUtils.get().url(UrlConstants.GET_CUSTOMER_NOTIFY_LIST)
                .headers(CommonUtils.getHeader())
                .tag(mActivity.getClass())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgress();
                        CommonUtils.toast("网络异常");
                        // Hiding both views removes the send option, since there is no template to
                        // send.
                        tvSendMessage.setVisibility(View.GONE);
                        viewPalceHolder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgress();
                        if(response==null){
                            CommonUtils.toast("网络异常");
                            tvSendMessage.setVisibility(View.GONE);
                            viewPalceHolder.setVisibility(View.GONE);
                        }else if(response.getIntValue("code")!=200){
                            CommonUtils.toast(response.getString("message"));
                            tvSendMessage.setVisibility(View.GONE);
                            viewPalceHolder.setVisibility(View.GONE);
                        }else {
                            // Only the first notify entry and its first template are used; e.g.
                            // data [{template_data:[t1,t2]}] shows t1 and ignores t2.
                            JSONArray data=response.getJSONArray("data");
                            if(data.size()>0){
                                JSONObject temp=data.getJSONObject(0);
                                JSONArray template_data=temp.getJSONArray("template_data");
                                if(template_data.size()>0){
                                    // Each template_data element is re-serialized as a string and
                                    // parsed into TemplateData, whose id is later passed to
                                    // sendMessage.
                                    template= JSON.parseObject(template_data.getString(0),TemplateData.class);
                                    tvMessage.setText(template.getContent());
                                }else {
                                    tvSendMessage.setVisibility(View.GONE);
                                    viewPalceHolder.setVisibility(View.GONE);
                                }

                            }else {
                                tvSendMessage.setVisibility(View.GONE);
                                viewPalceHolder.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initVariables() {
        // The bundle must hold a Serializable Order under "order"; the phone number is read from
        // it immediately.
        order=(Order)getArguments().getSerializable("order");
        tvTel.setText("客户电话："+order.getCustomer_tel());
    }
    private void showProgress(){
        progress.setVisibility(View.VISIBLE);
    }
    private void dismissProgress(){
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send_message:
                // Guards against a tap before the template has loaded or after the fetch found
                // none.
                if(order==null||template==null){
                    return;
                }
                if(listener!=null){
                    listener.sendMessage(order.getOrder_id(),order.getCustomer_tel(),template.getId());
                }
                break;
            case R.id.tv_call_tel:
                CommonUtils.call(mActivity,order.getCustomer_tel());
                break;
        }
    }

    private OnClick listener;

    public void setOnClick(OnClick listener){
        this.listener=listener;
    }

    public interface OnClick{
        /**
         * The third argument is the id of the template loaded in fetchData, not its text.
         */
        void sendMessage(String pig_order_id,String customer_tel,String template_id);
    }
}
