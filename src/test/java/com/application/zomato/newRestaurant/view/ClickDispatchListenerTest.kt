package com.application.zomato.newRestaurant.view

import com.zomato.library.locations.search.ui.LocationSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ClickDispatchListenerTest {
    @Test
    fun searchPanelActionTellsItsListenerAndTheHostsSearchHandler() {
        val heard = ArrayList<String>()
        fun listener(name: String) = object : LocationSearchFragment.SearchListener {
            override fun onSearchQueryEntered(query: CharSequence?) {}
            override fun onActionClicked() { heard += name }
        }
        val handler = listener("host handler")
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationSearchFragment.LocationSearchView::class.java)) { _, method, _ ->
            if (method.name == "provideSearchHandler") handler else null
        } as LocationSearchFragment.LocationSearchView
        val fragment = LocationSearchFragment()
        fragment.listenerReference = WeakReference(listener("listener"))
        fragment.reference = WeakReference(host)
        ClickDispatchListener(fragment, 23).onClick(android.view.View(org.robolectric.RuntimeEnvironment.getApplication()))
        assertEquals(listOf("listener", "host handler"), heard)
        // A cleared reference skips only its own call.
        fragment.listenerReference = null
        ClickDispatchListener(fragment, 23).onClick(android.view.View(org.robolectric.RuntimeEnvironment.getApplication()))
        assertEquals(listOf("listener", "host handler", "host handler"), heard)
    }
}
