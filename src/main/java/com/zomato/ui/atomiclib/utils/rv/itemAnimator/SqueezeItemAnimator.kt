package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.camera.camera2.internal.compat.c0
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Cross-fades changed items: the old row fades out while the new one fades in, both sliding back to
 * their places. Each batch of changes is run by a c0 task (kind 12); other moves happen at once.
 */
open class SqueezeItemAnimator : SimpleItemAnimator() {

    /** One change: the row before and the row after. */
    class ChangeInfo(var oldHolder: RecyclerView.ViewHolder?, var newHolder: RecyclerView.ViewHolder?)

    private val pendingChanges = ArrayList<ChangeInfo>()
    val changesList = ArrayList<ArrayList<ChangeInfo>>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
        if (oldHolder === newHolder) {
            dispatchChangeFinished(oldHolder, true)
            return false
        }
        oldHolder.itemView.alpha = 1f
        newHolder?.itemView?.apply {
            translationX = (fromLeft - toLeft).toFloat()
            translationY = (fromTop - toTop).toFloat()
            alpha = 0f
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder))
        return true
    }

    override fun runPendingAnimations() {
        if (pendingChanges.isEmpty()) return
        val changes = ArrayList(pendingChanges)
        pendingChanges.clear()
        changesList.add(changes)
        c0(12, changes, this).run()
    }

    /** One side of a change has ended: the row is marked done, and so is the animator when nothing runs. */
    fun onChangeEnded(holder: RecyclerView.ViewHolder, oldItem: Boolean) {
        changeAnimations.remove(holder)
        dispatchChangeFinished(holder, oldItem)
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        dispatchRemoveFinished(holder)
        return false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
    }

    override fun endAnimations() {
        changeAnimations.toList().forEach { it.itemView.animate().cancel() }
        val dropped = ArrayList(pendingChanges)
        pendingChanges.clear()
        for (change in dropped) {
            change.oldHolder?.let {
                it.itemView.alpha = 1f
                dispatchChangeFinished(it, true)
            }
            change.newHolder?.let {
                it.itemView.translationX = 0f
                it.itemView.translationY = 0f
                it.itemView.alpha = 1f
                dispatchChangeFinished(it, false)
            }
        }
        if (dropped.isNotEmpty() && !isRunning) dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean = pendingChanges.isNotEmpty() || changeAnimations.isNotEmpty()
}
