// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves: sets up the
// caller's own picker layout once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
