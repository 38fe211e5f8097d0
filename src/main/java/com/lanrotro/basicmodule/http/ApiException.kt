package com.lanrotro.basicmodule.http

/**
 * A failed request as launchOnlyResult reports it: the server's ret and msg, or ret -1 and the
 * exception's message when the request itself failed.
 */
class ApiException(val ret: Int, val msg: String?) : Exception(msg)
