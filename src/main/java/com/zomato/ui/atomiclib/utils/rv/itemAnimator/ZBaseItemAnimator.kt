/*
 * Queues added and changed items until RecyclerView calls runPendingAnimations, which copies each
 * queue into a batch, stores it in additionsList or changesList and runs a task over it; removals
 * and moves finish at once. animateAddImpl and animateChangeImpl start the alpha fades and track
 * holders until their end actions report them finished. isRunning stays true while any pending
 * list, batch list or tracked animation is non-empty, even an empty batch still held in
 * additionsList or changesList, and only then does the last finishing step call
 * dispatchAnimationsFinished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.asynclayoutinflater.view.b_2
import androidx.camera.core.impl.MultiTaskRunnable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Fades added items in; each batch of additions is run once by a posted b_2 task (kind 8), each batch of changes by MultiTaskRunnable kind 10. */
open class ZBaseItemAnimator : SimpleItemAnimator() {
    /**
     * Additions collected before runPendingAnimations; each is already at alpha 0.
     */
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Handed-off batches; endAnimations finishes every holder still in them.
     */
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    /**
     * Holders whose fade-in is running; endAnimation snaps them to alpha 1.
     */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val pendingChanges = ArrayList<ChangeInfo>()
    val changesList = ArrayList<ArrayList<ChangeInfo>>()
    /**
     * Both sides of running change fades; endAnimation finishes any holder still listed here.
     */
    private val changeAnimations = ArrayList<RecyclerView.ViewHolder>()
    /**
     * The old-side subset of changeAnimations, kept so endAnimation can report the right oldItem
     * flag.
     */
    private val oldChangeAnimations = ArrayList<RecyclerView.ViewHolder>()

    /** A changed item: its old and new holders. */
    class ChangeInfo(val oldHolder: RecyclerView.ViewHolder, val newHolder: RecyclerView.ViewHolder?)

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Hidden now so the row does not flash at full opacity; returning true makes RecyclerView
        // wait for runPendingAnimations.
        holder.itemView.alpha = 0f
        pendingAdditions.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        // Changes start before additions; each queue is copied, then cleared, so calls made during
        // the run land in a fresh list.
        if (pendingChanges.isNotEmpty()) {
            val changes = ArrayList(pendingChanges)
            pendingChanges.clear()
            changesList.add(changes)
            MultiTaskRunnable(10, this, changes).run()
        }
        // Returning here skips only the additions; the changes above have already been started.
        if (pendingAdditions.isEmpty()) return
        val additions = ArrayList(pendingAdditions)
        pendingAdditions.clear()
        additionsList.add(additions)
        b_2(8, this, additions).run()
    }

    fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        dispatchAddStarting(holder)
        // withEndAction does not run when the fade is cancelled, so endAnimation does this cleanup
        // itself.
        holder.itemView.animate().alpha(1f).setDuration(addDuration).withEndAction {
            holder.itemView.alpha = 1f
            addAnimations.remove(holder)
            dispatchAddFinished(holder)
            if (!isRunning) dispatchAnimationsFinished()
        }.start()
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // Returning false means no deferred work: the item just jumps.
        dispatchRemoveFinished(holder)
        return false
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int,
    ): Boolean {
        // Positions are ignored and no view state is changed here; the new holder is hidden only
        // when its fade starts.
        pendingChanges.add(ChangeInfo(oldHolder, newHolder))
        return true
    }

    /** Cross-fades a change: the old holder fades out, the new one in. */
    fun animateChangeImpl(info: ChangeInfo) {
        // When both sides are the same holder, it is treated as the old side only: newHolder
        // becomes null, so it fades to alpha 1 and is finished once, as old.
        val newHolder = info.newHolder?.takeIf { it !== info.oldHolder }
        for ((holder, oldItem) in listOfNotNull(info.oldHolder to true, newHolder?.let { it to false })) {
            changeAnimations.add(holder)
            if (oldItem) oldChangeAnimations.add(holder)
            dispatchChangeStarting(holder, oldItem)
            if (!oldItem) holder.itemView.alpha = 0f
            // The old side fades to 0 only when a distinct new holder replaces it; the new side
            // goes from 0 to 1.
            holder.itemView.animate().alpha(if (oldItem && newHolder != null) 0f else 1f).setDuration(changeDuration).withEndAction {
                // Alpha is reset to 1 so the holder is not invisible when reused.
                holder.itemView.alpha = 1f
                changeAnimations.remove(holder)
                oldChangeAnimations.remove(holder)
                dispatchChangeFinished(holder, oldItem)
                if (!isRunning) dispatchAnimationsFinished()
            }.start()
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        // Each list the holder might be in is checked, so a holder in several states gets a finish
        // call for each.
        if (pendingAdditions.remove(item)) {
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
        }
        if (addAnimations.remove(item)) {
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
        }
        // filter makes a copy, so removing from pendingChanges inside the loop is fine; both sides
        // are finished, and the new side only when distinct.
        for (info in pendingChanges.filter { it.oldHolder === item || it.newHolder === item }) {
            pendingChanges.remove(info)
            dispatchChangeFinished(info.oldHolder, true)
            info.newHolder?.takeIf { it !== info.oldHolder }?.let { dispatchChangeFinished(it, false) }
        }
        if (changeAnimations.remove(item)) {
            item.itemView.alpha = 1f
            // remove returns true only for an old-side holder, which becomes the oldItem flag.
            dispatchChangeFinished(item, oldChangeAnimations.remove(item))
        }
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun endAnimations() {
        // Copies are iterated because endAnimation removes holders from these lists.
        for (holder in ArrayList(pendingAdditions)) endAnimation(holder)
        for (holder in ArrayList(addAnimations)) endAnimation(holder)
        for (info in ArrayList(pendingChanges)) {
            dispatchChangeFinished(info.oldHolder, true)
            info.newHolder?.takeIf { it !== info.oldHolder }?.let { dispatchChangeFinished(it, false) }
        }
        pendingChanges.clear()
        for (holder in ArrayList(changeAnimations)) endAnimation(holder)
        // Holders in handed-off batches are finished and each batch is emptied, so isRunning can
        // turn false.
        for (additions in additionsList) {
            for (holder in additions) {
                holder.itemView.alpha = 1f
                dispatchAddFinished(holder)
            }
            additions.clear()
        }
        additionsList.clear()
        for (changes in changesList) {
            for (info in changes) {
                dispatchChangeFinished(info.oldHolder, true)
                info.newHolder?.takeIf { it !== info.oldHolder }?.let { dispatchChangeFinished(it, false) }
            }
            changes.clear()
        }
        changesList.clear()
        // Called even when nothing was running.
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean = pendingAdditions.isNotEmpty() || additionsList.isNotEmpty() || addAnimations.isNotEmpty() ||
        pendingChanges.isNotEmpty() || changesList.isNotEmpty() || changeAnimations.isNotEmpty()
}
