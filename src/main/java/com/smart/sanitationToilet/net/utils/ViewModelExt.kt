/*
 * Launches coroutines in viewModelScope. A failure goes first to ExceptionUtils.catchException and
 * then to the caller's onError. onComplete runs in a finally block whether the block succeeds or
 * fails.
 */
package com.smart.sanitationToilet.net.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 自动捕获异常的协程
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit) = launch(block, {}, {})

fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    //ViewModel有对应的viewModelScope
    viewModelScope.launch(CoroutineExceptionHandler { _, e ->
        //捕获异常，配置统一提示方式
        ExceptionUtils.catchException(e)
        onError(e)
    }) {
        try {
            block()
        } finally {
            // The finally block runs before the coroutine fails, so onComplete is called before
            // the exception handler and onError.
            onComplete()
        }
    }
}
