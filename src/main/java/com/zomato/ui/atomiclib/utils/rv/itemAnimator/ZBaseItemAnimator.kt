package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.asynclayoutinflater.view.b_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Fades added items in; each batch of additions is run once by a posted b_2 task (kind 8). */
open class ZBaseItemAnimator : SimpleItemAnimator() {
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.alpha = 0f
        pendingAdditions.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        if (pendingAdditions.isEmpty()) return
        val additions = ArrayList(pendingAdditions)
        pendingAdditions.clear()
        additionsList.add(additions)
        b_2(8, this, additions).run()
    }

    fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        dispatchAddStarting(holder)
        holder.itemView.animate().alpha(1f).setDuration(addDuration).withEndAction {
            holder.itemView.alpha = 1f
            addAnimations.remove(holder)
            dispatchAddFinished(holder)
            if (!isRunning) dispatchAnimationsFinished()
        }.start()
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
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
        dispatchChangeFinished(oldHolder, true)
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        if (pendingAdditions.remove(item)) {
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
        }
    }

    override fun endAnimations() {
        for (holder in ArrayList(pendingAdditions)) endAnimation(holder)
        for (holder in ArrayList(addAnimations)) holder.itemView.animate().cancel()
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean = pendingAdditions.isNotEmpty() || additionsList.isNotEmpty() || addAnimations.isNotEmpty()
}
