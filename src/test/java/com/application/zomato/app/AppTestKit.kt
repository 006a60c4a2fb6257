package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens [link] through the app's deep link router and builds the screen it starts. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> openLink(link: String): T {
    val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(router).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<T>, started).setup().get()
}

/** A server for the app's API client answering [bodies] in turn. */
fun serveApi(vararg bodies: String): MockWebServer = MockWebServer().apply {
    bodies.forEach { enqueue(MockResponse().setBody(it)) }
    start()
    RetrofitHelper.register(ZomatoNetworkConfig(url("/").toString()))
}

/** Runs the main looper until [done] holds (at most 10 s). */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Asserts that [root]'s visible views show each of [texts] (within a text), after a layout pass of its window. */
fun assertShows(root: android.view.View, vararg texts: String) {
    val window = root.rootView
    window.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, 1 shl 30), android.view.View.MeasureSpec.makeMeasureSpec(4000, 1 shl 30))
    window.layout(0, 0, 1080, 4000)
    fun shown(v: android.view.View): List<String> = if (v.visibility != android.view.View.VISIBLE) emptyList() else when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }
    val shown = shown(root)
    texts.forEach { org.junit.Assert.assertTrue("$it not in $shown", shown.any { s -> it in s }) }
}
