/*
 * Shows queued blocker items one after another on a handler. processNext peeks at the head and
 * either drops it or posts a kind 0 DelayedTaskRunnable after the configured delay. finishCurrent
 * pops the head and calls processNext again, and the helper can call it back as its image snippet
 * click handler. The "<savedAt>:<ttl>" record that the runnable writes is read here to drop heads
 * that are still held. When the queue is empty, isRunning is cleared and onQueueEmpty is called.
 */
package com.zomato.crystal.util

import android.os.Handler
import androidx.compose.ui.layout.w0
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.action.BlockerItemData
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows blocker items one at a time. A shown head stays queued while it is shown and is removed
 * only by finishCurrent.
 */
class BlockerItemQueue(
    val interaction: BlockerInteraction,
    val blockerItemHandler: Handler,
) : ImageSnippetClickHandler {

    val queue: LinkedList<BlockerItemData> = LinkedList()
    val isRunning: AtomicBoolean = AtomicBoolean(false)
    val helper: ScratchCardBlockerItemHelperImpl = ScratchCardBlockerItemHelperImpl(interaction)

    init {
        // Registers this queue with the shared helper so the helper can call finishCurrent to move
        // on to the next item.
        helper.imageSnippetClickHandler = this
    }

    override fun finishCurrent() {
        // Pops the head that was shown; on an empty queue this is null and only processNext runs.
        val head = queue.pollFirst()
        if (head != null) {
            val config = head.blockerConfig
            if (config != null) {
                // An id whose normalized form is empty is not recorded.
                val normalizedId = w0.c(config.id).takeIf { it.isNotEmpty() }
                if (normalizedId != null) {
                    BasePreferencesManager.putInt(2, normalizedId)
                }
            }
        }
        processNext()
    }

    fun processNext() {
        // Peeks rather than polls, so the head stays queued while it is displayed and
        // finishCurrent can pop it later.
        val head = queue.peekFirst()
        if (head == null) {
            isRunning.set(false)
            interaction.onQueueEmpty()
            return
        }
        val config = head.blockerConfig
        if (config != null) {
            val type = w0.d(config.id)
            // A head for which w0.d gives 2 is finished at once without being shown.
            if (type == 2) {
                finishCurrent()
                return
            }
            var shouldExecute = true
            val id = config.id
            val ttl = config.ttl
            if (id != null && ttl != null) {
                // Stored as "<savedAt>:<ttl>"; the blocker is skipped while the ttl has not elapsed
                val storedValues = BasePreferencesManager.getString("BLOCKER_ITEM_CONFIG:" + id, "").orEmpty()
                val parts = storedValues.split(":")
                // A value without ':', such as the empty default, skips the check and the item
                // executes.
                if (parts.size > 1) {
                    try {
                        val savedAt = (CollectionUtils.getOrNull(0, parts) as String?)?.toLong() ?: 0L
                        val ttlValue = (CollectionUtils.getOrNull(1, parts) as String?)?.toLong() ?: 0L
                        // Example: the record "1000:500" at now 1400 gives 900 < 1000, so the item
                        // is held; at now 1600 it gives 1100, so it runs. On a parse failure the
                        // exception is logged and the item runs.
                        if (System.currentTimeMillis() - ttlValue < savedAt) {
                            shouldExecute = false
                        }
                    } catch (e: Exception) {
                        AtomicLibInit.logException(e)
                    }
                }
            }
            // A held head is removed unmarked and the next one is processed.
            if (!shouldExecute) {
                queue.pollFirst()
                processNext()
                return
            }
            // Fractional seconds are truncated, so a delay of 1.9 posts after 1000 ms, and a null
            // delay posts at once.
            val delaySeconds = (config.delay ?: 0f).toLong()
            val delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds)
            blockerItemHandler.postDelayed(DelayedTaskRunnable(config, 0, this, head), delayMillis)
            return
        }
        // A head without a blocker config is finished without being shown.
        finishCurrent()
        return
    }

    interface BlockerInteraction : ScratchCardBlockerItemHelperImpl.ScratchCardInteraction {
        fun handleClickAction(actionItemData: ActionItemData?)
        fun onQueueEmpty()
    }
}
