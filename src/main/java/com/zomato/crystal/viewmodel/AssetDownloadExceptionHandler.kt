/*
 * Logs a fixed message and then the exception through AtomicLibInit whenever a coroutine that
 * carries this handler in its context fails with an uncaught exception.
 */
package com.zomato.crystal.viewmodel

import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key comes from the caller; passing CoroutineExceptionHandler.Key is what lets coroutines
 * find this element as their handler.
 */
class AssetDownloadExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicLibInit.log("Crystal3DRider Coroutine exception while downloading assets")
        AtomicLibInit.logException(exception)
    }
}
