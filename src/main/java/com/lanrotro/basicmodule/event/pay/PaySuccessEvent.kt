package com.lanrotro.basicmodule.event.pay

/**
 * Posted once the server confirms an order as paid.
 */
class PaySuccessEvent
