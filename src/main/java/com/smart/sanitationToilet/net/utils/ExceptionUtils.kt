/*
 * Logs any coroutine failure, then toasts an ApiException's msg or a fixed network-error text.
 */
package com.smart.sanitationToilet.net.utils

/**
 * 协程异常的统一提示
 */
object ExceptionUtils {
    fun catchException(e: Throwable) {
        LogUtils.e(e.toString())
        ToastUtils.showShort(if (e is ApiException) e.msg else "网络请求异常，请联系管理员。")
    }
}
