/*
 * Coroutine exception handler, installed in WalletKitState's configure launch, that logs uncaught
 * exceptions.
 */
package com.zomato.walletkit

import com.zomato.commons.logging.CommonsLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class WalletKitExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are logged only while WalletKitState.actionHandler is set; otherwise they are
        // dropped.
        if (WalletKitState.actionHandler != null) CommonsLogger.logException(exception)
    }
}
