/*
 * Robolectric tests that tap real views and check what each tap does: a saved language and fetched
 * strings, an intent started from the host activity, a finishing screen, toggled state, or
 * listener callbacks. Each test instance builds one host activity, and fragments and standalone
 * views are attached to it. Listener stubs append to `seen` in the order they fire, so a test can
 * compare the whole sequence at once. Only one test installs a global AtomicLibInit provider, and
 * tearDown clears it so later tests start without it.
 */
package com.application.zomato.language.sideProfile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.utils.LanguageUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.aerobar.AerobarItemView
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.library.mediakit.reviews.writereview.view.ReviewInputViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6ViewHolder
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Snippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.ImageTextType71SnippetView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TaggedClickListenerTest {
    /**
     * JUnit builds a fresh test instance for each test method, so every test gets its own set-up
     * activity; started intents are read back from this activity's shadow.
     */
    private val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Because this list belongs to the instance, it is empty at the start of each test; each stub
     * adds one entry per callback, in the order the callbacks fire.
     */
    private val seen = ArrayList<Any?>()

    @After
    fun tearDown() {
        // The provider is global, so without this reset the tracking stub from
        // trackingOnlyTapsAreTrackedAndHandedOn would stay installed for later tests.
        AtomicLibInit.provider = null
    }

    /**
     * The arguments are set before the add so the fragment already has them when it is created;
     * commitNow runs the transaction at once, so the fragment's view exists when this returns.
     */
    private fun <T : Fragment> show(fragment: T, args: Bundle? = null): T {
        fragment.arguments = args
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun applyingALanguageSavesItAndLoadsItsStringsOrClosesWhenUnchanged() {
        // The flag is written with commit, which is synchronous, so it is already stored when the
        // language screen starts.
        home.getSharedPreferences("feature_flags", android.content.Context.MODE_PRIVATE).edit().putBoolean("vernac_strings_enabled_v2", true).commit()
        // The answer is queued before the screen opens, so the strings request sent after applying
        // a language receives this map.
        val server = com.application.zomato.app.serveApi("""{"save":"सहेजें"}""")
        val activity = com.application.zomato.app.openLink<ChooseLanguageActivity>("zomato://language")
        // The option rows carry their language code as a view tag.
        activity.languageOptions.findViewWithTag<View>("hi").performClick()
        activity.applyButton.performClick()
        assertEquals("hi", LanguageUtils.getAppLanguage())
        // The strings fetch finishes asynchronously, so the test waits on the main thread until
        // the LiveData holds a map before it checks the request and the value.
        com.application.zomato.app.awaitMain { activity.vernacStringsRepo.stringsLD.value != null }
        // The chosen code appears in the request twice, as both locale and lang.
        assertEquals("/vernac_strings?locale=hi&lang=hi&app_version=5.1.7", server.takeRequest().path)
        server.shutdown()
        assertEquals("सहेजें", activity.vernacStringsRepo.stringsLD.value!!["save"])
        // When the language has changed, the screen stays open after applying.
        assertTrue(!activity.isFinishing)
        // This second screen opens with the language already saved as hi, so applying without
        // choosing another language takes the unchanged branch, and the screen closes.
        val again = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup().get()
        again.applyButton.performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun profileHeaderNameRunsTheProfileAction() {
        val header = UserProfileHeaderView(home)
        // The profile click action is a deeplink action; its URI is what the tap on the name
        // should launch.
        header.viewModel = UserProfileHeaderView.HeaderViewModel("7", null, profileClickData = ActionItemData("deeplink", DeeplinkActionData("zomato://user/7")))
        header.nameView.performClick()
        // nextStartedActivity pops the intent started by the tap, and its data must be exactly the
        // deeplink URI.
        assertEquals("zomato://user/7", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun tipRetryPaysAgainAndHidesTheFailure() {
        val sheet = TipsCartBottomSheet()
        // show only queues the dialog transaction; executePendingTransactions runs it so that
        // pgFailure and its retry button exist.
        sheet.show(home.supportFragmentManager, null)
        home.supportFragmentManager.executePendingTransactions()
        // The handler is looked up when the retry button is clicked, so assigning it after the
        // sheet is shown is still in time.
        sheet.paymentHandler = object : TipsCartBottomSheet.PaymentHandler {
            override fun retryPayment() { seen.add("retry") }
        }
        sheet.pgFailure.findViewById<View>(R.id.btn_retry).performClick()
        assertEquals(listOf("retry"), seen)
        // One retry tap both calls the handler exactly once and hides the failure panel.
        assertEquals(View.GONE, sheet.pgFailure.visibility)
    }

    @Test
    fun menuOverlayTapHidesAnOpenMenuOrCollapsesTheFab() {
        // With the AR-menu argument set, the first overlay tap records "ar_menu" as the hide
        // source.
        val menu = show(MenuFragment(), Bundle().apply { putBoolean(MenuFragment.ARG_AR_MENU, true) })
        // The button starts with its menu open, so the first overlay tap takes the close-the-menu
        // branch.
        val button = MenuButton(menu.requireContext(), "Menu").apply { isMenuOpen = true }
        menu.setMenuButton(button)
        menu.setMenuOverlayVisible(true)
        menu.menuOverlay!!.performClick()
        assertEquals(listOf(false, "ar_menu", View.GONE), listOf(button.isMenuOpen, button.hideSource, menu.menuOverlay!!.visibility))
        // The overlay is shown again, but the menu is now closed, so the second tap takes the
        // collapse-the-fab branch.
        menu.setMenuOverlayVisible(true)
        var posted = false
        // A runnable is posted on the fab's handler 1000 ms ahead, and it is still pending when
        // the overlay is tapped.
        menu.findMenuFabV2()!!.mainHandler.postDelayed({ posted = true }, 1000)
        menu.menuOverlay!!.performClick()
        // Idling the main looper for 2 s would run the runnable if it were still queued, so
        // `posted` staying false shows that collapsing the fab cleared that handler's pending
        // callbacks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(!posted)
        assertEquals(View.GONE, menu.menuOverlay!!.visibility)
    }

    @Test
    fun searchHeaderRunsItsActionElseOpensTheSearchScreen() {
        val fragment = show(SearchV14Fragment())
        // When the header data carries a click action, a toolbar tap resolves it, and the deeplink
        // is started from the host.
        fragment.getSearchViewModel().headerDataLD.value = AutoSuggestionStateProviderData(clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://search/offers")))
        fragment.binding!!.searchToolbar.performClick()
        assertEquals("zomato://search/offers", shadowOf(home).nextStartedActivity.dataString)
        // With the header data set to null, the tap falls back to adding a child fragment tagged
        // search_screen, opened with auto-complete turned off.
        fragment.getSearchViewModel().headerDataLD.value = null
        fragment.binding!!.searchToolbar.performClick()
        val screen = fragment.childFragmentManager.findFragmentByTag("search_screen")!!
        assertEquals(false, screen.requireArguments().getBoolean("enable_auto_complete"))
    }

    @Test
    fun soundButtonMutesOrTurnsUpTheVideo() {
        // The volume starts at 0, so the first tap turns it up to 100 and the second mutes it back
        // to 0.
        val player = SimpleExoPlayer().apply { volume = 0f }
        // The video page's sound button.
        val helper = Robolectric.buildActivity(com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity::class.java).setup().get().soundToggleHelper
        // The player is handed to the helper's view model before any tap, because the toggle reads
        // and sets that player's volume.
        helper.playerVm.player = player
        val toggle = helper.soundToggle
        toggle.performClick()
        assertEquals(100f, player.volume)
        toggle.performClick()
        assertEquals(0f, player.volume)
    }

    @Test
    fun reviewRowTapFocusesTheReviewField() {
        val holder = ReviewInputViewHolder(ReviewInputViewHolder.ReviewInputView(home))
        // The view is made the activity's content so it sits in a window, where its edit text can
        // take focus.
        home.setContentView(holder.reviewView)
        holder.reviewView.performClick()
        assertTrue(holder.reviewView.editText.hasFocus())
    }

    @Test
    fun trackingOnlyTapsAreTrackedAndHandedOn() {
        // The stub provider records only the event type of each tracked click; both the radio tap
        // and the button tap must report "tap".
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { seen.add(eventType) }
            }
            override fun logException(e: Throwable) {}
        }
        // The radio holder gets data before its tap; the tap is only tracked and adds no other
        // entry.
        val radio = RadioButtonType6ViewHolder(ZRadioButton6Snippet(home, null)).apply { currentData = ZRadioButton6Data("1") }
        radio.itemView.performClick()
        val button = ButtonData("Add")
        val snippet = ZV2ImageTextSnippetType58(home, object : ZV2ImageTextSnippetType58.Listener {
            override fun v2ImageTextSnippetType58Click(data: ZV2ImageTextSnippetType58.Data?) {}
            override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) { seen.add(buttonData) }
        })
        snippet.data = ZV2ImageTextSnippetType58.Data(bottomContainer = ZV2ImageTextSnippetType58.BottomContainer(button))
        val bottom = View(home)
        // bindBottomButton puts the click handling on the given view; the tap is tracked first and
        // then hands the bottom container's button to the listener, which gives the last two
        // entries.
        snippet.bindBottomButton(bottom)
        bottom.performClick()
        assertEquals(listOf("tap", "tap", button), seen)
    }

    @Test
    fun type23ImageTogglesWhenExpandableElseReportsTheTap() {
        val snippet = V2ImageTextSnippetType23View(home, object : V2ImageTextSnippetType23View.Interaction {
            override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isLongPress: Boolean) { seen.add(isLongPress) }
        })
        // With shouldExpand true, each tap flips isExpanded on this same ImageData object and
        // calls the interaction nothing.
        val image = V2ImageTextSnippetDataType23.ImageData(shouldExpand = true)
        snippet.currentData = V2ImageTextSnippetDataType23(image)
        snippet.performClick()
        assertEquals(true, image.isExpanded)
        snippet.performClick()
        assertEquals(false, image.isExpanded)
        // With new data whose image does not expand, the tap is reported to the interaction as a
        // plain tap (isLongPress false), and that is the only entry.
        snippet.currentData = V2ImageTextSnippetDataType23(V2ImageTextSnippetDataType23.ImageData(shouldExpand = false))
        snippet.performClick()
        assertEquals(listOf(false), seen)
    }

    @Test
    fun closeButtonsCloseTheirScreens() {
        // Each close button finishes its own activity.
        val pro = Robolectric.buildActivity(ProHomePageActivity::class.java).setup().get()
        pro.closeButton.performClick()
        assertTrue(pro.isFinishing)
        val location = Robolectric.buildActivity(com.zomato.library.locations.search.ui.LocationSearchActivity::class.java).setup().get()
        location.binding.closeableView.performClick()
        assertTrue(location.isFinishing)
    }

    @Test
    fun snippetTapsReachTheirListeners() {
        val aerobar = AerobarItemView(home).apply {
            listener = object : AerobarItemView.Listener { override fun onAerobarClicked() { seen.add("aerobar") } }
        }
        aerobar.performClick()
        val icon = AttachmentIconView(home).apply {
            listener = object : AttachmentIconView.Listener { override fun onAttachmentIconClicked(iconType: String) { seen.add(iconType) } }
        }
        // This first tap comes before the icon has data, and it adds nothing to `seen`; the tap
        // after the data is set reports the icon type "camera".
        icon.performClick()
        icon.data = AttachmentIconView.Data("camera")
        icon.performClick()
        val data71 = ImageTextSnippetDataType71()
        val type71 = ImageTextType71SnippetView(home, object : ImageTextType71SnippetView.Interaction {
            override fun onV2Type71SnippetClick(data: ImageTextSnippetDataType71?) { seen.add(data) }
        })
        type71.currentData = data71
        type71.performClick()
        // The type 71 listener receives the same data instance that was set on the view.
        assertEquals(listOf("aerobar", "camera", data71), seen)
    }

    @Test
    fun blurDialogFromItsLinkClosesOnATap() {
        // The deep-link intent starts the host activity, which adds the blur dialog as its only
        // fragment.
        val link = com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://blur_dialog"))
        val host = org.robolectric.Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, link).setup().get()
        val dialog = host.supportFragmentManager.fragments.single() as com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
        // A tap anywhere on the dialog's root view dismisses it; executePendingTransactions runs
        // the removal before isAdded is checked.
        dialog.requireView().performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertTrue(!dialog.isAdded)
        // Its close button closes it too.
        val again = com.zomato.android.zcommons.dialogs.ZBlurDialogFragment().apply { showNow(host.supportFragmentManager, null) }
        again.closeButton!!.performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertTrue(!again.isAdded)
    }
}
