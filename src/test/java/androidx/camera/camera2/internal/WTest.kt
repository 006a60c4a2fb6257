/*
 * Robolectric tests for address screen items, the location correction prompt sheet, tab mode
 * fitting and a text field counter. The file also checks w steps on the camera implementation and
 * on future-backed work. Lifecycle steps run in the order each test needs, and the looper is
 * drained before laid-out values are read.
 */
package androidx.camera.camera2.internal

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.a_2
import androidx.work.impl.utils.v
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippetHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WTest {

    @Test
    fun addressInfoTooltipIsPlacedOverItsAddButtonAndAddressTooltipsGoOff() {
        val controller = Robolectric.buildActivity(UserAddressesActivity::class.java)
        val address = UserAddressItem(AddressViewHolder.AddressItem(UserAddress(1)))
        // Only create and start run at first, so the address item is added before the later
        // lifecycle steps can act on the list.
        val activity = controller.create().start().get()
        activity.items.add(address)
        controller.postCreate(null).resume().visible()
        ShadowLooper.idleMainLooper()
        // After resume, an info item must be at the front of the list, ahead of the added address.
        val info = activity.items[0] as UserAddressInfoItem
        val density = activity.resources.displayMetrics.density
        // The info tooltip's x must be more than 2 dp, so it is placed past the start edge.
        assertTrue(info.infoData.tooltipX!! > 2 * density)
        // The address's own tooltip must be turned off.
        assertFalse(address.showTooltip)
    }

    @Test
    fun locationPromptPeeksAtItsContentHeight() {
        // The prompt's link opens it over the app's plain screen.
        val link = com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://location_correction"))!!
        val activity = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, link).setup().get()
        // Runs the transaction the link started, so the prompt fragment exists before it is looked
        // up.
        activity.supportFragmentManager.executePendingTransactions()
        val prompt = activity.supportFragmentManager.fragments.single() as LocationCorrectionPromptFragment
        ShadowLooper.idleMainLooper()
        // The prompt's root sits in the bottom sheet container, which owns the
        // BottomSheetBehavior.
        val sheet = prompt.requireView().parent as android.view.View
        val spacing = activity.resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_extra)
        // The peek height must be the primary button's measured height plus four extra spacings;
        // for example, 48 + 4 × 16 = 112 px.
        assertEquals(prompt.primaryButton!!.measuredHeight + 4 * spacing, BottomSheetBehavior.from(sheet).peekHeight)
    }

    @Test
    fun tabsThatFitTheScreenShareTheRow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = ZTabSnippetType5(activity)
        activity.setContentView(tabs)
        tabs.setData(BaseTabSnippet(items = listOf(BaseTabSnippetItem("a"), BaseTabSnippetItem("b"))))
        // The scrollable mode is set after the data, and the looper then runs. Since both tabs
        // fit, the mode must end as MODE_FIXED.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE)
        ShadowLooper.idleMainLooper()
        assertEquals(TabLayout.MODE_FIXED, tabs.tabMode)
    }

    @Test
    fun textFieldCountFollowsTheTyping() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val input = TextInputLayout(activity).apply { addView(EditText(activity)) }
        val count = TextView(activity)
        activity.setContentView(android.widget.LinearLayout(activity).apply { addView(input); addView(count) })
        // A max length of 10 gives the counter its denominator.
        TextFieldSnippetHelper(input, count).setData(TextFieldData(maxTextLength = 10))
        input.editText!!.setText("abc")
        ShadowLooper.idleMainLooper()
        // Three typed characters against a maximum of 10 show as 3/10.
        assertEquals("3/10", count.text.toString())
    }

    @Test
    fun libraryStepsRunOnTheObjectsTheyAreHanded() {
        val camera = Camera2CameraImpl()
        // Step 0 must log the INACTIVE line and rebuild the session once.
        w(0, camera, "preview").run()
        assertEquals(listOf("Use case preview INACTIVE"), camera.log)
        assertEquals(1, camera.sessionConfigUpdates)

        val worker = object : ListenableWorker() {
            // The worker's future is already complete with the value info.
            override fun a(): ListenableFuture<Any> = Futures.immediateFuture("info")
        }
        val foreground = a_2()
        // Step 2 must copy the worker's result into the target future, leaving info in
        // foreground.a.
        w(2, v(a_2(), worker), foreground).run()
        assertEquals("info", foreground.a)
        val cancelled = a_2().apply { cancel(true) }
        val skipped = a_2()
        // When the future passed to v is already cancelled, the run must cancel the target instead
        // of taking the worker's value.
        w(2, v(cancelled, worker), skipped).run()
        assertTrue(skipped.isCancelled)
    }
}
