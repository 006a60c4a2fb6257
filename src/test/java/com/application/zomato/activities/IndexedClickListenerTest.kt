/*
 * Taps close buttons, back buttons, list rows, snippets and media controls under Robolectric and
 * checks the effect of each. The effect may be a finished activity, a started intent, a dismissed
 * fragment, a changed view model value or a call on a listener. The FragmentActivity host is built
 * lazily, and `show` uses showNow or commitNow, so a fragment is attached when it returns. Tests
 * that dismiss something or wait on posted work drain the main looper through `idle`. tearDown
 * clears the AtomicLibProvider and the access_token preference, so a provider or login set by one
 * test does not reach the next.
 */
package com.application.zomato.activities

import android.content.Intent
import android.graphics.drawable.RippleDrawable
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.CommonLib
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.user.TabbedUserFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemClickViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV4ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemV2ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.appupdate.activities.AppUpdateDialogActivity
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.molecules.ChatBubbleMolecule
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleSnippet
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllHelperActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IndexedClickListenerTest {

    /**
     * By lazy, the host is built on first use. Tests such as the about link, which start their own
     * activities, never create it.
     */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun <T : Fragment> show(fragment: T): T {
        // showNow and commitNow both finish the transaction before returning, so no looper idle is
        // needed to attach the fragment.
        if (fragment is DialogFragment) fragment.showNow(host.supportFragmentManager, null)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Runs everything queued on the main looper, such as a dismissal started by a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        AtomicLibInit.provider = null
        // Undoes the token stored in profileHeaderAndUserTabOpenProfileOrLogin, which is what
        // makes CommonLib.isLoggedIn true there.
        BasePreferencesManager.putString("access_token", null)
    }

    @Test
    fun aboutItemOpensTheFirstLinkedPage() {
        // The link repeats title and url twice. The about item opens the first pair's page, which
        // is passed as the url extra of the started intent.
        val about = com.application.zomato.app.openLink<AboutUsActivity>("zomato://about?title=About&url=https://a.example/about&title=Terms&url=https://a.example/terms")
        about.aboutItem!!.performClick()
        assertEquals("https://a.example/about", shadowOf(about).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun closeAndBackButtonsLeaveTheirScreens() {
        // Each screen is closed by its own control: the QR close button, the feed back button, and
        // the first content child of the update and see-all screens.
        val qr = Robolectric.buildActivity(QrCaptureActivity::class.java).setup().get()
        qr.closeButton!!.performClick()
        val feed = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        feed.backButton.performClick()
        val update = Robolectric.buildActivity(AppUpdateDialogActivity::class.java).setup().get()
        update.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        val seeAll = Robolectric.buildActivity(SeeAllHelperActivity::class.java).setup().get()
        (seeAll.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).performClick()
        assertTrue(qr.isFinishing && feed.isFinishing && update.isFinishing && seeAll.isFinishing)

        val review = Robolectric.buildActivity(ReviewActivity::class.java).setup().get()
        // The review screen's back control is the third child of its content root's first child.
        val back = ((review.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(2)
        back.performClick()
        assertTrue(review.isFinishing)

        val offers = show(OfferItemSelectionSheetFragment())
        offers.closeButton.performClick()
        // The sheet's dismissal is posted, so the looper must be drained before isAdded turns
        // false.
        idle()
        assertFalse(offers.isAdded)

        val stepped = ArrayList<Int>()
        val burger = MenuItemData(id = "b", count = 1)
        val combos = show(MenuCombosFragment().apply {
            combosData = MenuCombosFragment.CombosData(listOf(MenuCombosFragment.ItemSection(listOf(MenuCombosFragment.ItemInfo(burger, "m")))))
            viewModel = object : MenuCombosFragment.CombosViewModel {
                // Records only the new count, so an empty list proves that no step was reported.
                override fun onItemStepped(item: MenuItemData?, menuItem: Any?, count: Int, previousCount: Int, isEditFlow: Boolean) { stepped += count }
            }
        })
        // The count moves from 1 to 3 before the cross, child 1 of the fragment's root, is tapped.
        burger.count = 3
        (combos.requireView() as android.view.ViewGroup).getChildAt(1).performClick(); idle()
        // The cross closes without reporting the changed count, unlike done.
        assertFalse(combos.isAdded)
        assertTrue(stepped.isEmpty())
    }

    @Test
    fun profileHeaderAndUserTabOpenProfileOrLogin() {
        var opened: String? = null
        val header = UserProfileHeaderView(host)
        // The header reports its profile id, u7, to the listener when its bio is tapped.
        header.viewModel = UserProfileHeaderView.HeaderViewModel("u7", object : UserProfileHeaderView.HeaderListener {
            override fun onProfileHeaderClicked(profileId: String?) { opened = profileId }
        })
        header.bioView.performClick()
        assertEquals("u7", opened)

        val tab = show(TabbedUserFragment())
        // With no access token stored, the user tab starts ZomatoActivity.
        tab.requireView().performClick()
        assertEquals(ZomatoActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        // Storing any token makes the user count as logged in, so the same tap now starts
        // EditProfileActivity.
        BasePreferencesManager.putString("access_token", "t")
        assertTrue(CommonLib.isLoggedIn())
        tab.requireView().performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun menuAndCartRowsReportTheirItems() {
        // Rows append to one list in the order of their taps, so the final list also shows which
        // taps reported nothing.
        val events = ArrayList<String>()
        val item = MenuItemData(id = "i1")
        MenuItemClickViewHolder(View(host), object : MenuItemClickViewHolder.Interaction {
            override fun onItemClicked(itemData: MenuItemData?) { events += "item ${itemData?.id}" }
        }).apply { itemData = item }.itemView.performClick()

        val promo = MenuPromoV4ViewHolder(View(host), object : MenuCarouselItemViewHolder.Interaction {
            override fun onPromoClicked(promoData: Any) { events += "promo $promoData" }
        }).apply { promoClickListener = MenuPromoV4ViewHolder.PromoClickListener { events += "promo listener" } }
        // Tapped before promoData is set, the promo row reports nothing. Once promoData is p1, the
        // interaction gets p1 first and the promo listener runs after it.
        promo.itemView.performClick()
        promo.promoData = "p1"
        promo.itemView.performClick()

        // The position the recommended row reports is the 4 passed to its RecommendedItemData.
        MenuRecommendedItemV2ViewHolder(View(host), object : MenuRecommendedItemV2ViewHolder.Interaction {
            override fun onMenuItemClicked(item: MenuRecommendedItemV2ViewHolder.RecommendedItemData, position: Int) { events += "recommended $position" }
        }).apply { itemData = MenuRecommendedItemV2ViewHolder.RecommendedItemData(4) }.itemView.performClick()

        val image = View(host)
        val orderItem = OrderItem()
        // The image view is handed to the holder separately, and tapping it reaches onImageClick.
        // The holder was never bound in a RecyclerView, so the position it reports is
        // RecyclerView.NO_POSITION.
        CartOrderItemViewHolder(View(host), null, image, object : CartOrderItemViewHolder.Interaction {
            override fun onImageClick(orderItem: OrderItem?, position: Int) { events += "image ${orderItem === orderItem} $position" }
        }).apply { orderItemData = CartOrderItemData(orderItem) }
        image.performClick()
        assertEquals(listOf("item i1", "promo p1", "promo listener", "recommended 4", "image true ${RecyclerView.NO_POSITION}"), events)
    }

    @Test
    fun edvNextShowsTheNextItemThenDismissesAfterTheLast() {
        // The page loads its items' titles, its pages' rows (the first page shows) and the review's rows.
        com.application.zomato.app.serveApi("""{"titles":["Pizza","Pasta"],"pages":[{"items":[{"type":"menu_item","snippetData":{"name":"Farmhouse"}},{"type":"menu_item","snippetData":{"name":"Margherita"}}]}],
            "review_items":[{"type":"menu_item","snippetData":{"name":"Penne"}},{"type":"menu_item","snippetData":{"name":"Fusilli"}}]}""")
        val fragment = show(EDVFragment())
        // Waits until the fragment has created its view model from the served response.
        com.application.zomato.app.awaitMain { fragment.viewModel != null }
        val viewModel = fragment.viewModel!!
        com.application.zomato.app.assertShows(fragment.requireView(), "Farmhouse", "Margherita")
        // Review opens a further fragment, found as the last one in the host's manager, that lists
        // the review rows.
        fragment.reviewButton.performClick()
        idle()
        com.application.zomato.app.assertShows(host.supportFragmentManager.fragments.last().requireView(), "Penne", "Fusilli")
        // There are two titles. The first Next moves the title to Pasta with no dismiss event yet.
        // The second Next, on the last title, posts true to dismissEvent.
        fragment.nextButton!!.performClick()
        assertEquals("Pasta", viewModel.currentTitle.value)
        assertNull(viewModel.dismissEvent.value)
        fragment.nextButton!!.performClick()
        assertEquals(true, viewModel.dismissEvent.value)
    }

    @Test
    fun cameraCapturesBelowTheLimitAndWarnsAtIt() {
        // The media picker opens the camera with the number of pictures that may still be picked.
        val picker = Robolectric.buildActivity(com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity::class.java, Intent().putExtra("max_selection_count", 1)).setup().get()
        (picker.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        // The intent the picker started is reused as the camera's launch intent.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        val viewModel = camera.viewModel!!
        // With a limit of 1, the first capture stores one file directly in the camera activity's
        // filesDir.
        camera.captureButton!!.performClick()
        assertEquals(1, viewModel.capturedImages.size)
        assertTrue(viewModel.capturedImages[0].exists() && viewModel.capturedImages[0].parentFile == camera.filesDir)
        // A second capture at the limit adds nothing and shows a toast naming the limit.
        camera.captureButton!!.performClick()
        assertEquals(1, viewModel.capturedImages.size)
        assertEquals("You can pick up to 1", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun chatBubbleTogglesItsTimeAndZiaImageOpensOnlyWhenAvailable() {
        val bubble = ChatBubbleMolecule(host)
        // Each tap on the bubble toggles its time view: visible after the first tap, gone after
        // the second.
        bubble.performClick()
        assertEquals(View.VISIBLE, bubble.timeView.visibility)
        bubble.performClick()
        assertEquals(View.GONE, bubble.timeView.visibility)

        val opened = ArrayList<String?>()
        val snippet = ZiaImageChatBubbleSnippet(host, interaction = object : ZiaImageChatBubbleSnippet.Interaction {
            override fun onImageBubbleDownload(data: com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface) {}
            override fun onImageClicked(data: ZiaImageChatBubbleData) { opened += data.messageId }
        })
        // With the default network state the tap does not reach onImageClicked; with
        // PENDING_DOWNLOAD it does, so only m2 is recorded.
        snippet.chatBubbleData = ZiaImageChatBubbleData("m1")
        snippet.imageView.performClick()
        snippet.chatBubbleData = ZiaImageChatBubbleData("m2", imageNetworkState = ImageNetworkState.PENDING_DOWNLOAD)
        snippet.imageView.performClick()
        assertEquals(listOf<String?>("m2"), opened)
    }

    @Test
    fun mapBannerFetchesTheCurrentLocationAgain() {
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        // The test calls onEnterAnimationComplete by hand and drains the looper before it looks up
        // the map fragment by its tag.
        activity.onEnterAnimationComplete()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        assertNull(fragment.viewmodel.currentLocation.value)
        // Before the tap there is no location. After the banner tap the view model holds a pair
        // whose second value is true.
        fragment.binding.bannerView.performClick()
        assertEquals(true, fragment.viewmodel.currentLocation.value?.second)
    }

    @Test
    fun snippetTapsReachTheirInteractions() {
        val events = ArrayList<Any?>()
        val dispatched = ArrayList<String>()
        // This provider records the event type of each tracked click, and tearDown removes it.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { dispatched += eventType }
            }
            override fun logException(e: Throwable) {}
        }
        val accordion = AccordionSnippetType8View(host)
        accordion.interaction = object : AccordionSnippetType8View.Interaction {
            override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {}
            override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) { events += clickAction?.actionType }
        }
        accordion.data = AccordionSnippetType8View.Data(clickAction = ActionItemData("open"))
        // The title button tracks one tap event and passes its click action, open, to the
        // interaction.
        accordion.titleButton.performClick()
        assertEquals(listOf("tap"), dispatched)

        val banner = CrystalHeaderBannerSnippetType1(host)
        banner.interaction = object : CrystalHeaderBannerSnippetType1.Interaction {
            override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) { events += actionItemData?.actionType }
        }
        banner.setData(CrystalHeaderBannerSnippetType1Data(ButtonData(clickAction = ActionItemData("button")), ActionItemData("banner")))
        // A button with its own click action reports that action. Once the button has none, the
        // banner's action is reported instead.
        banner.button.performClick()
        banner.setData(CrystalHeaderBannerSnippetType1Data(ButtonData(), ActionItemData("banner")))
        banner.button.performClick()

        val type17 = ImageTextType17Snippet(host).apply {
            interaction = object : ImageTextType17Snippet.Interaction { override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) { events += data } }
            setData(ImageTextSnippetDataType17())
        }
        // Each image-text snippet reports the very data object it holds, which the final list
        // compares through currentData.
        type17.performClick()
        val type20 = ImageTextType20Snippet(host).apply {
            interaction = object : ImageTextType20Snippet.Interaction { override fun onImageTextType20Clicked(data: ImageTextSnippetDataType20?) { events += data } }
            setData(ImageTextSnippetDataType20())
        }
        type20.performClick()
        val type30 = ImageTextV2Type30Snippet(host).apply {
            interaction = object : ImageTextV2Type30Snippet.Interaction { override fun onV2ImageTextSnippetType30Clicked(data: V2ImageTextSnippetDataType30?) { events += data } }
            setData(V2ImageTextSnippetDataType30())
        }
        type30.performClick()
        assertEquals(listOf("open", "button", "banner", type17.currentData, type20.currentData, type30.currentData), events)
    }

    @Test
    fun horizontalListActionReportsAfterTheEffect() {
        val clicked = ArrayList<ZHorizontalListActionData?>()
        // Set as the activity content so the view is attached to a window before it is tapped.
        val view = ZHorizontalListActionView(host).also { host.setContentView(it) }
        view.listener = object : ZHorizontalListActionView.Listener {
            override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) { clicked += data }
        }
        view.data = ZHorizontalListActionData(shouldAddRippleEffect = true)
        // The tap installs a ripple foreground and defers the listener call, so nothing is
        // reported at once.
        view.performClick()
        assertTrue(view.foreground is RippleDrawable)
        assertTrue(clicked.isEmpty())
        // After 200 ms of main-looper time the listener receives the view's data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf(view.data), clicked)
    }
}
