/*
 * Forwards posting and registration to EventBus's default bus, so every caller shares one bus.
 */
package com.lanrotro.basicmodule.event

import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
