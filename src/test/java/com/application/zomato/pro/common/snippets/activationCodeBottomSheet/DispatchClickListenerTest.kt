package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.red.thankyoupage.GoldThankYouListener
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.uikit.UiKitTracking
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DispatchClickListenerTest {

    @Test
    fun applyFetchesTheCodeWithTheButtonHeldUntilDoneAndShowsErrors() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val sheet = ProActivationCodeBottomSheet.newInstance(ProApplyActivationCodeActionData())
        sheet.show(activity.supportFragmentManager, "code")
        ShadowLooper.idleMainLooper()
        val fetched = mutableListOf<String>()
        val reply = CompletableDeferred<Unit>()
        sheet.fetcher = ProActivationCodeBottomSheet.ActivationCodeFetcher { fetched.add(it); reply.await() }
        val button = sheet.applyButton!!

        sheet.inputField!!.editText!!.setText("  ")
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fetched.isEmpty())
        assertNull(sheet.activationCode)

        sheet.inputField!!.editText!!.setText("GOLD42")
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("GOLD42"), fetched)
        assertEquals("GOLD42", sheet.activationCode)
        assertEquals(View.VISIBLE, sheet.loaderView!!.visibility)
        assertFalse(button.isClickable)
        reply.complete(Unit)
        ShadowLooper.idleMainLooper()
        assertTrue(button.isClickable)
        assertEquals(View.GONE, sheet.loaderView!!.visibility)

        sheet.fetcher = ProActivationCodeBottomSheet.ActivationCodeFetcher { throw IllegalStateException("Invalid code") }
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, sheet.errorView!!.visibility)
        assertEquals("Invalid code", sheet.errorView!!.text.toString())
        assertTrue(button.isClickable)
    }

    @Test
    fun thankYouSecondaryButtonTracksItselfAndOpensItsDeeplink() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tracked = mutableListOf<BaseTrackingData?>()
        val saved = UiKitTracking.trackingProvider
        UiKitTracking.trackingProvider = object : ActionDispatcher {
            override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                tracked.add(trackingData)
            }
        }
        val opened = mutableListOf<String?>()
        val renderer = GoldThankYouContentRenderer(object : GoldThankYouListener {
            override fun onDeeplinkClicked(deeplink: String?) { opened.add(deeplink) }
        })
        val holder = renderer.createViewHolder(FrameLayout(activity))
        val second = TrackingData("second")
        renderer.bindView(
            GoldThankYouContentRenderer.Data(
                goldThankYouModel = GoldThankYouModel(
                    GoldThankYouModel.ActionButton("Done", "app://home", listOf(TrackingData("first"))),
                    GoldThankYouModel.ActionButton("Explore", "app://gold", listOf(second)),
                )
            ), holder
        )
        try {
            holder.secondaryButton.performClick()
        } finally {
            UiKitTracking.trackingProvider = saved
        }
        assertEquals(listOf("app://gold"), opened)
        assertEquals(listOf(second), tracked.single()?.trackingDataList)
    }
}
