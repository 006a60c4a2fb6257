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
