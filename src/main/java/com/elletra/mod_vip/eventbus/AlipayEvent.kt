package com.elletra.mod_vip.eventbus

/**
 * Posted when Alipay reports a payment; subscribers then ask the server for the order status.
 */
class AlipayEvent
