package com.zomato.crystal.util

import android.os.Handler
import android.os.Looper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockerItemQueueTest {

    private val actions = ArrayList<ActionItemData?>()
    private val errors = ArrayList<Throwable>()
    private val impressions = ArrayList<Any?>()
    private var emptied = 0
    private var introView: ScratchCardIntroAnimView? = null

    private val interaction = object : BlockerItemQueue.BlockerInteraction {
        override fun handleClickAction(actionItemData: ActionItemData?) { actions.add(actionItemData) }
        override fun onQueueEmpty() { emptied++ }
        override fun getIntroAnimView() = introView
        override fun getAnimationType() = 4
        override fun updateSnippetData(snippetResponseData: SnippetResponseData?, snippetId: String?, animate: Boolean) {}
    }

    private fun queue(): BlockerItemQueue {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackImpression(data: Any?) { impressions.add(data) }
                override fun trackClick(trackingData: com.zomato.ui.atomiclib.uitracking.BaseTrackingData?, eventType: String, extra: Map<String, String>?) {}
            }
            override fun logException(e: Throwable) { errors.add(e) }
        }
        return BlockerItemQueue(interaction, Handler(Looper.getMainLooper()))
    }

    private fun run(q: BlockerItemQueue) {
        q.processNext()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clickActionBlockerShowsOnceWithinItsTtlThenQueueEmpties() {
        val q = queue()
        val action = ActionItemData("open")
        q.queue.add(BlockerItemData(BlockerConfigData("b1", "click_action", 0f, 60_000L), action))
        run(q)
        assertEquals(listOf(action), actions)
        assertTrue(errors.isEmpty())
        assertTrue(BasePreferencesManager.getString("BLOCKER_ITEM_CONFIG:b1", null)!!.endsWith(":60000"))
        run(q)
        assertEquals(1, actions.size)
        q.finishCurrent()
        assertEquals(1, emptied)
        assertFalse(q.isRunning.get())
        q.queue.add(BlockerItemData(BlockerConfigData("b1", "click_action", 0f, null), action))
        run(q)
        assertEquals(1, actions.size)
        assertEquals(2, emptied)
    }

    @Test
    fun unknownAndScratchCardBlockers() {
        val q = queue()
        q.queue.add(BlockerItemData(BlockerConfigData("u", "other", 0f, null), null))
        val snippet = ScratchCardSnippetData(0.4f)
        introView = ScratchCardIntroAnimView(RuntimeEnvironment.getApplication())
        q.queue.add(BlockerItemData(BlockerConfigData("s", "scratch_card_type_1", 0f, null),
            ScratchCardBlockerDataType1(snippetResponseData = SnippetResponseData(snippet), snippetId = "s")))
        run(q)
        assertNotNull(introView!!.data)
        assertEquals(1, impressions.size)
        assertEquals(0, emptied)
        introView!!.dismiss()
        assertEquals(1f, snippet.imageAlpha)
        assertEquals(1, emptied)
    }
}
