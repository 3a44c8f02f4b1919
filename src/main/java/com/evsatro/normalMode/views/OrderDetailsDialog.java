/*
 * Shows one order in a title-less dialog with a transparent background. The order arrives as a
 * serialized "order" argument through newInstance. onCreateView inflates the layout, binds the
 * views, reads the order and fills each field, hiding any row whose value is empty. Extra fields
 * from the order's custom JSON array become list rows beneath a scrolling header. The action
 * button's label and its callback both depend on the order status being "2" or "3". The host must
 * register an IOrderDetailsClick through setOnOrderDeatailsClick, and the dialog closes itself
 * when it is recreated from saved state.
 */
package com.evsatro.normalMode.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.model.Order;
import com.evsatro.util.ExpandAdapter;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qpg.distributor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that fills its views once per onCreateView and passes the close and action taps to a
 * host-supplied listener.
 */
public class OrderDetailsDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Host activity captured in onAttach; it is the context for the header inflation, the
     * ExpandAdapter and the image browser, all of which run only after attach.
     */
    private Activity mActivity;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //系统重建时点击回调已丢失，直接关闭
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * The args bundle must carry a Serializable Order under the key "order", because initVariables
     * reads it back with that key.
     */
    public static OrderDetailsDialog newInstance(Bundle args) {
        OrderDetailsDialog fragment = new OrderDetailsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept across calls so that a second onCreateView on the same instance reuses the layout that
     * was already inflated.
     */
    private View view;
    private TextView tvSendTimeDesc, tvDistanceToOrder, tvGetName, tvGetAddress, tvCustomerName, tvCustomerAddress,
            tvOrderMark, tvOrderFrom, tvOrderTime, tvPayOffline, tvTradeNo, tvOrderContent, tvOrderNote, tvPhoto
    ,tvOrderFromDetail;
    private LinearLayout llContent, llOrderFromDtail,llOrderTime, llOrderId, llOrderContent, llOrderNote, llOrderPhoto;
    private ImageView ivClose;
    private ListView listView;
    private View line;
    /**
     * onClick calls this directly, so it must be registered before the close icon or the action
     * button can be tapped.
     */
    private IOrderDetailsClick listener;
    private Order order;
    private Button button;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_order_details, container);
        }
        // Order matters: initView must bind the fields and initVariables must load the order
        // before loadData writes into both.
        initView(view);
        initVariables();
        loadData();
        return view;
    }

    private void initView(View view) {
        tvSendTimeDesc = view.findViewById(R.id.tv_send_time_desc);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvDistanceToOrder = view.findViewById(R.id.tv_distance_to_order);
        listView = view.findViewById(R.id.list_view);
        button = view.findViewById(R.id.button);
        button.setOnClickListener(this);

        // Inflated against listView with attachToRoot false, so it gets list layout params without
        // being attached; as a header it scrolls together with the custom rows.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.header_order_details_dialog, listView, false);
        tvGetName = header.findViewById(R.id.tv_get_name);
        tvGetAddress = header.findViewById(R.id.tv_get_address);
        tvCustomerAddress = header.findViewById(R.id.tv_customer_address);
        tvCustomerName = header.findViewById(R.id.tv_customer_name);
        llContent = header.findViewById(R.id.ll_content);
        tvPayOffline = header.findViewById(R.id.tv_pay_offline);
        // These two views come from the dialog's own layout, not from the header, so they stay
        // fixed while the list scrolls.
        tvOrderMark = view.findViewById(R.id.tv_order_mark);
        tvOrderFrom = view.findViewById(R.id.tv_order_from);
        tvOrderTime = header.findViewById(R.id.tv_order_time);
        llOrderFromDtail = header.findViewById(R.id.ll_order_from_detail);
        tvOrderFromDetail = header.findViewById(R.id.tv_order_from_detail);
        llOrderTime = header.findViewById(R.id.ll_order_time);
        tvTradeNo = header.findViewById(R.id.tv_trade_no);
        llOrderId = header.findViewById(R.id.ll_order_id);
        tvOrderContent = header.findViewById(R.id.tv_order_content);
        llOrderContent = header.findViewById(R.id.ll_order_content);
        tvOrderNote = header.findViewById(R.id.tv_order_note);
        llOrderNote = header.findViewById(R.id.ll_order_note);
        tvPhoto = header.findViewById(R.id.tv_photo);
        llOrderPhoto = header.findViewById(R.id.ll_order_photo);

        // Added here, before loadData calls setAdapter, which older ListView versions require for
        // header views.
        listView.addHeaderView(header);
        line = header.findViewById(R.id.line);
    }

    private void initVariables() {
        // The cast assumes newInstance put an Order under "order"; any other type would fail here.
        order = (Order) getArguments().getSerializable("order");
    }

    private void loadData() {
        tvSendTimeDesc.setText(order.getSend_time_desc());

        // An empty pickup name is replaced by a fixed placeholder label.
        tvGetName.setText(TextUtils.isEmpty(order.getGet_name()) ? "未命名" : order.getGet_name());
        tvGetAddress.setText(order.getGet_address());

        // The customer block and its separator line are hidden only when both name and address are
        // empty. If only the address is present, the name shows the placeholder label.
        if (TextUtils.isEmpty(order.getCustomer_name()) && TextUtils.isEmpty(order.getCustomer_address())) {
            tvCustomerName.setVisibility(View.GONE);
            tvCustomerAddress.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tvCustomerName.setVisibility(View.VISIBLE);
            tvCustomerAddress.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvCustomerName.setText(TextUtils.isEmpty(order.getCustomer_name()) ? "未命名" : order.getCustomer_name());
            tvCustomerAddress.setText(order.getCustomer_address());
        }

        // A null distance hides the view, and "-1" shows a fixed unknown text. Any other value is
        // shown with a km suffix, so "2.5" becomes "订单：2.5km".
        if (order.getDistance() == null) {
            tvDistanceToOrder.setVisibility(View.GONE);
        } else {
            tvDistanceToOrder.setVisibility(View.VISIBLE);
            tvDistanceToOrder.setText(order.getDistance().equals("-1") ? "订单：未知" : "订单：" + order.getDistance() + "km");
        }

        if (TextUtils.isEmpty(order.getOrder_mark())) {
            tvOrderMark.setVisibility(View.GONE);
        } else {
            tvOrderMark.setVisibility(View.VISIBLE);
            tvOrderMark.setText("#" + order.getOrder_mark());
        }

        // When need_calc_status is "1" the collection label is hidden. Otherwise a price of "0"
        // shows the no-collection text, and "12.50" shows "需代收￥12.50".
        if ("1".equals(order.getNeed_calc_status())) {
            tvPayOffline.setVisibility(View.GONE);
        } else {
            tvPayOffline.setVisibility(View.VISIBLE);
            if (order.getNeed_pay_price().equals("0")) {
                tvPayOffline.setText("无需代收");
            } else {
                tvPayOffline.setText("需代收￥" + order.getNeed_pay_price());
            }
        }

        if (TextUtils.isEmpty(order.getOrder_from())) {
            tvOrderFrom.setVisibility(View.GONE);
        } else {
            tvOrderFrom.setVisibility(View.VISIBLE);
            tvOrderFrom.setText(order.getOrder_from());
        }

        // The null check plus isEmpty gives the same result as the TextUtils.isEmpty tests used
        // for the other rows.
        if (order.getOrder_from_detail() == null || order.getOrder_from_detail().isEmpty()) {
            llOrderFromDtail.setVisibility(View.GONE);
        } else {
            llOrderFromDtail.setVisibility(View.VISIBLE);
            tvOrderFromDetail.setText(order.getOrder_from_detail());
        }

        if (TextUtils.isEmpty(order.getOrder_time())) {
            llOrderTime.setVisibility(View.GONE);
        } else {
            llOrderTime.setVisibility(View.VISIBLE);
            tvOrderTime.setText(order.getOrder_time());
        }

        if (TextUtils.isEmpty(order.getOrder_no())) {
            llOrderId.setVisibility(View.GONE);
        } else {
            llOrderId.setVisibility(View.VISIBLE);
            tvTradeNo.setText(order.getOrder_no());
        }

        if (TextUtils.isEmpty(order.getOrder_content())) {
            llOrderContent.setVisibility(View.GONE);
        } else {
            llOrderContent.setVisibility(View.VISIBLE);
            tvOrderContent.setText(order.getOrder_content());
        }

        if (TextUtils.isEmpty(order.getOrder_note())) {
            llOrderNote.setVisibility(View.GONE);
        } else {
            llOrderNote.setVisibility(View.VISIBLE);
            tvOrderNote.setText(order.getOrder_note());
        }

        // The row appears only when the single photo string is non-empty. A tap opens the photos
        // list from index 0 if that list has entries, and otherwise falls back to the single photo
        // URL. In both cases, tapping an image closes the browser.
        if (TextUtils.isEmpty(order.getPhoto())) {
            llOrderPhoto.setVisibility(View.GONE);
        } else {
            llOrderPhoto.setVisibility(View.VISIBLE);
            tvPhoto.setOnClickListener(v -> {
                if (order.getPhotos() != null && order.getPhotos().size() > 0) {
                    MNImageBrowser.with(mActivity)
                            //当前位置
                            .setCurrentPosition(0)
                            //初始化ImageEngine
                            .setImageEngine(new GlideImageEngine())
                            //图片数据
                            .setImageList((ArrayList) (order.getPhotos() == null ? new ArrayList<String>() : order.getPhotos()))
                            //屏幕方向
                            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                            //点击回调
                            .setOnClickListener((activity, iv, position, url) -> MNImageBrowser.finishImageBrowser())
                            //显示
                            .show(tvPhoto);
                } else {
                    MNImageBrowser.with(mActivity)
                            //当前位置
                            .setCurrentPosition(0)
                            //初始化ImageEngine
                            .setImageEngine(new GlideImageEngine())
                            //图片数据
                            .setImageUrl(order.getPhoto())
                            //屏幕方向
                            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                            //点击回调
                            .setOnClickListener((activity, iv, position, url) -> MNImageBrowser.finishImageBrowser())
                            //显示
                            .show(tvPhoto);
                }
            });
        }
        // The adapter is bound to an empty list first, so when custom is absent the list shows
        // only the header; parsed rows are appended to this same list instance.
        ArrayList<ExpandInfo> infoList = new ArrayList<>();
        ExpandAdapter adapter = new ExpandAdapter(mActivity, infoList);
        listView.setAdapter(adapter);
        String custom = order.getCustom();

        if (custom != null && !(custom.isEmpty())) {
            // custom must be JSON array text. Each element is parsed by fastjson, turned back into
            // a string and mapped to ExpandInfo by Gson, so a two-object array yields two rows.
            JSONArray array = JSON.parseArray(custom);
            if (array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    ExpandInfo info = new Gson().fromJson(array.getJSONObject(i).toString(), ExpandInfo.class);
                    infoList.add(info);
                }
            }
            // Needed because rows were added to the list after setAdapter had already been called.
            adapter.notifyDataSetChanged();
        }

        // Status "2" gives the grab label and status "3" the accept label. Any other status keeps
        // the button text from the layout.
        if ("2".equals(order.getStatus())) {
            button.setText("抢单");
        } else if ("3".equals(order.getStatus())) {
            button.setText("接单");
        }

    }

    @Override
    public void onClick(View view) {
        // The close icon and the action button are the only views that register this dialog as
        // their click listener.
        switch (view.getId()) {
            case R.id.iv_close:
                // Only the listener is notified; the dialog itself is not dismissed here, so
                // closing it is left to the host.
                listener.onClose();
                break;
            case R.id.button:
                // Uses the same status test as loadData so the callback matches the label; for any
                // other status the tap does nothing.
                if ("2".equals(order.getStatus())) {
                    listener.onDialogGrab(order);
                } else if ("3".equals(order.getStatus())) {
                    listener.onDialogAccept(order);
                }
                break;
        }
    }

    public void setOnOrderDeatailsClick(IOrderDetailsClick listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host, each given the Order that was read from the arguments.
     */
    public interface IOrderDetailsClick {
        void onDialogAccept(Order order);

        void onDialogGrab(Order order);

        void onClose();
    }
}
