package com.application.zomato.brandreferral.view

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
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
import com.zomato.ui.lib.snippets.SnippetResponseData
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

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun brandReferralLinkShowsItsPageWhoseButtonRunsItsActionOrErrorAndClosesOnNoPage() {
        val server = serveApi("""{"page_content":{"buttons":[{"text":"Refer","clickAction":{"type":"deeplink","data":"zomato://share"}}]}}""")
        val activity = openLink<BrandReferralActivity>("zomato://brand_referral")
        val content = { activity.supportFragmentManager.findFragmentByTag(BrandReferralActivity.CONTENT_TAG) as BrandReferralFragment? }
        awaitMain { content() != null }
        server.shutdown()
        val frame = content()!!.containerLayout!!.getChildAt(0) as FrameLayout
        val loaders = ArrayList<Boolean?>()
        content()!!.updateButtonLD.observeForever { loaders += it?.showLoader }
        frame.getChildAt(0).performClick()
        assertEquals(listOf(true, false), loaders)
        assertEquals("Refer", (frame.getChildAt(0) as ZButton).text.toString())
        assertEquals(View.GONE, frame.getChildAt(1).visibility)
        assertEquals("zomato://share", shadowOf(activity).nextStartedActivity.dataString)
        val page = activity.viewModel!!.pageLiveData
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
        plan.childFragmentManager.executePendingTransactions()
        val first = plan.viewModel!!.pageLD.value
        plan.viewModel!!.refresh()
        awaitMain { plan.viewModel!!.pageLD.value !== first }
        server.shutdown()
        plan.childFragmentManager.executePendingTransactions()
        assertEquals(1, plan.childFragmentManager.fragments.count { it is GenericBottomSheetV2 })

        val sheet = host(BaseGenericBottomSheet())
        sheet.bottomTextLD.value = ZTextData.create(textData = TextData("Note", alignment = "center"))
        assertEquals("Note", sheet.bottomText1.text.toString())
        assertEquals(Gravity.CENTER, sheet.bottomText1.gravity)

        val search = host(MenuSearchFragment())
        search.viewModel!!.updateSearchItem(0, "pasta")
        search.viewModel!!.clearSearchLD.value = true
        assertTrue(search.viewModel!!.searchItemsLiveData.value!!.isEmpty())

        val customisation = host(MenuCustomizationFragment())
        customisation.getViewModel().loadingLD.value = true
        assertEquals(View.VISIBLE, customisation.progressView.visibility)
        customisation.errorMessageLD.value = TextData("Pick one")
        assertEquals("Pick one", customisation.errorMessage.text.toString())

        val payment = Robolectric.buildActivity(PostOrderPaymentActivity::class.java).setup().get()
        payment.viewModel.launchPaymentLD.value = Intent(payment, BrandReferralActivity::class.java) to 7
        assertEquals(7, shadowOf(payment).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun deliveryInstructionSaveButtonWaitsForAnAudioOrACheckedOption() {
        val audio = LocationAudioData()
        val checkBox = ImageTextCheckBox3Data.CheckBoxData(false)
        val sheet = LocationDeliveryInstructionBottomSheet().apply {
            bottomSheetData = LocationDeliveryInstructionBottomSheet.BottomSheetData(listOf(SnippetResponseData(InstructionsV4Data(listOf(
                InstructionsV4Data.Item(audio), InstructionsV4Data.Item(ImageTextCheckBox3Data(checkBox)))))))
        }
        host(sheet)
        sheet.instructionsChangedLD.value = Unit
        assertFalse(sheet.getSaveButton().isEnabled)
        checkBox.isChecked = true
        sheet.instructionsChangedLD.value = Unit
        assertTrue(sheet.getSaveButton().isEnabled)
        checkBox.isChecked = false
        audio.uploadUrl = "https://audio"
        sheet.getSaveButton().isEnabled = false
        sheet.instructionsChangedLD.value = Unit
        assertTrue(sheet.getSaveButton().isEnabled)
    }

    @Test
    fun videoPageEventsAddResetAndClose() {
        var closed = 0
        val fragment = host(FullScreenVideoPlayer0Fragment())
        fragment.interactionListener = object : FullScreenVideoPlayer0Fragment.InteractionListener {
            override fun onCloseClicked() { closed++ }
        }
        val rows = listOf(object : UniversalRvData {}, object : UniversalRvData {})
        fragment.eventLiveData.value = FullScreenVideoEvent.AddItems(rows)
        assertEquals(2, fragment.adapter.itemCount)
        assertEquals(View.VISIBLE, fragment.pill!!.visibility)
        fragment.eventLiveData.value = FullScreenVideoEvent.ResetItems(rows)
        assertEquals(View.GONE, fragment.pill!!.visibility)
        fragment.eventLiveData.value = FullScreenVideoEvent.Close
        assertEquals(1, closed)
    }

    @Test
    fun crystalLoaderShowsWithShimmerAndRunsAPendingRefresh() {
        var refreshes = 0
        val fragment = (Robolectric.buildActivity(com.zomato.crystal.view.CrystalActivityV2::class.java).setup().get().supportFragmentManager.fragments.first() as CrystalFragmentV2)
        val vm = fragment.viewModel!!
        vm.refreshEvent.observeForever { refreshes++ }
        vm.blockRefresh(true)
        vm.refreshPage(false, null)
        assertEquals(0, refreshes)
        vm.loaderLiveData.value = true
        assertEquals(View.VISIBLE, fragment.progressContainer!!.visibility)
        assertTrue(fragment.shimmerLayout!!.isShimmerStarted)
        assertEquals(1, refreshes)
        vm.loaderLiveData.value = false
        assertEquals(View.GONE, fragment.progressContainer!!.visibility)
        assertFalse(fragment.shimmerLayout!!.isShimmerStarted)
    }
}
