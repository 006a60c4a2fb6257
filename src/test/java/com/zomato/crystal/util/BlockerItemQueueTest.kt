/*
 * Robolectric tests of the tracking page's blocker queue, which runs the blocker items of each
 * page response one at a time. A click_action blocker puts its action into the view model's
 * actionItemLiveData, and a scratch card blocker opens an intro view. page() installs a provider
 * that records impressions and logged exceptions before building the page. show() feeds a response
 * and idles the main looper so that queued blockers run before the test checks them.
 */
package com.zomato.crystal.util

import android.os.Looper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockerItemQueueTest {

    /**
     * Exceptions logged through the provider; the first test expects none.
     */
    private val errors = ArrayList<Throwable>()
    /**
     * Impressions tracked through the provider; the scratch card test expects exactly one.
     */
    private val impressions = ArrayList<Any?>()

    /** The tracking page, whose blockers queue up as its pages load. */
    private fun page(): CrystalFragmentV2 {
        // Set before the activity is built, so the page's tracking and logging use it from the
        // start.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackImpression(data: Any?) { impressions.add(data) }
                override fun trackClick(trackingData: com.zomato.ui.atomiclib.uitracking.BaseTrackingData?, eventType: String, extra: Map<String, String>?) {}
            }
            override fun logException(e: Throwable) { errors.add(e) }
        }
        return Robolectric.buildActivity(CrystalActivityV2::class.java).setup().get()
            .supportFragmentManager.findFragmentByTag(CrystalFragmentV2::class.java.name) as CrystalFragmentV2
    }

    private fun show(page: CrystalFragmentV2, vararg items: BlockerItemData) {
        page.onPageResponse(com.zomato.crystal.data.CrystalResponseV2(blockerItems = items.toList()))
        // Blockers run through the main looper, so idling it lets the queue process the new items.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clickActionBlockerShowsOnceWithinItsTtlThenQueueEmpties() {
        val page = page()
        val q = page.blockerQueue
        val action = ActionItemData("open")
        // The fourth argument is the ttl in milliseconds; 60,000 means the same blocker id is held
        // back for a minute after showing.
        show(page, BlockerItemData(BlockerConfigData("b1", "click_action", 0f, 60_000L), action))
        assertEquals(action, page.viewModel!!.actionItemLiveData.value)
        assertTrue(errors.isEmpty())
        // Showing b1 stores its config under BLOCKER_ITEM_CONFIG:b1, with the ttl 60000 at the end
        // of the stored value.
        assertTrue(BasePreferencesManager.getString("BLOCKER_ITEM_CONFIG:b1", null)!!.endsWith(":60000"))
        // Cleared so that any later action post would be seen.
        page.viewModel!!.actionItemLiveData.value = null
        // With nothing left in the queue, processNext posts no action and leaves the queue
        // stopped.
        q.processNext()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, page.viewModel!!.actionItemLiveData.value)
        // A blocker held by its ttl is left out and the queue goes on.
        assertTrue(q.queue.isEmpty() && !q.isRunning.get())
        val next = ActionItemData("next")
        // b1 is still within its ttl and is skipped, so b2 (ttl null) is the one that runs.
        show(page, BlockerItemData(BlockerConfigData("b1", "click_action", 0f, 60_000L), action), BlockerItemData(BlockerConfigData("b2", "click_action", 0f, null), next))
        assertEquals(next, page.viewModel!!.actionItemLiveData.value)
        page.viewModel!!.actionItemLiveData.value = null
        // Ends the running b2 so the queue is free for the next response.
        q.finishCurrent()
        // b2 has already been shown once, and showing it again posts nothing even though its ttl
        // is null.
        show(page, BlockerItemData(BlockerConfigData("b2", "click_action", 0f, null), next))
        assertEquals(null, page.viewModel!!.actionItemLiveData.value)
        assertTrue(q.queue.isEmpty() && !q.isRunning.get())
    }

    @Test
    fun unknownAndScratchCardBlockers() {
        val page = page()
        // The scratch card image starts at alpha 0.4; dismissing the intro is expected to bring it
        // to 1.
        val snippet = ScratchCardSnippetData(0.4f)
        // The "other" type with no data is passed over; the scratch card blocker after it is the
        // one that runs.
        show(page, BlockerItemData(BlockerConfigData("u", "other", 0f, null), null),
            BlockerItemData(BlockerConfigData("s", "scratch_card_type_1", 0f, null),
                ScratchCardBlockerDataType1(snippetResponseData = SnippetResponseData(snippet), snippetId = "s")))
        val introView = page.scratchIntroView!!
        assertNotNull(introView.data)
        assertEquals(1, impressions.size)
        // The queue stays running while the intro view is open and frees up only when it is
        // dismissed.
        assertTrue(page.blockerQueue.isRunning.get())
        introView.dismiss()
        assertEquals(1f, snippet.imageAlpha)
        assertFalse(page.blockerQueue.isRunning.get())
    }
}
