/*
 * Form row that shows one labelled field and tracks its edited value for submission. setData fills
 * the label and text and sets editability from attestation; a TextWatcher copies every change into
 * field_value, and getData packs id, field_id and that value into a fastjson JSONObject.
 */
package com.evsatro.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

/**
 * Description: 自定义输入view
 */

public class InputView extends LinearLayout {

    private TextView tvName;
    private EditText etValue;
    private ImageView ivClose;
    /**
     * Only id, field_id and field_value are read back in getData.
     */
    private String attestation, id, field_id, field_name, field_value;

    public InputView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_input, this);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        etValue = (EditText) view.findViewById(R.id.et_value);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        // Clearing the text fires the watcher, so field_value becomes an empty string.
        ivClose.setOnClickListener(v -> etValue.setText(""));
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getData reads this field rather than the EditText, so it must follow every edit.
                field_value = s.toString();
            }
        });
    }

    public void setData(String attestation, String id, String field_id, String field_name, String field_value) {
        this.attestation = attestation;
        this.id = id;
        this.field_id = field_id;
        this.field_name = field_name;
        this.field_value = field_value;

        tvName.setText(field_name);
        // setText triggers afterTextChanged, which stores the same value into field_value again.
        etValue.setText(field_value);
        // "1" makes the field editable, "2" makes it read-only and hides the clear icon; any other
        // value leaves the previous state.
        if ("1".equals(attestation)) {
            etValue.setFocusable(true);
            ivClose.setClickable(true);
        } else if ("2".equals(attestation)) {
            etValue.setFocusable(false);
            ivClose.setClickable(false);
            ivClose.setVisibility(GONE);
        }
    }

    /**
     * Before setData is called, all three values are null.
     */
    public JSONObject getData() {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("field_id", field_id);
        data.put("field_value", field_value);
        return data;
    }
}
