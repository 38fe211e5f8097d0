package com.lanrotro.basicmodule.event

/**
 * Supertype of the app's events.
 */
open class BaseEvent
