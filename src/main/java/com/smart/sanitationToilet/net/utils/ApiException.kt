/*
 * Exception that carries a numeric error code with its message, and passes that message to
 * Throwable.
 */
package com.smart.sanitationToilet.net.utils

class ApiException(val errorCode: Int, val msg: String) : Throwable(msg)
