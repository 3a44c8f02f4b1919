/*
 * Shows a receipt-code entry dialog built around a Pinview, and reports user actions to an
 * IReceiptCodeClick listener set through setIReceiptClick. The "isAlliance" argument picks the
 * mode: the link under the pins either calls onCall or onSendVoice, and the tips text is hidden in
 * alliance mode. Confirm passes the entered pins to onConfirm. The host reports a bad code through
 * setErrorMessage, which turns the pins red, and the next pin event clears the error and restores
 * the blue outline.
 */
package com.evsatro.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.goodiebag.pinview.Pinview;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.NoFastClickUtils;
import com.qpg.distributor.R;

public class ReceiptCodeDialog extends BaseDialogFragment {
    /**
     * Read from the "position" argument in initVariables. Bundle.getInt gives 0 when the key is
     * absent.
     */
    private int position;

    private IReceiptCodeClick listener;

    private Pinview pinview;
    private TextView tvReacquire;

    private Button btnConfirm;

    private TextView tvError;
    private ImageView ivClose;

    private TextView tvTips;

    /**
     * Chooses between the contact link and the resend link. Comes from the "isAlliance" argument
     * and defaults to false when that key is missing.
     */
    private Boolean isAlliance;

    /**
     * Expects the bundle to carry the "isAlliance" and "position" keys read later by this dialog.
     */
    public static ReceiptCodeDialog newInstance(final Bundle argumentsBundle) {
        ReceiptCodeDialog dialog = new ReceiptCodeDialog();
        dialog.setArguments(argumentsBundle);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the title bar and clears the window background, so only the inflated layout's own
        // shape is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Bundle bundle = getArguments();
        if (bundle != null) {
            isAlliance = bundle.getBoolean("isAlliance", false);
        }
        view = inflater.inflate(R.layout.dialog_receipt_code, container, false);

        pinview = (Pinview) view.findViewById(R.id.pin_view);

        tvReacquire = (TextView) view.findViewById(R.id.tv_reacquire);

        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        tvError = (TextView) view.findViewById(R.id.tv_error);

        ivClose = view.findViewById(R.id.iv_close);

        tvTips = view.findViewById(R.id.tv_tips);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            // When isFastClick reports a rapid repeat for this view id, the tap is dropped.
            if (NoFastClickUtils.isFastClick(v.getId())) {
                return;
            }
            // Sends the raw pin string with no length check here. The host validates it and calls
            // setErrorMessage on failure.
            listener.onConfirm(pinview.getValue());
        });

        if (isAlliance) {
            tvReacquire.setText("点击联系团队");
            tvReacquire.setOnClickListener(v -> {
                if (NoFastClickUtils.isFastClick(v.getId())) {
                    return;
                }
                listener.onCall();
            });
        } else {
            tvReacquire.setText("点击重新获取");
            tvReacquire.setOnClickListener(v -> {
                if (NoFastClickUtils.isFastClick(v.getId())) {
                    return;
                }
                listener.onSendVoice();
            });
        }


        // INVISIBLE rather than GONE keeps the tips' space, so the layout does not shift between
        // modes.
        if (isAlliance) {
            tvTips.setVisibility(View.INVISIBLE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }

        // Any pin event clears an error shown by setErrorMessage and restores the normal
        // blue-stroked pin background.
        pinview.setPinViewEventListener((pinview, fromUser) -> {
            tvError.setText("");
            pinview.setPinBackgroundRes(R.drawable.bg_corner_5dp_solid_white_stroke_blue);
        });
    }

    @Override
    protected void initVariables() {
        position = getArguments().getInt("position");
    }

    @Override
    protected void fetchData() {

    }

    /**
     * Uses views bound in initViews, so it works only once the dialog's views exist.
     */
    public void setErrorMessage(String msg) {
        tvError.setText(msg);
        pinview.setPinBackgroundRes(R.drawable.bg_corner_5dp_solid_white_stroke_red);
    }

    /**
     * onCall has an empty default, so hosts that never use alliance mode need implement only
     * onConfirm and onSendVoice.
     */
    public interface IReceiptCodeClick {
        void onConfirm(String content);

        void onSendVoice();

        default void onCall() {
        }
    }

    public void setIReceiptClick(IReceiptCodeClick listener) {
        this.listener = listener;
    }
}
