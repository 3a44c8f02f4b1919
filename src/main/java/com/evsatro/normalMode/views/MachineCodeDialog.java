/*
 * Shows a pickup code in a dialog with a close button. The dialog also shows a summary of how many
 * items are dispensed by how many devices, a description, and a contact entry that places a call.
 * All values come from the arguments Bundle under the keys "code", "count", "machineCount", "desc"
 * and "tel". newInstance attaches those arguments, and initViews reads them while building the
 * view.
 */
package com.evsatro.normalMode.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

public class MachineCodeDialog extends BaseDialogFragment {
    /**
     * The Bundle should carry the keys that initViews reads. A missing int key reads as 0, and a
     * missing string key reads as null.
     */
    public static MachineCodeDialog newInstance(Bundle args) {
        MachineCodeDialog fragment = new MachineCodeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private ImageButton btnClose;
    private TextView tvCode, tvCount, tvDesc, tvContact;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false here, so the inflated view is only returned as the dialog content
        // and is not added to container.
        view = inflater.inflate(R.layout.dialog_machine_code, container, false);
        btnClose = view.findViewById(R.id.btn_close);
        tvCode = view.findViewById(R.id.tv_code);
        tvCount = view.findViewById(R.id.tv_count);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvContact = view.findViewById(R.id.tv_contact);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // With MATCH_PARENT width and 30dp padding on each side, the dialog spans the screen width
        // minus 60dp. For example, on a 360dp-wide screen the content is 300dp wide.
        window.getDecorView().setPadding(CommonUtils.dp2px(30), 0, CommonUtils.dp2px(30), 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        btnClose.setOnClickListener(v -> dismiss());
        tvCode.setText("取货码：" + getArguments().getString("code"));
        // For example, count 3 and machineCount 2 give the text 共计3个商品，由2台设备出货:.
        tvCount.setText("共计" + getArguments().getInt("count") + "个商品，由" + getArguments().getInt("machineCount") + "台设备出货:");
        tvDesc.setText(getArguments().getString("desc"));
        // The phone number is read from the arguments on each tap rather than being captured when
        // the view is built.
        tvContact.setOnClickListener(v -> CommonUtils.call(mActivity, getArguments().getString("tel")));
    }

    @Override
    protected void fetchData() {
    }
}
