/*
 * Robolectric tests for taps on the OTP page, the station picker, the offer wall, cart rows, an
 * audio row and location search. Each test builds the screen, clicks a view reached by child
 * index, field or view id, and checks tracked events, view-model values, the clipboard, started
 * intents or the calls recorded by a test interaction. Screens that load data get a canned JSON
 * response and a wait until the data is bound before any click. SearchHost stands in for an
 * activity that receives search queries.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsItemVH
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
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
class SwitchingClickListenerTest {

    /**
     * The location search fragment hands each query to its host, and this host keeps them in
     * order; query.toString() turns a null query into "null".
     */
    class SearchHost : FragmentActivity(), LocationSearchFragment.SearchListener {
        val queries = ArrayList<String>()
        override fun onSearchQueryEntered(query: CharSequence?) {
            queries.add(query.toString())
        }
    }

    /**
     * commitNow attaches the fragment at once so its view exists for the child lookups that
     * follow.
     */
    private fun <T : Fragment> show(fragment: T, activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun child(fragment: Fragment, index: Int) = (fragment.requireView() as ViewGroup).getChildAt(index)

    @Test
    fun otpPageTracksItsButtonsAndOpensOtherLoginMethods() {
        val fragment = show(OTPVerificationFragment())
        // Child 0 is tracked as a button tap whose third value is BUTTON_FORMAT_TEXT.
        child(fragment, 0).performClick()
        val tap = Jumbo.queue.last()
        assertEquals("EVENT_BUTTON_TAP", tap.eventName)
        assertEquals("BUTTON_FORMAT_TEXT", tap.values[2])
        // Child 1 is tracked as a more-login-methods tap and sets OpenOtherLoginMethods as the
        // page event.
        child(fragment, 1).performClick()
        assertEquals("EVENT_TRY_MORE_LOGIN_METHODS_TAP", Jumbo.queue.last().eventName)
        assertEquals(OTPVerificationViewModel.PageEvent.OpenOtherLoginMethods, fragment.getOtpViewModel().pageEvent.value)
    }

    @Test
    fun stationProceedTracksThePickedStationAndCarriesOutTheAction() {
        val extras = ArrayList<Map<String, String>?>()
        // The provider is replaced so the extra map of each trackClick can be inspected.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    extras.add(extra)
                }
            }
            override fun logException(e: Throwable) {}
        }
        // Two stations are offered with NDLS preselected; the proceed button's deeplink is
        // expected as the started activity's data.
        val server = com.application.zomato.app.serveApi("""{"items":[{"type":"radio_button_6","snippetData":{"id":"BCT"}},{"type":"radio_button_6","snippetData":
            {"id":"NDLS","isSelected":true}}],"button":{"text":"Proceed","clickAction":{"type":"deeplink","data":"zomato://train"}}}""")
        val fragment = show(ChooseStationFragment())
        // The wait ends only once the proceed button has data bound, so the click has an action to
        // carry out.
        com.application.zomato.app.awaitMain { fragment.proceedButton!!.button.currentData != null }
        server.shutdown()
        com.application.zomato.app.assertShows(fragment.requireView(), "BCT", "NDLS")
        fragment.proceedButton!!.button.performClick()
        // Exactly one click is tracked, and its "station" extra is JSON holding the selected
        // station's code, "NDLS" rather than "BCT".
        assertEquals("""{"code":"NDLS"}""", extras.single()!!["station"])
        // The proceed button shows its loader while the action is carried out.
        assertTrue(fragment.proceedButton!!.isLoading)
        assertEquals("zomato://train", shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
    }

    @Test
    fun promoCodeIsAppliedOnlyWhenAllowedAndEntered() {
        // The offer wall shows the loaded promo; a tap on its code copies it and is tracked.
        val server = com.application.zomato.app.serveApi("""{"topContainer":{"displayCode":"EAT50"}}""")
        // The offer wall link must produce exactly one fragment in the manager, and that fragment
        // is the promo page.
        val fragment = com.application.zomato.app.openLink<FragmentActivity>("zomato://offer_wall").supportFragmentManager.fragments.single() as PromoFragmentV2
        com.application.zomato.app.awaitMain { fragment.offerWallView!!.promoData != null }
        server.shutdown()
        fragment.offerWallView!!.codeView.performClick()
        val clipboard = fragment.requireContext().getSystemService(android.content.ClipboardManager::class.java)
        // The tap copies displayCode "EAT50" to the system clipboard.
        assertEquals("EAT50", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The tracked event is a "tap" whose values are the code followed by three nulls.
        assertEquals("tap" to listOf("EAT50", null, null, null), com.library.zomato.ordering.analytics.OrderingTracker.events.last())
        // Child 1 is the apply button; with an empty input it leaves enteredPromoCode null.
        val apply = child(fragment, 1)
        apply.performClick()
        assertNull(fragment.getPromoViewModel().enteredPromoCode.value)
        fragment.promoCodeEditText!!.setText("SAVE50")
        // Even with text entered, apply is ignored while isPromoApplyAllowed is false.
        fragment.getPromoViewModel().isPromoApplyAllowed = false
        apply.performClick()
        assertNull(fragment.getPromoViewModel().enteredPromoCode.value)
        fragment.getPromoViewModel().isPromoApplyAllowed = true
        // With text entered and applying allowed, the entered code becomes "SAVE50".
        apply.performClick()
        assertEquals("SAVE50", fragment.getPromoViewModel().enteredPromoCode.value)
    }

    @Test
    fun cartRowsHandTheirButtonsAndStateOn() {
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // row() builds a layout whose children carry the given ids, so each view holder can find
        // its buttons by id without inflating a real layout.
        fun row(vararg ids: Int) = LinearLayout(context).apply { ids.forEach { id -> addView(View(context).also { it.id = id }) } }
        val calls = ArrayList<String>()

        val instruction = ItemImageInstructionVH(row(R.id.instruction_right_icon))
        instruction.interaction = object : ItemImageInstructionVH.Interaction {
            override fun onDisabledClicked() { calls.add("disabled") }
            override fun onRemoveClicked(data: ItemImageInstructionVH.Data?) {}
            override fun onRightIconClicked(clickAction: ActionItemData?, data: ItemImageInstructionVH.Data?) { calls.add("right ${clickAction?.actionType}") }
        }
        instruction.uiState = ItemImageInstructionVH.UiState(ItemImageInstructionVH.RightIconData(ActionItemData("edit")))
        // With data marked disabled, the right icon tap calls onDisabledClicked and does not
        // forward the action.
        instruction.currentData = ItemImageInstructionVH.Data(isEnabled = false)
        instruction.itemView.findViewById<View>(R.id.instruction_right_icon).performClick()
        // With null data the tap is not treated as disabled, and the "edit" action from the UI
        // state is forwarded.
        instruction.currentData = null
        instruction.itemView.findViewById<View>(R.id.instruction_right_icon).performClick()

        val savings = SavingsItemVH(row(R.id.savings_right_button, R.id.savings_bottom_button))
        savings.interaction = object : SavingsItemVH.Interaction {
            override fun onSavingsButtonClicked(buttonData: ButtonData?) {}
            override fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?) { calls.add("savings right ${buttonData?.text} $loaderSourceId") }
            override fun onBottomButtonClicked(buttonData: ButtonData?) { calls.add("savings bottom ${buttonData?.text}") }
        }
        // The right button forwards its ButtonData together with loaderSourceId "s1"; the bottom
        // button forwards only its ButtonData.
        savings.currentData = SavingsItemVH.Data(rightButtonData = ButtonData("Add"), bottomButtonData = ButtonData("More"), loaderSourceId = "s1")
        savings.itemView.findViewById<View>(R.id.savings_right_button).performClick()
        savings.itemView.findViewById<View>(R.id.savings_bottom_button).performClick()

        val audio = AudioItemVH(LinearLayout(context))
        audio.interaction = object : AudioItemVH.Interaction {
            override fun onAudioItemClicked(data: AudioItemVH.AudioItemData) { calls.add("audio ${data.url}") }
        }
        // Without audio data the play tap neither starts playback nor calls the interaction.
        audio.playButton.performClick()
        assertFalse(audio.audioPlayerViewModel!!.isPlaying)
        audio.audioItemData = AudioItemVH.AudioItemData("a.mp3")
        // With data set, the play tap starts playback and forwards the item, adding "audio a.mp3".
        audio.playButton.performClick()
        assertTrue(audio.audioPlayerViewModel!!.isPlaying)
        // A tap on the row itself stops playback and adds no interaction call.
        audio.itemView.performClick()
        assertFalse(audio.audioPlayerViewModel!!.isPlaying)

        // Each expected entry comes from one click above in the same order, and the click made
        // with no audio data adds none.
        assertEquals(listOf("disabled", "right edit", "savings right Add s1", "savings bottom More", "audio a.mp3"), calls)
    }

    @Test
    fun locationSearchQueryGoesToTheHost() {
        val host = Robolectric.buildActivity(SearchHost::class.java).setup().get()
        val fragment = show(LocationSearchFragment(), host)
        fragment.binding.searchEditText.setText("Saket")
        // The search button passes the text in the edit field to the host as one query.
        fragment.binding.searchButton.performClick()
        assertEquals(listOf("Saket"), host.queries)
    }
}
