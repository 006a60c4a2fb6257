/*
 * Routes clicks from several unrelated widgets through one listener, where kind picks the branch
 * and fixes the runtime types that arg1 to arg3 are cast to. Each branch first sends a tracking
 * event through an action dispatcher, then notifies the widget's own listener. A cast fails at
 * click time if a call site passes arguments that do not match its kind. The parameter v is not
 * used, and kind 2 forwards its own stored view instead.
 */
package com.zomato.android.zcommons.anim

import android.animation.ObjectAnimator
import android.view.View
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import unnamed.AtomicLibProviders

/**
 * Click listener shared by several call sites; [kind] selects the handler and how the arguments are read.
 */
class DispatchingClickListener(
    val arg1: Any?,
    val kind: Int,
    val arg2: Any?,
    val arg3: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 is the cancel button of DineActionProgressView. The animator may be null
                // when the views were collected during binding.
                val animators = arg1 as ObjectAnimator?
                val view       = arg2 as DineActionProgressView
                val item       = arg3 as DineActionProgressData

                // Animator.cancel notifies onAnimationEnd to its listeners. Clearing them first
                // keeps DineActionAnimatorListener from running the finish callback on a cancel.
                animators?.listeners?.clear()
                animators?.cancel()

                // This fades view1 back in and hides view2 once the fade ends.
                view.fadeViews(false)

                AtomicLibInit.provider?.actionDispatcher()?.track(item.cancelButton)

                
                item.animCancelLambda.invoke()
            }

            // The image tracked comes from arg1, but the click action sent comes from arg3, even
            // though both have the same type.
            1 -> {
                val item       = arg1 as SearchBarRightContainerData
                val container  = arg2 as VSearchBar
                val searchItem = arg3 as SearchBarRightContainerData



                AtomicLibInit.provider?.actionDispatcher()?.track(item.rightImage)

                
                container.listener?.onActionClicked(searchItem.clickAction)
            }

            // The tracking supplier is called on every click, so it reads the current data.
            // Tracking is skipped when the supplier returns null or click tracking is disabled.
            2 -> {
                val tracking  = arg1 as () -> TrackingDataHolder?
                val listener  = arg2 as View.OnClickListener
                val trackers  = arg3 as View

                tracking()?.let { data ->
                    if (!data.disableClickTracking()) {
                        AtomicLibInit.provider?.actionDispatcher()?.track(data)
                    }
                }

                // The wrapped listener always runs, whether or not tracking happened.
                listener.onClick(trackers)
            }

            // This branch and the else branch use AtomicLibProviders, while kinds 0 to 2 use
            // AtomicLibInit.
            3 -> {
                val tracking   = arg1 as ButtonData
                val zBanner    = arg2 as CrystalSnippetType2ViewHolder
                val snippetData = arg3 as CrystalSnippetDataType2


                if (!tracking.disableClickTracking()) {
                    AtomicLibProviders.provider?.actionDispatcher()?.track(tracking)
                }

                zBanner.listener?.onSnippetClicked(snippetData)
            }

            else -> {
                // Any kind other than 0 to 3 lands here. The position may be null, and a missing
                // flip button makes both the tracked data and the click action null.
                val actionItem = arg1 as AddBottomViewActionData
                val holder     = arg2 as OrderHistorySnippetType2
                val position   = arg3 as Int?


                AtomicLibProviders.provider?.actionDispatcher()?.track(actionItem.flipButton?.buttonData)

                holder.listener?.onFeedbackButtonClicked(actionItem.flipButton?.buttonData?.clickAction, position)
            }
        }
    }
}
