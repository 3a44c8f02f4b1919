/*
 * Holds one boolean per push channel recording whether it is connecting, as an enum singleton so
 * all callers share the same flags. Each flag starts false and changes only through its own
 * setter.
 */
package com.evsatro.push;

public enum  PushState {
    INSTANCE;

    private boolean JPushConnecting = false;

    private boolean AliPushConnecting = false;

    private boolean GetuiConnecting = false;

    private boolean MiPushConnecting = false;

    public boolean isJPushConnecting() {
        return JPushConnecting;
    }

    public void setJPushConnecting(boolean JPushConnecting) {
        this.JPushConnecting = JPushConnecting;
    }

    public boolean isAliPushConnecting() {
        return AliPushConnecting;
    }

    public void setAliPushConnecting(boolean aliPushConnecting) {
        AliPushConnecting = aliPushConnecting;
    }

    public boolean isGetuiConnecting() {
        return GetuiConnecting;
    }

    public void setGetuiConnecting(boolean getuiConnecting) {
        GetuiConnecting = getuiConnecting;
    }

    public boolean isMiPushConnecting() {
        return MiPushConnecting;
    }

    public void setMiPushConnecting(boolean miPushConnecting) {
        MiPushConnecting = miPushConnecting;
    }
}
