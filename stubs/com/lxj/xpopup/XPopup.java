// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: its Builder hands the
// settings to a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class XPopup {
    public static class Builder {
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public BottomPopupView asCustom(BottomPopupView popupView) {
            popupView.setOptions(dismissOnTouchOutside, hasShadowBg);
            return popupView;
        }
    }
}
