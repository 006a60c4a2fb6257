/*
 * Sets LiveData values on real fragments and on the home view model, and checks the observers'
 * effect on views and state. show hosts any fragment in a fresh AppCompatActivity with commitNow,
 * so its view and observers exist before the test writes values. Because each host is started,
 * LiveData hands every value to active observers as soon as it is set on the main thread, so the
 * assertions follow with no looper idling.
 */
package com.application.zomato.tabbed.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.zpl.ZPLFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveDataObserverTest {

    private fun <T : Fragment> show(fragment: T): T {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun homeEventLoadsTheHomeAgain() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting Unit on homeEventLD must restart the home load, which shows as the resource
        // going back to LOADING.
        activity.getHomeViewModel().homeEventLD.value = Unit
        assertEquals(Resource.Status.LOADING, activity.getHomeViewModel().homeResourceLD.value!!.status)
    }

    @Test
    fun zplLoaderGoesAndRefreshTurnsOnOnlyAfterTheAnimation() {
        val fragment = show(ZPLFragment())
        // While the animation is unfinished the loader stays visible and pull-to-refresh is off;
        // true hides the loader and turns refresh on.
        fragment.animationFinishedLD.value = false
        assertFalse(fragment.swipeRefreshLayout!!.isEnabled)
        assertEquals(View.VISIBLE, fragment.loadingView!!.visibility)
        fragment.animationFinishedLD.value = true
        assertEquals(View.GONE, fragment.loadingView!!.visibility)
        assertTrue(fragment.swipeRefreshLayout!!.isEnabled)
    }

    @Test
    fun sheetButtonGetsDefaultsAndHidesWithoutData() {
        val sheet = show(GenericBottomSheet())
        val button = ButtonData(text = "Okay")
        // The observer fills in the missing type and size on the ButtonData object it receives, so
        // the test reads them from its own reference.
        sheet.bottomButtonLD.value = button
        assertEquals("solid", button.type)
        assertEquals("large", button.size)
        assertEquals(View.VISIBLE, sheet.binding.bottomButton.root.visibility)
        // No sheet config: there is no second button.
        assertEquals(View.GONE, sheet.binding.bottomButton2.root.visibility)
        // A null value hides the first button.
        sheet.bottomButtonLD.value = null
        assertEquals(View.GONE, sheet.binding.bottomButton.root.visibility)
    }

    @Test
    fun tipsErrorShowsAToast() {
        val sheet = show(TipsCartBottomSheet())
        // The error string is shown as a toast with exactly that text.
        sheet.errorLD.value = "Payment failed"
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
    }
}
