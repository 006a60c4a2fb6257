/*
 * Robolectric tests for the cart's nudge tooltip, for toggle errors in a generic form sheet, and
 * for an install ping run through t. Each test drives the screen or step directly, drains the main
 * looper, and then checks what is shown or what was recorded. The nudge test checks that a second
 * show reuses the first tooltip. The ping test runs the step twice to check that it reports only
 * once per app id.
 */
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.ToggleFormFieldType2ViewRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TTest {

    /**
     * Runs every task that is due on the paused main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nudgeShowsOnceAsATooltipAndItsButtonTakesItOff() {
        // visible() goes beyond setup, so the tooltip's anchor sits in a shown window.
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java).setup().visible().get()
        val anchor = View(activity).also { activity.setContentView(it) }
        val nudge = NudgeInfoData(TextData("Add a dessert?"), ButtonData(text = "Add"), ButtonData(text = "Later"))
        activity.showNudgeTooltip(nudge, anchor)
        idle()
        val tooltip = activity.nitroTooltipHelper.tooltip
        assertNotNull(tooltip)
        // A second show with the same data must keep the existing tooltip rather than build a new
        // one.
        activity.showNudgeTooltip(nudge, anchor)
        idle()
        assertSame(tooltip, activity.nitroTooltipHelper.tooltip)
        val secondary = (tooltip!!.contentView as android.view.ViewGroup).getChildAt(2)
        // Clicking the third child of the tooltip's content must clear the helper's tooltip and
        // hide that content.
        secondary.performClick()
        assertNull(activity.nitroTooltipHelper.tooltip)
        assertEquals(View.GONE, tooltip.contentView.visibility)
    }

    @Test
    fun toggleErrorReachesItsRowUnlessTheFormIsLoading() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = GenericFormBottomSheet()
        sheet.show(activity.supportFragmentManager, "form")
        idle()
        val payloads = ArrayList<Any?>()
        // The observer is registered only after the sheet is shown, so only changes caused by
        // showToggleFieldError are counted.
        sheet.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                payloads.add(payload)
            }
        })
        sheet.showToggleFieldError(0, ToggleFormFieldType2ErrorState("Pick one", "f1"))
        idle()
        // The change must arrive as a single ranged update whose payload carries the error text
        // and the field id.
        val state = payloads.single() as ToggleFormFieldType2ViewRenderer.Payload.ErrorState
        assertEquals("Pick one" to "f1", state.errorText to state.inputFieldId)
        sheet.getViewModel().loadingLiveData.value = true
        // While loading is true, this call must add no payload, which leaves exactly one.
        sheet.showToggleFieldError(0, null)
        idle()
        assertEquals(1, payloads.size)
    }

    @Test
    fun installPingIsSentOncePerApp() {
        val context = RuntimeEnvironment.getApplication()
        // The step runs twice with the same context, prefs name and app id, and only one send is
        // expected.
        t(context, 2, "fb_prefs", "app1").run()
        t(context, 2, "fb_prefs", "app1").run()
        // count filters the shared sent list, which may already hold entries from other tests.
        assertEquals(1, RemoteServiceWrapper.sent.count { it == "MOBILE_APP_INSTALL app1" })
        // The key joins the fixed prefix and the app id, and a positive long is expected under it
        // after the runs.
        assertEquals(true, context.getSharedPreferences("fb_prefs", Context.MODE_PRIVATE).getLong("pingForOnDeviceapp1", 0L) > 0L)
    }
}
