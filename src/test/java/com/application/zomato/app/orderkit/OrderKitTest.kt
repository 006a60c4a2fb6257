/*
 * Exercises the saved-cart aerobar: its clear dialogs, the multi-cart mode turned on through a
 * stored flag, and removal of saved carts, which completes only once the main looper runs. It also
 * covers a story fragment's layout and two library callback runnables. Saved carts are
 * PreferencesManager entries keyed by ZUtilKT.savedCartKey(resId, o2); saveCart writes them, saved
 * tests for them, and provider builds a SavedCartAerobarProviderImpl whose aerobar list and
 * savedCarts hold the same bars. Dialog taps go through click, which idles the main looper so
 * posted work finishes before the asserts. The test that turns multi-cart on resets the static
 * AeroBarHelper flag at the end.
 */
package com.application.zomato.app.orderkit

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.firebase.firestore.local.e0
import com.google.firebase.firestore.model.mutation.Overlay
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.ClearCartActions
import com.zomato.android.zcommons.aerobar.AeroBar
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView
import org.robolectric.shadows.ShadowDialog
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.helpers.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderKitTest {

    /**
     * JUnit creates a new test class instance per test, so each test gets its own resumed host
     * activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val o2 = SavedCartIdentifier.O2_CART

    /**
     * The stored value doesn't matter; saved only checks that the key holds something, so the key
     * from savedCartKey is what ties the two helpers together.
     */
    private fun saveCart(resId: Int) = PreferencesManager.putString(ZUtilKT.savedCartKey(resId, o2), "cart")
    private fun saved(resId: Int) = PreferencesManager.getString(ZUtilKT.savedCartKey(resId, o2), null) != null
    /**
     * Putting the same bars in both lists gives the removal tests matching state to remove from.
     */
    private fun provider(vararg bars: AeroBarData) = SavedCartAerobarProviderImpl(AeroBar()).also {
        it.getAeroBar().aeroBarDataList.addAll(bars)
        it.savedCarts.addAll(bars)
    }

    /**
     * Taps the button, then runs posted main-looper work so the dialog's effect is done before the
     * caller asserts.
     */
    private fun android.app.AlertDialog.click(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the home and taps its aerobar's "clear all"; returns the dialog that asks before clearing. */
    private fun clearAllOnHome(): android.app.AlertDialog {
        // A fresh HomeActivity on each call; the latest dialog shown anywhere is taken to be the
        // one this tap opened.
        val home = Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java).setup().get()
        home.window.decorView.findViewWithTag<MultiCardAeroBarView>(AeroBarHelper.AERO_BAR_TAG).clearAllButton.performClick()
        return ShadowDialog.getLatestDialog() as android.app.AlertDialog
    }

    @Test
    fun clearCartDialogKeepsOrClearsTheSavedCart() {
        // The app-wide provider is used so its cartClearedListener hears taps made on the home's
        // own aerobar.
        val provider = com.application.zomato.app.ZomatoApp.instance.savedCartAerobarProvider
        var cleared = 0
        provider.cartClearedListener = { cleared++ }
        saveCart(5)
        // A negative tap keeps the cart for 5; the positive tap then removes it, drops resID "5"
        // from the aerobar and fires the listener, so cleared ends at 1.
        clearAllOnHome().click(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(saved(5))
        clearAllOnHome().click(DialogInterface.BUTTON_POSITIVE)
        assertFalse(saved(5))
        assertTrue(provider.getAeroBar().aeroBarDataList.none { it.resID == "5" })
        assertEquals(1, cleared)

        // Multi-cart (a remote flag, read as the home starts): the home's view holder clears the restaurant's cart;
        // the cart in progress is reset with the last one.
        activity.getSharedPreferences("feature_flags", android.content.Context.MODE_PRIVATE).edit().putBoolean("is_multi_cart_aerobar_enabled", true).commit()
        // Saves two restaurant carts and a cart in progress under "cart_O2_CART". Clearing 5 must
        // keep 7 and that key, while clearing 7, the last cart, must remove both.
        saveCart(5); saveCart(7); PreferencesManager.putString("cart_O2_CART", "items")
        // The activity isn't kept; only starting a home after the flag is written is needed.
        Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java).setup()
        provider.showClearCartDialog(activity, o2, AeroBarData("5")).click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(!saved(5) && saved(7) && PreferencesManager.getString("cart_O2_CART", null) != null)
        provider.showClearCartDialog(activity, o2, AeroBarData("7")).click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(!saved(7) && PreferencesManager.getString("cart_O2_CART", null) == null)
        // Its "clear all" takes each cart off the aerobar in turn.
        saveCart(5); saveCart(7)
        // With multi-cart on, clear all must remove every saved cart and leave savedCarts empty.
        clearAllOnHome().click(DialogInterface.BUTTON_POSITIVE)
        assertFalse(saved(5) || saved(7))
        assertTrue(provider.savedCarts.isEmpty())
        // Sets the static multi-cart flag back to off so later tests don't inherit it.
        AeroBarHelper.multiCartAeroBarEnabled = false
    }

    @Test
    fun homeAerobarShowsTheSavedCartsAndItsClearAllAsksBeforeClearingThem() {
        saveCart(5); saveCart(7)
        val home = Robolectric.buildActivity(com.application.zomato.tabbed.home.HomeActivity::class.java).setup().get()
        val bar = home.window.decorView.findViewWithTag<MultiCardAeroBarView>(AeroBarHelper.AERO_BAR_TAG)
        assertEquals(View.VISIBLE, bar.visibility)
        // The resIDs are sorted before comparing, so the order of the bar's items doesn't matter.
        assertEquals(listOf("5", "7"), bar.aeroBarData!!.items!!.mapNotNull { it.resID }.sorted())
        bar.clearAllButton.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(View.GONE, bar.visibility)
        // A dialog left open goes with its screen.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The dialog comes from a separate provider on its own screen; destroying that screen and
        // idling must close it.
        val open = provider().showClearCartsDialog(screen.get(), arrayListOf("5"), object : ClearCartActions.ClearListener { override fun onClearClicked() {} })
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(open.isShowing)
    }

    @Test
    fun removingSavedCartsRunsOnTheMainThread() {
        val a = AeroBarData("5"); val b = AeroBarData("7"); val c = AeroBarData("9")
        val provider = provider(a, b, c)
        saveCart(5); saveCart(7); saveCart(9)
        // SAVED_CART points at 9, yet it is expected to be cleared by removing 7 while 9's own
        // cart stays saved.
        PreferencesManager.putString(PreferencesManager.SAVED_CART, "9")
        // Removes index 1, bar b (resId 7); its cart is still saved right after the call and goes
        // only once the main looper is idled.
        provider.removeSavedCartAt(1, o2, b)
        assertTrue(saved(7))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(saved(5) && !saved(7) && saved(9))
        assertEquals(listOf(a, c), provider.getAeroBar().aeroBarDataList)
        assertNull(PreferencesManager.getString(PreferencesManager.SAVED_CART, null))

        // Given a, the bar list keeps only c while the saved carts for 5 and 9 both go and
        // savedCarts is emptied.
        provider.removeSavedCarts(o2, a)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(saved(5) || saved(9))
        assertEquals(listOf(c), provider.getAeroBar().aeroBarDataList)
        assertTrue(provider.savedCarts.isEmpty())
    }

    @Test
    fun storyType4SizesTheAnimationContainerToItsText() {
        val fragment = ZStoryFragmentType4()
        // Added into the content view so the fragment is laid out; the ZTextView then joins
        // contentView to get a measured width.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val text = ZTextView(activity)
        fragment.binding!!.contentView.addView(text)
        fragment.showAnimationContainer(text, null)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.binding!!
        val padding = ResourceUtils.getDimension(R.dimen.dimen_10)
        // The offset is the text width plus dimen_10, and the container width adds size_38 and is
        // truncated to Int; for example, a 100 px text with 10 and 38 gives an offset of 110 and a
        // width of 148.
        assertEquals(text.width + padding, fragment.animationOffset)
        assertEquals((text.width + padding + ResourceUtils.getDimension(R.dimen.size_38)).toInt(), binding.flAnimationContainer.layoutParams.width)
        // contentView becomes INVISIBLE rather than GONE, so it keeps its space in the layout
        // while the container shows.
        assertEquals(View.INVISIBLE, binding.contentView.visibility)
        assertEquals(View.VISIBLE, binding.flAnimationContainer.visibility)
    }

    @Test
    fun libraryCallbacksReachTheirListeners() {
        val period = MediaSource.MediaPeriodId("p")
        var reported: Triple<Int, MediaSource.MediaPeriodId?, Exception?>? = null
        val listener = object : DrmSessionEventListener {
            override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception?) {
                reported = Triple(windowIndex, mediaPeriodId, error)
            }
        }
        val error = IllegalStateException("drm")
        // The listener must receive window index 3 and the period from the EventDispatcher, along
        // with the given error; the runnable's own 1 is not what gets reported.
        DispatchRunnable(1, error, DrmSessionEventListener.EventDispatcher(3, period), listener).run()
        assertEquals(Triple(3, period, error), reported)

        val overlays = HashMap<Any?, Overlay>()
        // The payload is a path line followed by another line; the test expects an overlay stored
        // under "docs/1" carrying batch id 4.
        DispatchTask(e0(), "docs/1\nset".toByteArray(), 4, overlays, 1).run()
        assertEquals(4, overlays["docs/1"]!!.largestBatchId)
    }
}
