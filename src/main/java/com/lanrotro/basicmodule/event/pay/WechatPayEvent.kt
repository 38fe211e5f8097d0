package com.lanrotro.basicmodule.event.pay

/**
 * Posted when the WeChat pay screen reports back; subscribers then ask the server for the order
 * status.
 */
class WechatPayEvent
