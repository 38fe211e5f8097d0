package com.lanrotro.basicmodule.http

/**
 * Response delivered by the LiveData services (and some suspend ones): {"ret", "msg", "data"},
 * ret 200 meaning success. A request that fails delivers ret -1 (or the HTTP status) and the
 * reason in msg.
 */
class Result<out T>(val ret: Int, val msg: String?, val data: T?)
