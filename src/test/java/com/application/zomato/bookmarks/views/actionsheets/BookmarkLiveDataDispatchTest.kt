/*
 * Pushes values into LiveData owned by many screens, fragments and view holders, and checks the
 * visible or stored effect each observer produces. Most tests attach a fragment to the shared host
 * with add, which commits synchronously into the content view, so observers are registered before
 * the first value is set. Others build a full activity or open one through a deep link. The
 * asserts follow each assignment directly, so they expect observers to act synchronously. The main
 * looper is idled only where work is posted, or polled with awaitMain where a network reply is
 * awaited.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartActivity
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryCollection
import com.zomato.android.zcommons.zStories.data.ZStoryPage
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.ResPageV2InitModel
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** LiveDataObserverDispatcher kinds 0-13 and 22-25, through the LiveData their owners observe with it. */
@RunWith(RobolectricTestRunner::class)
class BookmarkLiveDataDispatchTest {
    /**
     * Built resumed, so fragments added to it are resumed and their observers active; JUnit
     * creates a new one for each test.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * commitNow attaches into android.R.id.content before returning, so the fragment's views and
     * observers exist when the caller continues; the activity defaults to host.
     */
    private fun <T : Fragment> add(fragment: T, activity: FragmentActivity = host): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * A bare UniversalRvData used as filler where only positions or counts matter.
     */
    private class Row : UniversalRvData

    @Test
    fun privateCollectionRowShowsItsDataFollowsTheToggleAndHidesOnNull() {
        val sheet = add(BottomSheetBookmarkCollectionAction())
        val data = BookmarkCollectionPrivateSnippetData(TextData("Private"), TextData("Only you see it"), isSelected = true)
        sheet.privateCollectionLD.value = data
        val binding = sheet.binding!!
        // isSelected true must check the toggle.
        assertTrue(binding.toggle!!.isChecked)
        // Turning the toggle off must write through to the same data object, and a null value then
        // hides the main container.
        binding.toggle!!.isChecked = false
        assertFalse(data.isSelected)
        sheet.privateCollectionLD.value = null
        assertEquals(View.GONE, binding.clMainContainer!!.visibility)
    }

    @Test
    fun linkedFormV2StoresItsResultUnderTheFormKey() {
        // The flag is stored before the link opens, since the test expects the link to reach
        // GenericFormActivityV2 only with it on.
        host.getSharedPreferences("feature_flags", android.content.Context.MODE_PRIVATE).edit().putBoolean("should_use_generic_form_activity_v2", true).commit()
        val activity = com.application.zomato.app.openLink<GenericFormActivityV2>("zomato://generic_form")
        // The result extra must land in the view model's form data under FORM_DATA_KEY, and a
        // TOAST_MESSAGE toast must show.
        activity.formResultLD.value = Intent().putExtra(GenericFormActivityV2.RESULT_EXTRA_KEY, "Bengaluru")
        assertEquals("Bengaluru", activity.getViewModel().formDataLD.value!![GenericFormActivityV2.FORM_DATA_KEY])
        assertEquals(GenericFormActivityV2.TOAST_MESSAGE, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun phoneVerificationPicksACountrySendsTheCodeAndShowsItsMessage() {
        // Queues one reply and points the API client at the local server; the reply's message is
        // what the toast must show.
        val server = com.application.zomato.app.serveApi("""{"status":1,"message":"Code sent"}""")
        val screen = com.application.zomato.app.openLink<com.application.zomato.phoneverification.view.PhoneVerificationActivity>("zomato://phone_verification")
        val fragment = screen.supportFragmentManager.fragments.single() as PhoneVerificationFragment
        (fragment.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals(com.zomato.ui.android.countrychooser.CountryChooserActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        fragment.primaryButton.performClick()
        // The reply arrives off the main thread, so this sleeps and idles the looper until a start
        // is recorded or 10 s pass; peek leaves the intent to be read below.
        com.application.zomato.app.awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
        server.shutdown()
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast())
        val otp = shadowOf(screen).nextStartedActivity
        assertEquals(com.application.zomato.phoneverification.view.OTPVerificationActivity::class.java.name, otp.component!!.className)
        // Built from the started intent so the OTP screen gets its extras; exactly one fragment
        // must be attached, and it must be an OTPVerificationFragment.
        val otpScreen = Robolectric.buildActivity(com.application.zomato.phoneverification.view.OTPVerificationActivity::class.java, otp).setup().get()
        assertTrue(otpScreen.supportFragmentManager.fragments.single() is com.application.zomato.phoneverification.view.OTPVerificationFragment)
    }

    @Test
    fun forwardedUpdatesReachHomeProfileCarouselOosSheetAndCrystal() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A bare Unit signal must move the home resource to LOADING.
        home.refreshHomeLD.value = Unit
        assertEquals(Resource.Status.LOADING, home.getHomeViewModel().homeResourceLD.value!!.status)

        val profile = add(ProfileFragment())
        profile.profileTextLD.value = "Asha"
        assertEquals("Asha", profile.headerText!!.text.toString())

        // The holder sits on a bare ViewPager; bind comes first so the scroll signal has data to
        // change.
        val carousel = SuperHitCarouselVH(ViewPager(host))
        val carouselData = SuperHitCarouselVH.SuperHitCarouselData()
        carousel.bind(carouselData)
        // A user scroll must switch off auto scroll in the bound data.
        carousel.userScrollLD.value = Unit
        assertFalse(carouselData.isAutoScrollEnabled)

        var refreshed = 0
        val crystal = (Robolectric.buildActivity(com.zomato.crystal.view.CrystalActivityV2::class.java).setup().get().supportFragmentManager.fragments.first() as CrystalFragmentV2)
        val vm = crystal.viewModel!!
        // observeForever counts refresh events without needing a lifecycle owner.
        vm.refreshEvent.observeForever { refreshed++ }
        crystal.refreshNeededLD.value = false
        // false then true gives one refresh event, so only true asks for a refresh.
        crystal.refreshNeededLD.value = true
        assertEquals(1, refreshed)
    }

    @Test
    fun zomatoPayCartEventReachesItsHostActivity() {
        val activity = Robolectric.buildActivity(ZomatoPayV3CartActivity::class.java).setup().get()
        // Found by the activity's TAG; a cart event from the fragment must set the activity's
        // result to RESULT_OK.
        val fragment = activity.supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.TAG) as ZomatoPayV3CartFragment
        fragment.cartEventLD.value = Unit
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun zplAuthButtonResolvesWithTheNewPostBodyAndShowsTheLoader() {
        val fragment = add(ZPLFragment())
        val success = ActionItemData("api_call_multi_action", APICallMultiActionData("zpl/join", postBody = "old"))
        // The pair's second value is a new post body next to the stored "old"; only
        // isApiCallRunning is asserted, so the body actually sent is not checked.
        fragment.buttonActionLD.value = Pair(ButtonData(clickAction = ActionItemData("auth", AuthActionData(success))), "{\"team\":1}")
        assertTrue(fragment.isApiCallRunning)
    }

    @Test
    fun quickDeliverySheetShowsItsActionsTextAligned() {
        val sheet = add(GenericBottomSheet())
        // Alignment "center" must map to Gravity.CENTER on tvActions.
        sheet.actionsTextLD.value = ZTextData.create(22, TextData("Pick one", alignment = "center"))
        assertEquals("Pick one", sheet.binding.tvActions!!.text.toString())
        assertEquals(Gravity.CENTER, sheet.binding.tvActions!!.gravity)
    }

    @Test
    fun dineSuborderCartStartsTheAskedScreenForAResult() {
        val fragment = add(DineSuborderCartFragment())
        // The start is asked with request code 7; the host's recorded for-result start must carry
        // the PAY action.
        fragment.startForResultLD.value = Pair(Intent("com.application.zomato.PAY"), 7)
        assertEquals("com.application.zomato.PAY", shadowOf(host).nextStartedActivityForResult.intent.action)
    }

    /**
     * Records each resource status HomeListFragment hands to its StoriesResourceListener; the test
     * expects the hosting activity to be the listener.
     */
    class StoriesHost : FragmentActivity(), HomeListFragment.StoriesResourceListener {
        val heard = ArrayList<Resource.Status>()
        override fun onStoriesResource(resource: Resource<*>) {
            heard += resource.status
        }
    }

    @Test
    fun tappedHomeStoryOpensTheStoriesAtItsPlaceWithItsCollection() {
        val activity = Robolectric.buildActivity(StoriesHost::class.java).setup().get()
        val fragment = add(HomeListFragment(), activity)
        val first = V2ImageTextSnippetDataType17("s1")
        val second = V2ImageTextSnippetDataType17("s2")
        fragment.getViewModel().getZStories().addAll(listOf(first, second))
        // Both stories sit in the view model's list and in a horizontal row at adapter position 1,
        // behind a filler Row at position 0.
        fragment.getAdapter().setItems(listOf(Row(), HorizontalRvData(listOf(first, second))))
        val resource = fragment.getViewModel().zStoriesResourceLD
        resource.value = Resource.loading(Pair("s2", null))
        // LOADING then SUCCESS for "s2" must start the stories screen at currentIndex 1, the place
        // of s2 in [s1, s2], with the loaded collection attached to s2 as lockDownStoryData.
        resource.value = Resource.success(Pair("s2", ZStoriesResponseData(listOf(ZStoryCollection("s2", listOf(ZStoryPage(5), ZStoryPage(6)))))))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ZStoriesActivity::class.java.name, started.component!!.className)
        assertEquals(1, (started.getSerializableExtra("piggyback") as ZStoriesActivity.PiggybackWrapper).currentIndex)
        val stories = (started.getSerializableExtra("stories") as ZStoriesPiggybackWrapper).stories
        assertEquals(listOf("s1", "s2"), stories.map { it.storyId })
        assertEquals("s2", stories[1].lockDownStoryData!!.id)
        // Both statuses must also reach the activity, in the order they were set.
        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.SUCCESS), activity.heard)

        // The stories screen shows that story's pages; the first page's close icon leaves.
        val screen = Robolectric.buildActivity(ZStoriesActivity::class.java, started).setup().get()
        // Runs posted work so the current story fragment and its pages exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val set = screen.getCurrentStoryFragment() as ZStoriesParentFragment
        // Page types 5 and 6 must become a type-5 and a type-6 fragment, in that order.
        assertEquals(listOf(ZStoryFragmentType5::class.java, ZStoryFragmentType6::class.java), set.pages.map { it.javaClass })
        (set.currentFragment!!.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun customizationTitleShowsWithTheSnackbarAndHidesOnNull() {
        val fragment = add(BaseMenuCustomizationFragment())
        fragment.titleLD.value = TextData("Choose a size", alignment = "center")
        assertEquals("Choose a size", fragment.getTitleTextView().text.toString())
        assertEquals(Gravity.CENTER, fragment.getTitleTextView().gravity)
        assertEquals(View.VISIBLE, fragment.snackbar.visibility)
        fragment.titleLD.value = null
        assertEquals(View.GONE, fragment.getTitleTextView().visibility)
        assertEquals(View.GONE, fragment.snackbar.visibility)
    }

    @Test
    fun referralListReloadsAppendsAndShowsErrors() {
        val fragment = add(ReferralScratchCardFragment())
        val vm = fragment.viewModel!!
        val adapter = fragment.adapter!!
        vm.networkRequestType = RequestType.UPDATE
        vm.pageLD.value = Resource.loading()
        // Expected overlay types are 3 while an UPDATE loads, 0 after its success and 1 after its
        // error; an ADD error changes the adapter's load-more state instead.
        assertEquals(3, fragment.referralFragmentNitroOverlay.overlayType)
        val page = listOf(Row(), StickySnippetType1Data())
        vm.pageLD.value = Resource.success(page)
        assertEquals(page, adapter.dataList)
        assertEquals(0, fragment.referralFragmentNitroOverlay.overlayType)
        // The expected index 1 is the position of the StickySnippetType1Data in the page.
        assertEquals(1, fragment.adapterItemIndexToBeRemoved!!.value)
        vm.networkRequestType = RequestType.ADD
        // ADD appends to the page, so 2 rows plus 1 gives 3.
        vm.pageLD.value = Resource.success(listOf(Row()))
        assertEquals(3, adapter.dataList.size)
        vm.pageLD.value = Resource.error()
        assertEquals(com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState.ERROR, adapter.loadMoreRequestState)
        vm.networkRequestType = RequestType.UPDATE
        vm.pageLD.value = Resource.error()
        assertEquals(1, fragment.referralFragmentNitroOverlay.overlayType)
        assertEquals(View.VISIBLE, fragment.referralFragmentNitroOverlay.visibility)
    }

    @Test
    fun storyOpenedElsewhereShowsAsSeenOnTheResPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = ResPageV2Fragment()
        // The init model goes in under "init_model" with id "7".
        fragment.arguments = Bundle().apply { putSerializable("init_model", ResPageV2InitModel("7")) }
        // Hosted in a HomeActivity rather than the plain host.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val story = V2ImageTextSnippetDataType17("s9")
        fragment.getAdapter().setItems(listOf(story))
        // A bus event carrying the story's id must mark its image CLICKED; the assert right after
        // expects delivery to be synchronous.
        EventBus.post(BusEvent(StoriesHelper.StoryClickedEventKey, "s9"))
        assertEquals(ProgressiveImageView.Status.CLICKED, story.progressiveImageData!!.loadingState)
    }
}
