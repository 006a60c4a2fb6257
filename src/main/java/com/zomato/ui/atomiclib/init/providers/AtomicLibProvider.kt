package com.zomato.ui.atomiclib.init.providers

/** What the app provides to the UI library: its action dispatcher and its error log. */
interface AtomicLibProvider {
    fun actionDispatcher(): ActionDispatcher?

    /** The same dispatcher, under the name most callers use. */
    fun getActionDispatcher(): ActionDispatcher? = actionDispatcher()
    fun provideActionDispatcher(): ActionDispatcher? = actionDispatcher()
    fun getTrackingProvider(): ActionDispatcher? = actionDispatcher()
    fun getTracker(): ActionDispatcher? = actionDispatcher()
    val dispatcher: ActionDispatcher? get() = actionDispatcher()
    fun getClickTracker(): ActionDispatcher? = actionDispatcher()
    fun logException(e: Throwable)

    /** Carries out a tapped snippet's [action] over [activity]. */
    fun handleClickAction(activity: android.app.Activity, action: com.zomato.ui.atomiclib.data.action.ActionItemData?) =
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, context = activity)

    /** Logs a handled exception, as [logException]. */
    fun log(e: Throwable) = logException(e)
}
