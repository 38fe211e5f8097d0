package com.lanrotro.basicmodule.event;

/**
 * Posted when the user logs in (true) or out (false). Java, so that Kotlin reads isLogin both as a
 * property and as a call.
 */
public class LoginStatusEvent {
    private final boolean isLogin;

    public LoginStatusEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
