/*
 * Robolectric tests for snippet views, the location search view model, the address form, and
 * several steps run through s. A helper moves the main looper's fake clock forward. Delayed work,
 * such as paging, the search delay and posted blocks, therefore runs only when a test lets that
 * much time pass. Views are set as the content of a new FragmentActivity, so they are attached
 * before their data arrives. The last test calls s directly and never moves the looper.
 */
package androidx.camera.camera2.internal.compat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.search.model.LocationSearchRepository
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.library.locations.useraddress.UserAddressRepository
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.UnderlineData
import com.zomato.ui.atomiclib.utils.CustomUnderlineSpan
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippet
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class STest {

    /**
     * idleFor moves the clock forward by the given span and runs every task that falls due within
     * it.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun pagerSnippetMovesOnEachIntervalAndWrapsAfterTheLastPage() {
        val activity = activity()
        val snippet = BaseViewPagerSnippet(activity).also { activity.setContentView(it) }
        snippet.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            // instantiateItem returns the page view itself, so matching by identity is what the
            // pager needs.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        val data = BaseViewPagerSnippetData(listOf("a", "b", "c"), 1000)
        snippet.setData(data)
        // The test takes four steps of 1000 ms each and records the current page after each step.
        val pages = (1..4).map { idle(1000); snippet.viewPager.currentItem }
        // With three pages, the current item goes 1 and 2, then wraps to 0 and moves on to 1.
        assertEquals(listOf(1, 2, 0, 1), pages)
    }

    @Test
    fun typedLocationQueryIsSearchedOnceTypingPauses() {
        val viewModel = LocationSearchViewModel(LocationSearchRepository(UserAddressRepository(false), LocationSearchResultsFetcherImpl(), LocationSearchActivityStarterConfig()))
        // retryCount starts at 2 so that its reset after the search can be seen.
        viewModel.retryCount = 2
        // The second query arrives before the delay has passed, so only "pizza" is expected to
        // reach the repository.
        viewModel.onQueryChanged("piz")
        viewModel.onQueryChanged("pizza")
        idle(LocationSearchViewModel.SEARCH_DELAY)
        assertEquals(listOf("pizza"), viewModel.repository.searchedQueries)
        assertEquals(0, viewModel.retryCount)
    }

    @Test
    fun interactiveSnippetPlaysItsAnimationOnce() {
        val activity = activity()
        val snippet = InteractiveSnippetType1(activity).also { activity.setContentView(it) }
        var told = false
        snippet.interaction = object : InteractiveSnippetType1.Interaction {
            override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean) { told = played }
        }
        val data = InteractiveSnippetDataType1("https://example.com/confetti.json")
        snippet.setData(data)
        // After 10 ms, the played flag must both be reported through interaction and be stored on
        // the data.
        idle(10)
        assertTrue(told && data.isAnimationPlayed)
        assertEquals(View.VISIBLE, snippet.lottieView.visibility)
    }

    @Test
    fun underlinedButtonGetsOneUnderlinePerLine() {
        val activity = activity()
        val snippet = ZTextSnippetType15(activity).also { activity.setContentView(it) }
        snippet.setData(ZTextSnippetDataType15(ButtonData(text = "Know more", underlineData = UnderlineData())))
        idle(10)
        val text = snippet.button.text as android.text.Spanned
        // The test expects one CustomUnderlineSpan per laid-out line. The next check stops the
        // test from passing with zero lines and zero spans.
        assertEquals(snippet.button.lineCount, text.getSpans(0, text.length, CustomUnderlineSpan::class.java).size)
        assertTrue(snippet.button.lineCount > 0)
    }

    @Test
    fun addressFormRunsAPostedBlockOnlyWhileOpen() {
        // The controller is kept so that every call below reaches the same activity.
        val controller = Robolectric.buildActivity(AddressFormActivity::class.java).setup()
        var runs = 0
        // The first block is run by the idle while the form is open, so runs becomes 1.
        controller.get().runIfAlive { runs++ }
        idle(10)
        // This block is posted while the form is open, but the form finishes before the looper
        // runs it. The count must stay at 1, so being open is checked when the block runs, not
        // when it is posted.
        controller.get().runIfAlive { runs++ }
        controller.get().finish()
        idle(10)
        assertEquals(1, runs)
    }

    @Test
    fun libraryStepsWorkOnTheObjectsHandedIn() {
        var error: ImageCaptureException? = null
        s(2, ImageCapture(), object : ImageCapture.OnImageCapturedCallback() {
            override fun onError(exception: ImageCaptureException) { error = exception }
        }).run()
        // onError is expected to receive a capture error code of 4.
        assertEquals(4, error!!.imageCaptureError)

        val limiter = androidx.work.impl.background.greedy.d_2()
        s(4, limiter, androidx.work.impl.w("sync")).run()
        // The limiter is expected to record exactly one stop, "sync 3".
        assertEquals(listOf("sync 3"), limiter.b.stopped)

        // sent is a shared static list, so it is cleared first for the exact comparison to hold.
        com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.sent.clear()
        s(5, "app-1", com.facebook.appevents.AppEvent("purchase")).run()
        assertEquals(listOf("CUSTOM_APP_EVENTS app-1"), com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.sent)

        val surface = androidx.camera.core.impl.DeferrableSurface().apply { e = java.util.concurrent.CompletableFuture.failedFuture<Any>(IllegalStateException("closed")) }
        val thrown = runCatching { s(3, surface, null).run() }.exceptionOrNull()
        // The failed future must surface as an IllegalArgumentException. Its message must carry
        // the surface state, and it must keep the original failure as its cause.
        assertTrue(thrown is IllegalArgumentException && thrown.message!!.contains("[closed: false, use_count: 0]"))
        assertFalse(thrown!!.cause == null)
    }
}
