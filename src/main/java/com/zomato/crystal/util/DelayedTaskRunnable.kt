/*
 * Runnable whose kind selects the work: kind 0 displays one blocker item for BlockerItemQueue, and
 * any other kind asks a recycler adapter to rebind one holder. The three untyped fields are cast
 * inside run according to kind, so arguments of the wrong types throw ClassCastException only when
 * the runnable runs. After a kind 0 item is dispatched, a "<now>:<ttl>" preference record is
 * written, and processNext uses it to drop the same item later while its ttl has not elapsed.
 */
package com.zomato.crystal.util

import androidx.compose.ui.layout.w0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimViewData

/**
 * Kind 0 expects BlockerConfigData, BlockerItemQueue and BlockerItemData in payload, extra and
 * item; other kinds expect RecyclerView, UniversalAdapter and RecyclerView.ViewHolder.
 */
class DelayedTaskRunnable(
    val payload: Any,
    val kind: Int,
    val extra: Any,
    val item: Any,
) : Runnable {

    // kind 0 shows a queued blocker item, any other kind refreshes a recycler view item
    override fun run() {
        when (kind) {
            0 -> {
                val blockerConfig = payload as BlockerConfigData
                val queue = extra as BlockerItemQueue
                val blockerItem = item as BlockerItemData
                val normalizedId = w0.c(blockerConfig.id).takeIf { it.isNotEmpty() }
                if (normalizedId != null) {
                    // Nothing is stored when the normalized id is empty.
                    BasePreferencesManager.putInt(1, normalizedId)
                }
                when (blockerConfig.type) {
                    "click_action" -> {
                        // If blockerData is not an ActionItemData, handleClickAction receives
                        // null.
                        val clickAction = blockerItem.blockerData as? ActionItemData
                        queue.interaction.handleClickAction(clickAction)
                    }
                    "scratch_card_type_1" -> {
                        val helper = queue.helper
                        // The helper belongs to the queue and is shared by all items, so each
                        // scratch card overwrites its data, config and intro view.
                        helper.blockerData = blockerItem.blockerData as? ScratchCardBlockerDataType1
                        helper.blockerConfig = blockerItem.blockerConfig
                        val interaction = helper.interaction
                        helper.introView = interaction.getIntroAnimView()
                        val imageTextSnippet = helper.getImageTextSnippetData()
                        val animView = helper.introView
                        // The animated intro runs only when snippet data and an intro view both
                        // exist and the interaction reports animation type 4; otherwise the
                        // fallback below is used.
                        if (imageTextSnippet != null && animView != null && interaction.getAnimationType() == 4) {
                            animView.setInteraction(ScratchCardInteractionListener(helper))
                            val blockerCard = helper.blockerData
                            val imageData = blockerCard?.image
                            val aspectRatio = imageData?.aspectRatio ?: 0.83f
                            // Example with no image sizes on a 1080 px wide screen: width is 540,
                            // height is 540 / 0.83 = 650, and the nested size is 180 by 216.
                            val width = imageData?.width?.let { AtomicViewUtils.dpToPx(it) }
                                ?: (AtomicViewUtils.getScreenWidth() * 0.5).toInt()
                            val height = imageData?.height?.let { AtomicViewUtils.dpToPx(it) }
                                ?: (width / aspectRatio).toInt()
                            // Nested sizes are one third of the full size, the same factor passed
                            // as the last argument below.
                            val nestedWidth = (width / 3.0f).toInt()
                            val nestedHeight = (height / 3.0f).toInt()
                            // The same dimension is passed once as it is and once negated.
                            val horizontalOffsetPx = ResourceUtils.getContext().resources.getDimension(R.dimen.size_100)
                            val data = ScratchCardIntroAnimViewData(
                                imageData,
                                blockerCard?.bgAnimationData?.url,
                                nestedWidth,
                                nestedHeight,
                                width,
                                height,
                                1000L,
                                800L,
                                500L,
                                horizontalOffsetPx,
                                -horizontalOffsetPx,
                                0.33333334f,
                            )
                            helper.introView?.setData(data)
                            // An impression is tracked only on the animated path, and only when a
                            // provider exists.
                            AtomicLibInit.provider?.actionDispatcher()?.trackImpression(helper.blockerData)
                        } else {
                            // The fallback sends the snippet response straight to the interaction,
                            // with full image alpha, and only when snippet data exists.
                            val snippetData = helper.blockerData?.snippetResponseData
                            helper.reset()
                            if (imageTextSnippet != null) {
                                imageTextSnippet.imageAlpha = 1.0f
                                interaction.updateSnippetData(snippetData, helper.blockerData?.snippetId, false)
                            }
                        }
                    }
                    else -> queue.finishCurrent()
                }
                val id = blockerConfig.id
                val ttl = blockerConfig.ttl
                // The record is written for every type, including unknown ones. Example: a ttl of
                // 500 at now 1000 stores "1000:500".
                if (id != null && ttl != null) {
                    BasePreferencesManager.putString(
                        "BLOCKER_ITEM_CONFIG:" + id,
                        System.currentTimeMillis().toString() + ":" + ttl.toString(),
                    )
                }
            }
            else -> {
                val recyclerView = payload as RecyclerView
                val adapter = extra as UniversalAdapter
                val viewHolder = item as RecyclerView.ViewHolder
                // A recycler view that is detached or has no children is not refreshed.
                if (recyclerView.isAttachedToWindow && recyclerView.getChildCount() != 0) {
                    // Passes RvItemData(false) as the change payload so the adapter rebinds only
                    // that holder's position.
                    adapter.notifyItemChanged(viewHolder.getBindingAdapterPosition(), RvItemData(false))
                }
            }
        }
    }
}
