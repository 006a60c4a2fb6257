package com.application.zomato.app

import javax.inject.Provider

/** The app's dependency graph; its providers are made per binding index. */
class AppComponentImpl {

    class SwitchingProvider<T>(private val component: AppComponentImpl, private val id: Int) : Provider<T> {
        // No binding is registered under any index yet, so every index is unknown.
        override fun get(): T = throw AssertionError(id)
    }
}
