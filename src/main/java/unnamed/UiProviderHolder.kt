package unnamed

import com.zomato.ui.atomiclib.init.providers.ActionDispatcher

/** Holds the UI library's provider, through which taps are tracked. */
object UiProviderHolder {
    interface Provider {
        fun trackingProvider(): ActionDispatcher?
    }

    var provider: Provider? = null
}
