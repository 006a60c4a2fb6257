/*
 * Robolectric tests on a surface timeout, a story status change, a form sheet's served button
 * action, and a Retrofit callback wrapper. Tests that post work drain the main looper before
 * asserting. The form test reaches a local MockWebServer over real HTTP, so it polls until the
 * served form has bound its button.
 */
package androidx.camera.video

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.commons.network.retrofit.DelegatingCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererPayload
import java.io.IOException
import java.time.Duration
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class QTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun aPendingSurfaceUpdateTimesOut() {
        // The completer is captured so that q can complete the future from run().
        val reference = AtomicReference<CallbackToFutureAdapter.Completer<*>>()
        val future = CallbackToFutureAdapter.getFuture<Void> { reference.set(it); "surface" }
        q(VideoCapture<Any>(), 0, future, reference).run()
        // get() wraps a failure in ExecutionException, so the cause is unwrapped and expected to
        // be a TimeoutException.
        val error = try { future.get(); null } catch (e: ExecutionException) { e.cause }
        assertTrue(error is TimeoutException)
    }

    @Test
    fun storyStatusShowsLoadingThenTheNewStatus() {
        val fragment = HomeListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val story = V2ImageTextSnippetDataType17("s1", ProgressiveImageData(ProgressiveImageView.Status.UNCLICKED))
        fragment.getAdapter().setData(listOf(story))
        fragment.updateStoryStatus(ProgressiveImageView.Status.CLICKED, "s1")
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the click the story shows LOADING.
        assertEquals(ProgressiveImageView.Status.LOADING, story.progressiveImageData?.loadingState)
        // Past ANIMATION_DURATION plus one second of margin, the requested CLICKED status must be
        // set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProgressiveImageView.ANIMATION_DURATION + 1000))
        assertEquals(ProgressiveImageView.Status.CLICKED, story.progressiveImageData?.loadingState)
    }

    @Test
    fun formButtonsUpdateSnippetActionRebindsTheRowUnlessTheFormIsLoading() {
        // The sheet opened by its link loads its form from its request; the form's button runs its served action.
        val server = okhttp3.mockwebserver.MockWebServer()
        // The single queued response gives the bottom button an update_snippet action for the row
        // with id "b" and new data "new".
        server.enqueue(okhttp3.mockwebserver.MockResponse().setBody("""{"bottom_button":{"text":"Save","clickAction":{"type":"update_snippet","data":{"id":"b","data":"new"}}}}"""))
        server.start()
        // Points the network configuration at the mock server, so the sheet's request reaches it.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val link = com.application.zomato.app.AppDeepLinks.intent(activity, android.net.Uri.parse("app://generic_form_sheet?api_data=form"))
        val sheet = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, link).setup().get()
            .supportFragmentManager.fragments.single() as GenericFormBottomSheet
        val payloads = ArrayList<Any?>()
        // Records only change notifications with a payload, as position-and-payload pairs.
        sheet.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                payloads.add(positionStart to payload)
            }
        })
        // Row "b" sits at position 1.
        sheet.adapter!!.setData(listOf(V2ImageTextSnippetDataType17("a"), V2ImageTextSnippetDataType17("b")))
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, sleeping 20 ms and draining the looper each round. The form
        // arrives over HTTP, and the button gets its click listener once the form is bound.
        while (!sheet.bottomButton.hasOnClickListeners() && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("/form?lang=en&app_version=5.1.7", server.takeRequest().path)
        sheet.bottomButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one change is expected, at position 1 (row "b"), with an UpdateSnippet payload
        // carrying "new".
        assertEquals(1, payloads.size)
        assertEquals(1, (payloads[0] as Pair<*, *>).first)
        val update = ((payloads[0] as Pair<*, *>).second as ViewRendererPayload.Type.UpdateSnippet).data as UpdateSnippetActionData
        assertEquals("new", update.data)
        server.shutdown()

        // While the form is loading, the same action must add no payload, so the count stays at 1.
        sheet.getViewModel().loadingLiveData.value = true
        sheet.handleActionItem(ActionItemData("update_snippet", update), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, payloads.size)
    }

    /**
     * Exists only to create a real Call object; the call is never sent.
     */
    interface Api {
        @GET("x")
        fun get(): Call<ResponseBody>
    }

    @Test
    fun aCancelledCallEndsInFailureEvenWithAResponse() {
        val results = ArrayList<Any>()
        val delegate = object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) { results.add(response) }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) { results.add(t) }
        }
        // Delivers callbacks inline on the calling thread.
        val callback = DelegatingCallback(delegate) { it.run() }
        val call = Retrofit.Builder().baseUrl("http://localhost/").build().create(Api::class.java).get()
        val response = Response.success<ResponseBody>(null)
        callback.onResponse(call, response)
        // The same response, delivered after cancel(), must reach onFailure as an IOException.
        // Only the first delivery comes through as a response.
        call.cancel()
        callback.onResponse(call, response)
        assertEquals(response, results[0])
        assertTrue(results[1] is IOException)
    }
}
