// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served by the registry): the request type of AdSlot.Builder.setAdLoadType.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
