// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: result of registerToken.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
