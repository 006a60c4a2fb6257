package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.camera.core.x1
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Animates changed items: the old row slides to the new place and fades out while the new one slides back
 * into its place and fades in. Each batch of changes is run by an x1 task (kind 6); other moves happen at once.
 */
open class BounceBackItemAnimatorV2 : SimpleItemAnimator() {

    /** One change: the rows before and after, and where the row moves from and to. */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int,
    )

    private val pendingChanges = ArrayList<ChangeInfo>()
    val changesList = ArrayList<ArrayList<ChangeInfo>>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder?>()

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
        if (oldHolder === newHolder) {
            dispatchChangeFinished(oldHolder, true)
            return false
        }
        newHolder?.itemView?.apply {
            translationX = (fromLeft - toLeft).toFloat()
            translationY = (fromTop - toTop).toFloat()
            alpha = 0f
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop))
        return true
    }

    override fun runPendingAnimations() {
        if (pendingChanges.isEmpty()) return
        val changes = ArrayList(pendingChanges)
        pendingChanges.clear()
        changesList.add(changes)
        x1(6, changes, this).run()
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
        changeAnimations.toList().forEach { it?.itemView?.animate()?.cancel() }
        if (pendingChanges.isNotEmpty()) {
            pendingChanges.toList().forEach { info ->
                info.oldHolder?.let { dispatchChangeFinished(it, true) }
                info.newHolder?.itemView?.apply {
                    translationX = 0f
                    translationY = 0f
                    alpha = 1f
                }
                info.newHolder?.let { dispatchChangeFinished(it, false) }
            }
            pendingChanges.clear()
            if (!isRunning) dispatchAnimationsFinished()
        }
    }

    override fun isRunning(): Boolean = pendingChanges.isNotEmpty() || changeAnimations.isNotEmpty()
}
