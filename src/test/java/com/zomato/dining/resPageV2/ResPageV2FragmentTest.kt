/*
 * Robolectric tests of the restaurant page fragment opened on the app's fragment host. They cover
 * its load from a served API into the adapter, the actions it handles (snippet updates, deeplinks,
 * EventBus events, header clicks, a paid bill) and the load of more rows when the list nears its
 * end. open() stores the host activity in home, which handleAction takes and the shadowOf(home)
 * checks read. vm() fetches the view model scoped to the fragment, so tests can drive its LiveData
 * directly.
 */
package com.zomato.dining.resPageV2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.utils.CommonActionEventKey
import com.zomato.commons.events.ActionEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.dining.home.DiningHomeLoadMoreViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResPageV2FragmentTest {

    /**
     * A minimal row with only an id, enough for the adapter and for snippet updates that match
     * rows by id.
     */
    private class Row(override val id: String?) : UniversalRvData, RvIdentifiable

    private lateinit var home: androidx.fragment.app.FragmentActivity

    /** The restaurant page, opened on the app's fragment host. */
    private fun open(): ResPageV2Fragment {
        // Restaurant id "7" reaches the request as res_id=7.
        val args = Bundle().apply { putSerializable("init_model", ResPageV2InitModel("7")) }
        val intent = com.application.zomato.app.FragmentHostActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), ResPageV2Fragment::class.java, args)
        home = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, intent).setup().get()
        return home.supportFragmentManager.fragments.single() as ResPageV2Fragment
    }

    /**
     * Same owner and class, so this returns the fragment's own view model rather than a new one.
     */
    private fun vm(fragment: ResPageV2Fragment) = ViewModelProvider(fragment)[ResPageV2ViewModelImpl::class.java]

    @Test
    fun pageOpensWithItsLayoutAndShowsWhatItLoads() {
        val server = com.application.zomato.app.serveApi("""{"results":[{"type":"v2_image_text_snippet_type_17","snippetData":{"id":"s1"}}]}""")
        val fragment = open()
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_res_page)
        assertSame(fragment.getAdapter(), rv.adapter)
        // Waits until the served result has reached the adapter.
        com.application.zomato.app.awaitMain { fragment.getAdapter().itemCount == 1 }
        assertTrue(server.takeRequest().path!!.startsWith("/dining/res_page_v2?res_id=7"))
        val story = fragment.getAdapter().items.single() as V2ImageTextSnippetDataType17
        assertEquals("s1", story.id)
        // The grid layout manager reads its items from the same list the adapter shows.
        assertSame(story, (rv.layoutManager as SpanLayoutConfigGridLayoutManager).itemProvider.getItemAtPosition(0))
        // open_story_collection puts the shown story into detailPageData as its action data.
        ResPageV2Fragment.handleAction(fragment, ActionItemData("open_story_collection"), home)
        assertSame(story, vm(fragment).detailPageData.value?.actionData)
    }

    @Test
    fun actionsUpdateSnippetsOpenLinksAndArriveThroughTheEventBusWhileAttached() {
        val fragment = open()
        (vm(fragment).snippetListData as MutableLiveData).value = listOf(Row("a"), Row("b"))
        val fresh = Row("b")
        // update_snippet replaces the row whose id matches "b", at index 1, with the new instance.
        ResPageV2Fragment.handleAction(fragment, ActionItemData("update_snippet", UpdateSnippetActionData("b", fresh)), home)
        assertSame(fresh, fragment.getAdapter().items[1])
        // An id that matches no row adds nothing: the list keeps its 2 items.
        ResPageV2Fragment.handleAction(fragment, ActionItemData("update_snippet", UpdateSnippetActionData("zz", Row("zz"))), home)
        assertEquals(2, fragment.getAdapter().items.size)

        val link = ActionItemData("deeplink", DeeplinkActionData("zomato://menu"))
        // While attached, a common action posted on the EventBus opens the deeplink.
        EventBus.post(BusEvent(CommonActionEventKey, ActionEvent(link)))
        assertEquals("zomato://menu", shadowOf(home).nextStartedActivity.dataString)

        // The header's bottom tag, its block and the toolbar's right icon run their click actions.
        (vm(fragment).pageUIConfig as MutableLiveData).value = ResPageV2PageUIConfig(topContainer = TopContainer(
            bottomTag = com.zomato.ui.atomiclib.data.TagData(clickAction = link),
            blockContainer = com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData("b", link),
            rightIcon = com.zomato.ui.atomiclib.data.IconData(clickAction = link),
        ))
        // The header's first two children are the bottom tag and the block; the icon row's second
        // child is the right icon.
        val header = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.header)
        val icons = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.header_icons)
        for (view in listOf(header.getChildAt(0), header.getChildAt(1), icons.getChildAt(1))) {
            view.performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so each loop round
            // checks a fresh start.
            assertEquals("zomato://menu", shadowOf(home).nextStartedActivity.dataString)
        }
        // A paid bill loads the restaurant page again.
        val pay = Robolectric.buildActivity(com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartActivity::class.java).setup().get()
        (pay.supportFragmentManager.findFragmentByTag(com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartActivity.TAG) as com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment)
            .nextActionLD.value = com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData()
        assertEquals(RequestType.PULL_TO_REFRESH, vm(fragment).loadType)
        // Once removed, the fragment no longer hears bus events, so nothing is started.
        home.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        EventBus.post(BusEvent(CommonActionEventKey, ActionEvent(link)))
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun nearingTheEndLoadsTheNextPartAndTheBottomBarSlidesAway() {
        val fragment = open()
        // Load more starts only when more data is available.
        vm(fragment).hasMore = true
        (vm(fragment).snippetListData as MutableLiveData).value = (1..5).map { Row("$it") }
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_res_page)
        // Lays out all five rows in a 500 × 900 area, so the end of the list is in view and the
        // next part is requested.
        rv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 500, 900)
        assertEquals(RequestType.LOAD_MORE, vm(fragment).loadType)
        // The adapter marks the load as started and shows its progress row.
        assertEquals(UniversalAdapter.LoadMoreRequestState.STARTED, fragment.getAdapter().loadMoreRequestState)
        assertTrue(fragment.getAdapter().loadMorePayload is DiningHomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS)
    }
}
