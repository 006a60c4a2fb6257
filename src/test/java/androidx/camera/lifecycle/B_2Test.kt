/*
 * Robolectric tests on view models, fragments and activities. Most tests set a source LiveData or
 * drive a screen, then read the derived LiveData or the views. The main looper is paused under
 * Robolectric, so delayed or posted work runs only when shadowOf(Looper.getMainLooper()).idle() or
 * idleFor() drains it. The last test loads pages over a local mock server and waits on the main
 * thread until the views catch up.
 */
package androidx.camera.lifecycle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraX
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.qrScanner.data.QrResolvedData
import com.application.zomato.qrScanner.domain.QrScannerViewModel
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.searchv14.data.FilterInfo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.repo.SearchResultRepo
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class B_2Test {

    /**
     * Attaches a no-op permanent observer so the LiveData is active. LiveData built on
     * MediatorLiveData only forwards changes from its sources while active, so without this the
     * derived values below would stay unset.
     */
    private fun <T> androidx.lifecycle.LiveData<T>.observed(): androidx.lifecycle.LiveData<T> = also { observeForever {} }

    @Test
    fun providerKeepsCameraXAndTheApplicationContext() {
        // This Executor runs each task inline on the calling thread, so CameraX work finishes
        // before the next line.
        val cameraX = CameraX(Executor { it.run() })
        // The result of apply is expected to be the same instance held in f_2.f. It should keep
        // cameraX in e and the application context in g, not the activity passed in.
        val provider = b_2(Robolectric.buildActivity(Activity::class.java).get(), 0).apply(cameraX) as f_2
        assertSame(f_2.f, provider)
        assertSame(cameraX, provider.e)
        assertSame(RuntimeEnvironment.getApplication(), provider.g)
    }

    @Test
    fun resourceMappersGiveDataOnSuccessAndTheLoaderWhileLoading() {
        val welcome = DineWelcomeViewModelImpl().apply { welcomeData.observed() }
        welcome.welcomeResource.value = Resource.success("welcome")
        assertEquals("welcome", welcome.welcomeData.value)
        val trivia = TriviaGenericViewModel().apply { triviaData.observed() }
        // The error carries stale data "stale", yet the mapped value is expected to be null. Data
        // passes through on success only.
        trivia.triviaResource.value = Resource.error("down", "stale")
        assertNull(trivia.triviaData.value)
    }

    @Test
    fun qrAnswerGivesItsActionOrTheFailureToShow() {
        val viewModel = QrScannerViewModel()
        val resolver = viewModel.resolver
        resolver.actionLiveData.observed()
        // A loading state set on the resolver must appear on the view model's qrResolveLiveData,
        // so the two share that stream.
        resolver.resolveResource.value = Resource.loading()
        assertEquals(Resource.Status.LOADING, viewModel.qrResolveLiveData.value?.status)
        val action = ActionItemData("open_menu")
        resolver.resolveResource.value = Resource.success(QrResolvedData(actionData = action))
        assertSame(action, resolver.actionLiveData.value)
        // Advances the paused looper by resolver.delayMillis. The delayed task that resets
        // qrResolveLiveData runs only then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(resolver.delayMillis))
        assertNull(viewModel.qrResolveLiveData.value)

        val sheet = QrResolvedData(blockerData = QrResolvedData.BlockerData(QrResolvedData.BottomSheet(title = TextData("Closed"))))
        // The message "ignored" loses to the blocker sheet, so failureLiveData is expected to
        // carry the sheet's title "Closed".
        resolver.resolveResource.value = Resource.error("ignored", sheet)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Closed", resolver.failureLiveData.value?.bottomSheetData?.title?.text)
        // An error with neither message nor data falls back to the qr_scan_error_msg string
        // resource.
        resolver.resolveResource.value = Resource.error(null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qr_scan_error_msg), resolver.failureLiveData.value?.message)
        // The earlier action must not survive a failure.
        assertNull(resolver.actionLiveData.value)
    }

    @Test
    fun prefetchedSearchGivesItsRowsOrAnError() {
        val viewModel = SearchViewModel(SearchResultRepo(), null)
        viewModel.prefetchedRvDataLD.observed()
        val row = object : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {}
        val response = SearchAPIResponse("s1", FilterInfo(listOf("veg")))
        // The model's own FilterInfo ("old") is passed alongside a response that carries its own
        // filters ("veg").
        viewModel.prefetchedResultLD.value = PrefetchedResultModel(response, FilterInfo(listOf("old")), listOf(SnippetResponseData(row)))
        val result = viewModel.prefetchedRvDataLD.value as Resource<*>
        assertEquals(Resource.Status.SUCCESS, result.status)
        // SUCCESS wraps the row taken out of each SnippetResponseData. Filters and searchID come
        // from the response, so "veg" wins over "old".
        assertEquals(listOf(row), result.data)
        assertEquals(listOf("veg"), viewModel.commonFilterListLD.value)
        assertEquals("s1", viewModel.searchID)
        // With no response the result turns to ERROR, and the filters fall back to the model's own
        // FilterInfo, "old".
        viewModel.prefetchedResultLD.value = PrefetchedResultModel(null, FilterInfo(listOf("old")), emptyList())
        assertEquals(Resource.Status.ERROR, (viewModel.prefetchedRvDataLD.value as Resource<*>).status)
        assertEquals(listOf("old"), viewModel.commonFilterListLD.value)
    }

    @Test
    fun cvvErrorHidesTheLoaderAndShowsTheError() {
        val viewModel = CardCVVViewModel()
        viewModel.recacheResult.observed()
        // Set to true first so that the later switch to false is visible.
        viewModel.loaderVisible.value = true
        viewModel.recacheResource.value = Resource.loading<Any>()
        // A loading resource produces no result.
        assertNull(viewModel.recacheResult.value)
        val error = Resource.error<Any>("declined")
        viewModel.recacheResource.value = error
        // The error resource must pass through as the same instance, hide the loader and show the
        // error view.
        assertSame(error, viewModel.recacheResult.value)
        assertEquals(false, viewModel.loaderVisible.value)
        assertEquals(true, viewModel.errorVisible.value)
    }

    @Test
    fun pickedMediaGoesToThePendingSelection() {
        // setup() brings the activity to resumed, so commitNow attaches the fragment at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ImagePreviewBaseFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "preview").commitNow()
        val picker = Intent(Intent.ACTION_PICK)
        // Opening the picker records a pending selection tied to the message id "message-1".
        fragment.openMediaPicker(picker, "message-1")
        val data = Intent().putStringArrayListExtra("selected_media_string_list", arrayListOf("a.jpg"))
        // receiveResult delivers the result for this same Intent. The list under the extra key
        // "selected_media_string_list" is paired with the pending message id.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data)
        assertEquals("message-1" to listOf("a.jpg"), fragment.mediaSelectedLD.value)
        assertNull(fragment.pendingSelection)
        fragment.openMediaPicker(picker, "message-2")
        // A cancelled pick must leave the earlier pair in mediaSelectedLD, yet still clear the
        // pending selection.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null)
        assertEquals("message-1", fragment.mediaSelectedLD.value?.first)
        assertNull(fragment.pendingSelection)
    }

    /**
     * Adds the fragment to android.R.id.content of a fresh resumed activity. commitNow makes the
     * fragment's view exist before requireView reads it.
     */
    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun retryClicksLoadThePagesAgain() {
        // The linked list's first page fails (unreadable): its retry view asks for the page again.
        val server = com.application.zomato.app.serveApi("{", """{"results":[{"type":"title_rv","snippetData":{"titleData":{"text":"Cafe Lota"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Olive Bistro"}}}]}""")
        // The deep link must open exactly one fragment on the host activity, or single() throws.
        val beenHere = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://been_here")
            .supportFragmentManager.fragments.single() as BeenHereFragment
        // awaitMain waits until the failed first page has shown the error view.
        com.application.zomato.app.awaitMain { beenHere.errorView!!.visibility == View.VISIBLE }
        beenHere.errorView!!.performClick()
        com.application.zomato.app.awaitMain { beenHere.adapter.itemCount == 2 }
        com.application.zomato.app.assertShows(beenHere.requireView(), "Cafe Lota", "Olive Bistro")
        // The first takeRequest, inside apply, drops the failed request. The second is the retry,
        // expected to ask again for page=1.
        assertEquals("/user/been_here?page=1&lang=en&app_version=5.1.7", server.apply { takeRequest() }.takeRequest().path)
        server.shutdown()
        // After a good reload the error view must be hidden again.
        assertEquals(View.GONE, beenHere.errorView!!.visibility)

        // Serves two empty arrays, one for each request expected below.
        val orders = com.application.zomato.app.serveApi("[]", "[]")
        val history = OrderHistoryFragment().apply { arguments = Bundle().apply { putString("tab", "past") } }
        (show(history) as android.view.ViewGroup).getChildAt(0).performClick()
        // Both requests must carry tab=past, taken from the arguments bundle.
        repeat(2) { assertTrue(orders.takeRequest().path!!.startsWith("/order/history?tab=past&")) }

        val api = BaseApiVMImpl()
        // onApiError must put an overlay into overlayLD. Its refresh listener is expected to move
        // overlayType to 2.
        api.onApiError()
        api.overlayLD.value!!.ncvRefreshClickListener.onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(2, api.overlayLD.value?.overlayType)

        val giftCard = GiftCardOrderSummaryFragment().apply { arguments = Bundle().apply { putString("KEY_ORDER_ID", "g7") } }
        show(giftCard)
        // Refreshing is expected to push the order id "g7" from the arguments into the view
        // model's orderIdLD.
        giftCard.errorOverlayData().ncvRefreshClickListener.onClick(giftCard.requireView())
        assertEquals("g7", giftCard.viewModel?.orderIdLD?.value)

        val addresses = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        val empty = addresses.findViewById<ViewGroup>(R.id.orders_no_data_container)
        // With no addresses, the empty-state container shows.
        assertEquals(View.VISIBLE, empty.visibility)
        addresses.addressRepository.addresses.add(UserAddress())
        // After an address is added to the repository, clicking the container's first child
        // reloads. The container hides, and the activity's list holds that one address.
        empty.getChildAt(0).performClick()
        assertEquals(View.GONE, empty.visibility)
        assertEquals(1, addresses.addresses.size)
    }
}
