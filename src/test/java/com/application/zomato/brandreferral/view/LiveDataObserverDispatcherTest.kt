/*
 * Robolectric tests that drive screens through canned JSON from a local server or through LiveData
 * values written on the main thread, then check views, started activities and fragment state. Each
 * test builds its own activity or hosted fragment and polls with awaitMain until served data has
 * arrived. It shuts the server down and then writes LiveData values directly, relying on setValue
 * reaching active observers at once so assertions can follow on the next line.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.view.View
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.ui.atomiclib.data.text.TextData
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.fragment.app.Fragment
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoEvent
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataObserverDispatcherTest {

    /**
     * Builds an AppCompatActivity up to resumed and adds the fragment into android.R.id.content;
     * commitNow attaches it before returning, so callers can touch its views and view model at
     * once.
     */
    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun brandReferralLinkShowsItsPageWhoseButtonRunsItsActionOrErrorAndClosesOnNoPage() {
        // One button is served whose click action is a deeplink, so the click below can be checked
        // through the next started activity.
        val server = serveApi("""{"page_content":{"buttons":[{"text":"Refer","clickAction":{"type":"deeplink","data":"zomato://share"}}]}}""")
        val activity = openLink<BrandReferralActivity>("zomato://brand_referral")
        // A lambda rather than a value, because the fragment does not exist yet and must be looked
        // up again on every poll.
        val content = { activity.supportFragmentManager.findFragmentByTag(BrandReferralActivity.CONTENT_TAG) as BrandReferralFragment? }
        awaitMain { content() != null }
        server.shutdown()
        // The container's first child is a FrameLayout holding the button at index 0 and a view at
        // index 1 that the test expects hidden after the click.
        val frame = content()!!.containerLayout!!.getChildAt(0) as FrameLayout
        val loaders = ArrayList<Boolean?>()
        // Records showLoader from each update; one click is expected to emit exactly two updates,
        // loader on and then off, so the list reads true, false.
        content()!!.updateButtonLD.observeForever { loaders += it?.showLoader }
        frame.getChildAt(0).performClick()
        assertEquals(listOf(true, false), loaders)
        assertEquals("Refer", (frame.getChildAt(0) as ZButton).text.toString())
        assertEquals(View.GONE, frame.getChildAt(1).visibility)
        assertEquals("zomato://share", shadowOf(activity).nextStartedActivity.dataString)
        val page = activity.viewModel!!.pageLiveData
        // An empty response, unlike null, is expected to show the overlay and keep the activity
        // open; only the null written below finishes it.
        page.value = BrandReferralResponse()
        assertEquals(View.VISIBLE, activity.nitroOverlay!!.visibility)
        assertFalse(activity.isFinishing)
        page.value = null
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageLiveDataBranchesOpenSheetsShowTextsAndLaunchPayment() {
        // The plan page's answer opens its sheet; the same sheet served again on a refresh is not opened twice.
        val server = serveApi("""{"bottom_sheet":{}}""", """{"bottom_sheet":{}}""")
        val plan = host(ProPlanPageV2Fragment())
        awaitMain { plan.viewModel!!.pageLD.value != null }
        // Flushes the child fragment transactions that the first answer queued, so the sheet is
        // really added before the refresh.
        plan.childFragmentManager.executePendingTransactions()
        val first = plan.viewModel!!.pageLD.value
        plan.viewModel!!.refresh()
        // Compares by identity, so the wait ends only once the refresh has delivered a new
        // response object, even if it equals the first.
        awaitMain { plan.viewModel!!.pageLD.value !== first }
        server.shutdown()
        plan.childFragmentManager.executePendingTransactions()
        // Two identical sheet answers must leave exactly one GenericBottomSheetV2 among the child
        // fragments.
        assertEquals(1, plan.childFragmentManager.fragments.count { it is GenericBottomSheetV2 })

        val customisation = host(MenuCustomizationFragment())
        // A loading flag of true shows the progress view; the error text written next is copied
        // into the errorMessage view.
        customisation.getViewModel().loadingLD.value = true
        assertEquals(View.VISIBLE, customisation.progressView.visibility)
        customisation.errorMessageLD.value = TextData("Pick one")
        assertEquals("Pick one", customisation.errorMessage.text.toString())

        val payment = Robolectric.buildActivity(PostOrderPaymentActivity::class.java).setup().get()
        // The pair carries the intent and the request code; the activity is expected to start it
        // for a result with code 7.
        payment.viewModel.launchPaymentLD.value = Intent(payment, BrandReferralActivity::class.java) to 7
        assertEquals(7, shadowOf(payment).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun deliveryInstructionSaveButtonWaitsForAnAudioOrACheckedOption() {
        // A tap on a served address runs its action: the sheet opens with its snippets, an audio pill and an unchecked option.
        val server = serveApi("""{"addresses":[{"id":1,"clickAction":{"type":"delivery_instruction","data":{"items":[{"type":"instructions_v4","snippetData":{"items":[""" +
            """{"type":"location_audio","data":{}},{"type":"image_text_check_box_3","data":{"checkbox":{"is_checked":false}}}]}}]}}}]}""")
        // Points the network layer at the mock server's base URL so the address screen's requests
        // reach it.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.zomato.walletkit.WalletKitNetworkConfig(server.url("/").toString()))
        val addresses = Robolectric.buildActivity(com.zomato.library.locations.address.ui.UserAddressesActivity::class.java).setup().get()
        // Waits until the list holds two items; the tap below uses adapter position 1.
        awaitMain { addresses.items.size == 2 }
        server.shutdown()
        val list = (addresses.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // Measures and lays out the list with a fixed size so it creates view holders; without a
        // layout pass findViewHolderForAdapterPosition returns null.
        list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        addresses.supportFragmentManager.executePendingTransactions()
        val sheet = addresses.supportFragmentManager.findFragmentByTag("LocationDeliveryInstructionBottomSheet") as LocationDeliveryInstructionBottomSheet
        // With no audio and no checked option, save starts disabled.
        assertFalse(sheet.getSaveButton().isEnabled)
        val pills = (sheet.bottomSheetData!!.items!!.single().snippetData as InstructionsV4Data).items!!.map { it.data }
        assertTrue(pills[0] is LocationAudioData)
        val checkBox = (pills[1] as ImageTextCheckBox3Data).checkBoxData!!
        // Checking the box only changes the data object; save is re-evaluated once
        // instructionsChangedLD is pinged with Unit.
        checkBox.isChecked = true
        sheet.instructionsChangedLD.value = Unit
        assertTrue(sheet.getSaveButton().isEnabled)
    }

    @Test
    fun videoPageEventsAddResetAndClose() {
        // Counts onCloseClicked calls made through the listener set below.
        var closed = 0
        // The list's videos are loaded and added under the pill.
        val server = serveApi("""{"items":[{"type":"title_rv","snippetData":{"titleData":{"text":"Chef at work"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Street tacos"}}}]}""")
        val fragment = openLink<androidx.fragment.app.FragmentActivity>("zomato://video_list").supportFragmentManager.fragments.single() as FullScreenVideoPlayer0Fragment
        awaitMain { fragment.adapter.itemCount == 2 }
        server.shutdown()
        com.application.zomato.app.assertShows(fragment.requireView(), "Chef at work", "Street tacos")
        // Replaces the fragment's listener so the Close event can be counted.
        fragment.interactionListener = object : FullScreenVideoPlayer0Fragment.InteractionListener {
            override fun onCloseClicked() { closed++ }
        }
        val rows = listOf(object : UniversalRvData {}, object : UniversalRvData {})
        assertEquals(View.VISIBLE, fragment.pill!!.visibility)
        // ResetItems is expected to replace the adapter's items with exactly these rows and hide
        // the pill.
        fragment.eventLiveData.value = FullScreenVideoEvent.ResetItems(rows)
        assertEquals(View.GONE, fragment.pill!!.visibility)
        assertEquals(rows, fragment.adapter.items)
        fragment.eventLiveData.value = FullScreenVideoEvent.Close
        // One Close event must reach the listener exactly once.
        assertEquals(1, closed)
    }

    @Test
    fun crystalLoaderShowsWithShimmerAndRunsAPendingRefresh() {
        var refreshes = 0
        val fragment = (Robolectric.buildActivity(com.zomato.crystal.view.CrystalActivityV2::class.java).setup().get().supportFragmentManager.fragments.first() as CrystalFragmentV2)
        val vm = fragment.viewModel!!
        // Counts refresh events so the deferral below can be checked.
        vm.refreshEvent.observeForever { refreshes++ }
        vm.blockRefresh(true)
        // While refresh is blocked the request is held, so no refresh event fires yet.
        vm.refreshPage(false, null)
        assertEquals(0, refreshes)
        // Turning the loader on shows the progress container, starts the shimmer, and is expected
        // to run the held refresh, so the count becomes 1.
        vm.loaderLiveData.value = true
        assertEquals(View.VISIBLE, fragment.progressContainer!!.visibility)
        assertTrue(fragment.shimmerLayout!!.isShimmerStarted)
        assertEquals(1, refreshes)
        // Turning the loader off hides the container and stops the shimmer.
        vm.loaderLiveData.value = false
        assertEquals(View.GONE, fragment.progressContainer!!.visibility)
        assertFalse(fragment.shimmerLayout!!.isShimmerStarted)
    }
}
