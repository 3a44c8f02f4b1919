// Stand-in for iFlytek MSC (local Msc.jar), which no registry serves: told when the recognizer is created.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
