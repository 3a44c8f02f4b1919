// Stand-in for Pinview (com.goodiebag:pinview), which no registry serves: one numeric input field instead of a
// row of boxes; the listener hears each change the user makes.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class Pinview extends EditText {
    private PinViewEventListener listener;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, setText included, and always with fromUser true, where
                // the real view calls back once all its pin boxes are filled.
                if (listener != null) listener.onDataEntered(Pinview.this, true);
            }
        });
    }

    public String getValue() {
        return getText().toString();
    }

    public void setPinBackgroundRes(int res) {
        setBackgroundResource(res);
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }
}
