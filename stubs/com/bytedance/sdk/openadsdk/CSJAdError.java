// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served by the registry): the error of a failed splash load.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final String mMsg;

    CSJAdError(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
