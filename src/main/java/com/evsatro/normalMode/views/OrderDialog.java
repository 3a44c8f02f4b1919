/*
 * Shows one order's details in a dialog and lets the courier grab or accept it. onCreateView
 * inflates the layout, adds a header to the list and reads the order from the "order" argument.
 * loadData then fills the top bar, the header and the list of extra fields from that order. For
 * status "2" a countdown on the main-thread handler keeps the button disabled until the courier
 * has viewed the order for the team's delayed_grab_order seconds. Each elapsed second goes out
 * through delayTime, and the running count is seeded from the order's stored delayTime, so a
 * reopened dialog resumes the wait. The close icon and the button call the IOrderDialogClick
 * listener directly, so setOnOrderDialogClick must be called before the dialog is shown.
 */
package com.evsatro.normalMode.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.runfastpeisong.databinding.DialogOrderDetailsBinding;
import com.example.runfastpeisong.databinding.HeaderOrderDialogBinding;
import com.google.gson.Gson;
import com.evsatro.global.GlobalVariables;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.model.Order;
import com.evsatro.util.ExpandAdapter;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 订单弹窗：看单后抢单/接单。团队设置了延迟抢单时，看满 delayed_grab_order 秒才能抢，
 * 已看的秒数通过 delayTime 回调给列表（记在订单的 delayTime 上）
 */
public class OrderDialog extends DialogFragment implements View.OnClickListener {

    private DialogOrderDetailsBinding binding;
    private IOrderDialogClick listener;
    /**
     * Optional per-second callback; it receives the total seconds viewed after each tick, and when
     * it is null reporting is skipped.
     */
    private Function1<Integer, Unit> delayTime;
    private Order order;
    /**
     * Seconds already spent viewing. It starts from the order's stored value, so the wait is
     * counted across openings rather than restarted.
     */
    private int delay;
    /**
     * Bound to the main looper so every tick runs on the UI thread, where the button may be
     * touched; onDestroyView empties it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each run works out the seconds left and updates the button, then schedules one more tick
     * only while time remains. Example: a wait of 10 with delay 7 gives left 3, so the button is
     * disabled and reads "抢单(3s)". After three ticks delay is 10, left is 0, the button is
     * enabled, and nothing more is posted. If delay already meets the wait, the first run enables
     * the button at once.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            int left = GlobalVariables.INSTANCE.getUser().getDelayed_grab_order() - delay;
            binding.button.setEnabled(left <= 0);
            binding.button.setText(left <= 0 ? "抢单" : "抢单(" + left + "s)");
            if (left > 0) {
                handler.postDelayed(() -> {
                    // The count is raised inside the delayed callback, so the value reported is
                    // always a completed second.
                    delay++;
                    if (delayTime != null) {
                        delayTime.invoke(delay);
                    }
                    // Re-entering run recomputes the seconds left from the new delay instead of
                    // looping here.
                    run();
                }, 1000);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //系统重建时点击回调已丢失，直接关闭
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is added; the
        // transparent window background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogOrderDetailsBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        HeaderOrderDialogBinding header = HeaderOrderDialogBinding.inflate(inflater, binding.listView, false);
        // The header becomes the list's first row and scrolls with the extra-field rows; loadData
        // sets the adapter only after this.
        binding.listView.addHeaderView(header.getRoot());
        // getArguments must hold a Serializable Order under "order", or the dialog fails here.
        order = (Order) getArguments().getSerializable("order");
        loadData(header);
        return binding.getRoot();
    }

    /**
     * Fills every view from the order, then sets the button for the order's status. Text is often
     * set even on rows that end up hidden.
     */
    private void loadData(HeaderOrderDialogBinding header) {
        binding.tvSendTimeDesc.setText(order.getSend_time_desc());
        // A missing distance hides the tag, and "-1" prints "订单：未知". Any other value prints with a
        // km suffix, for example "3.2" gives "订单：3.2km".
        if (order.getDistance() == null) {
            binding.tvDistanceToOrder.setVisibility(View.GONE);
        } else {
            binding.tvDistanceToOrder.setVisibility(View.VISIBLE);
            binding.tvDistanceToOrder.setText(order.getDistance().equals("-1") ? "订单：未知" : "订单：" + order.getDistance() + "km");
        }
        if (TextUtils.isEmpty(order.getOrder_mark())) {
            binding.tvOrderMark.setVisibility(View.GONE);
        } else {
            binding.tvOrderMark.setVisibility(View.VISIBLE);
            binding.tvOrderMark.setText("#" + order.getOrder_mark());
        }
        binding.tvOrderFrom.setVisibility(TextUtils.isEmpty(order.getOrder_from()) ? View.GONE : View.VISIBLE);
        binding.tvOrderFrom.setText(order.getOrder_from());

        //取货地址
        header.tvGetName.setText(TextUtils.isEmpty(order.getGet_name()) ? "未命名" : order.getGet_name());
        header.tvGetAddress.setText(order.getGet_address());
        header.tvFrom.setText(order.getOrder_from());

        //取货距离
        boolean noGetDistance = order.getMerchant_distance() == null || order.getMerchant_distance().equals("-1");
        header.llGetDistance.setVisibility(noGetDistance ? View.GONE : View.VISIBLE);
        header.noGetDistanceView.setVisibility(noGetDistance ? View.VISIBLE : View.GONE);
        header.tvGetDistance.setText(order.getMerchant_distance());

        //客户距离
        boolean noCustomerDistance = order.getDistance() == null || order.getDistance().equals("-1");
        header.llCustomerDistance.setVisibility(noCustomerDistance ? View.GONE : View.VISIBLE);
        header.noCustomerDistanceView.setVisibility(noCustomerDistance ? View.VISIBLE : View.GONE);
        header.tvCustomerDistance.setText(order.getDistance());

        //客户地址--姓名地址都为空时隐藏
        if (TextUtils.isEmpty(order.getCustomer_name()) && TextUtils.isEmpty(order.getCustomer_address())) {
            header.llCustomerAddress.setVisibility(View.GONE);
            header.noCustomerAddressView.setVisibility(View.VISIBLE);
            // With neither name nor address, the placeholder shows and the two spacer views come
            // back around the name line.
            header.tvCustomerName.setText("未命名");
            header.viewNameTop.setVisibility(View.VISIBLE);
            header.viewNameBottom.setVisibility(View.VISIBLE);
        } else {
            header.llCustomerAddress.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
            header.noCustomerAddressView.setVisibility(View.INVISIBLE);
            // The name falls back to "未命名" and is joined to the phone number by a tab.
            header.tvCustomerName.setText((TextUtils.isEmpty(order.getCustomer_name()) ? "未命名" : order.getCustomer_name()) + "\t" + order.getUser_tel());
            header.tvCustomerAddress.setText(order.getCustomer_address());
            header.viewNameTop.setVisibility(View.GONE);
            header.viewNameBottom.setVisibility(View.GONE);
        }

        header.tvTime.setText(order.getOrder_time());
        header.tvTradeNo.setText(order.getOrder_no());
        header.tvOrderContent.setText(order.getOrder_content());
        if (TextUtils.isEmpty(order.getOrder_note())) {
            header.llNote.setVisibility(View.GONE);
        } else {
            header.llNote.setVisibility(View.VISIBLE);
            header.tvNote.setText(order.getOrder_note());
        }

        if (TextUtils.isEmpty(order.getPhoto())) {
            header.llOrderPhoto.setVisibility(View.GONE);
        } else {
            header.llOrderPhoto.setVisibility(View.VISIBLE);
            // The listener hears of the browser before it opens. The gallery uses the photos list
            // when it is non-empty and otherwise the single photo, always starting at the first
            // image, and tapping an image closes the browser.
            header.tvPhoto.setOnClickListener(v -> {
                listener.onDialogImageBrowser();
                ArrayList<String> photos = new ArrayList<>();
                if (order.getPhotos() != null && order.getPhotos().size() > 0) {
                    photos.addAll(order.getPhotos());
                } else {
                    photos.add(order.getPhoto());
                }
                MNImageBrowser.with(requireActivity())
                        .setCurrentPosition(0)
                        .setImageEngine(new GlideImageEngine())
                        .setImageList(photos)
                        .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                        .setOnClickListener((activity, iv, position, url) -> MNImageBrowser.finishImageBrowser())
                        .show(header.tvPhoto);
            });
        }

        ArrayList<ExpandInfo> infoList = new ArrayList<>();
        // custom holds a JSON array. Each element is read with fastjson, turned back into a string
        // and mapped to ExpandInfo with Gson. A null or empty string leaves the list empty, so
        // only the header shows.
        String custom = order.getCustom();
        if (custom != null && !custom.isEmpty()) {
            JSONArray array = JSON.parseArray(custom);
            for (int i = 0; i < array.size(); i++) {
                infoList.add(new Gson().fromJson(array.getJSONObject(i).toString(), ExpandInfo.class));
            }
        }
        binding.listView.setAdapter(new ExpandAdapter(requireActivity(), infoList));

        // Only status "2" runs the countdown; status "3" just relabels the button; any other
        // status leaves the button as the layout defines it.
        if ("2".equals(order.getStatus())) {
            delay = order.getDelayTime();
            countDown.run();
        } else if ("3".equals(order.getStatus())) {
            binding.button.setText("接单");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the pending tick so it cannot touch binding after the view is gone. delay keeps
        // the last value that was reported.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Every click that is not the close icon comes from the button. The action follows the order's
     * status, and the dialog does not dismiss itself, so closing is left to the listener.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.ivClose) {
            listener.onClose();
        } else if ("2".equals(order.getStatus())) {
            listener.onDialogGrab(order);
        } else if ("3".equals(order.getStatus())) {
            listener.onDialogAccept(order);
        }
    }

    public void setOnOrderDialogClick(IOrderDialogClick listener) {
        this.listener = listener;
    }

    public Function1<Integer, Unit> getDelayTime() {
        return delayTime;
    }

    /**
     * Set it before the dialog shows to receive ticks from the first second.
     */
    public void setDelayTime(Function1<Integer, Unit> delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Callbacks for the dialog's actions. onDialogImageBrowser fires just before the photo browser
     * opens.
     */
    public interface IOrderDialogClick {
        void onDialogGrab(Order order);

        void onDialogAccept(Order order);

        void onClose();

        void onDialogImageBrowser();
    }
}
