// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served by the registry): the constants the app passes.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    /** The scene a full-screen video is shown in. */
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
