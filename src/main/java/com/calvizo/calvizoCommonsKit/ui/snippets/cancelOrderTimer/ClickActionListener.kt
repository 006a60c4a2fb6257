/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: each instance
 * captures an integer actionId plus a target and a payload, and onClick picks a branch by
 * actionId, casts both objects to the types that branch expects, and forwards the click to a
 * listener, resolver or activity. Instances keep no state beyond the three constructor values, so
 * one listener can be reused across clicks. Whoever builds an instance must pair each actionId
 * with matching target and payload types.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ZCommonsInitHolder
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaChatBubbleSnippetBase
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSearchSnippetViewModel
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButton5Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.CustomTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonType5Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionCallbacks
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import unnamed.AtomicLibProviders

/**
 * Shared click listener; [actionId] selects which handler runs on the captured [target] and [payload].
 */
class ClickActionListener(val actionId: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * A mismatched pairing fails at click time with a ClassCastException from the branch's casts;
     * only the nullable casts (branches 2, 10, 12 and the fallback) accept a null value.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                target as CancelOrderTimerSnippet
                payload as CancelOrderTimerData
                target.interaction?.onCancelOrderTimerButtonClicked(payload)
            }
            // The sheet is dismissed before the animator in the Ref is cancelled; when the Ref's
            // element is null, only the dismissal happens.
            1 -> {
                (target as PostOrderPaymentBottomSheet).dismiss()
                (payload as Ref.ObjectRef<ObjectAnimator?>).element?.cancel()
            }
            2 -> {
                val data = target as LeaderBoardHeaderData?
                val fragment = payload as LeaderBoardFragment
                val button = data?.rightButton
                val clickAction = button?.clickAction
                // The tap is tracked and the action resolved only when the header, its right
                // button and that button's click action are all non-null, with tracking first;
                // requireActivity throws if the fragment is not attached.
                if (button != null && clickAction != null) {
                    OrderingUiKitUtils.trackEvent(
                        data?.rightButton,
                        "tap",
                        null,
                        null,
                        null
                    )
                    ActionItemResolver.resolve(
                        actionItemData = clickAction,
                        context = fragment.requireActivity(),
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }
            3 -> {
                target as CartHeaderViewHolder
                payload as CartHeaderData
                target.listener?.onHeaderClicked(payload.clickAction)
            }
            4 -> {
                val fragment = target as SearchV14Fragment
                val clickAction = payload as ActionItemData
                // The action is resolved only when the fragment is added and its activity is
                // neither finishing nor destroyed, so a late click on a detached or closing screen
                // is dropped.
                val activity = if (fragment.isAdded) fragment.activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ActionItemResolver.resolve(
                        actionItemData = clickAction,
                        context = activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }
            5 -> {
                target as ChatMediaViewHolder
                payload as LocalMediaItemData
                target.listener?.onMediaItemClicked(payload)
            }
            6 -> {
                target as ZiaChatBubbleSnippetBase
                payload as ImageBubbleDataInterface
                target.interaction?.onImageBubbleClicked(payload)
            }
            7 -> {
                val holder = target as TopSearchSnippetViewModel
                val interaction = payload as LocationSearchRvCallbacks
                // Only this exact action type goes to the callback with the source "search"; every
                // other action type, including a null snippet or action, goes to the common
                // handler.
                if (holder.topSnippet?.clickAction?.actionType == "use_current_location") {
                    interaction.listener?.onUseCurrentLocationClicked("search")
                } else {
                    // The communicator must be initialised before a click action handler is looked up
                    if (com.google.android.gms.cloudmessaging.b_2.h == null) {
                        throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                    }
                    // A null handler for this key means the click does nothing after the check
                    // above.
                    val handler: BaseCommonsClickActionHandler? = ZCommonsInitHolder.getClickActionHandler("Zomato")
                    handler?.let {
                        it.handleClickAction(holder.topSnippet?.clickAction, null, null, null)
                    }
                }
            }
            8 -> {
                target as PhotosActivity
                payload as Bundle
                val intent = Intent(target, SelectMediaActivity::class.java)
                // The captured bundle itself receives the "source" key, so the same value is
                // written again on each click before its contents are added to the intent.
                payload.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                intent.putExtras(payload)
                // The result of SelectMediaActivity comes back to this activity's onActivityResult
                // under request code 2331.
                target.startActivityForResult(intent, 2331)
            }
            9 -> {
                target as ZRadioButton5Snippet
                payload as ZRadioButton5Data
                target.listener?.onRadioButtonSnippet5ButtonClicked(payload)
            }
            10 -> {
                target as ZV3ImageTextSnippetType41
                val item = payload as CustomTagData?
                target.listener?.handleV341PillsClickAction(item?.clickAction)
                AtomicLibProviders.provider?.getActionDispatcher()?.let {
                    it.trackClick(item)
                }
            }
            11 -> {
                target as ImageTextV3Type6Snippet
                payload as ActionItemData
                // Comparing with false means tracking happens only when button data exists and
                // explicitly allows it; a null data or button makes the comparison false and skips
                // tracking.
                if (target.data?.buttonData?.disableClickTracking() == false) {
                    AtomicLibProviders.provider?.getActionDispatcher()?.let {
                        it.trackClick(target.data?.buttonData)
                    }
                }
                target.listener?.onV3ImageTextSnippetType6ButtonClicked(payload, target.data)
                val stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    target.context,
                    R.animator.sushi_text_button_click_animator
                )
                // A newly inflated state-list animator replaces the button's current one on every
                // click, after the listener has run.
                target.buttonView.stateListAnimator = stateListAnimator
            }
            12 -> {
                val listener = target as ZInfoRailType14.Listener?
                val infoRail = payload as ZInfoRailType14
                // A null listener makes the click a no-op; the rail's current data is read at
                // click time, not when the listener was created.
                listener?.onZInfoRailType14Clicked(infoRail.data)
            }
            13 -> {
                // Here the roles are reversed: the target is the button's data and the payload is
                // the snippet, and the click is tracked before the snippet's listener gets the
                // action.
                target as ButtonData
                payload as TextButtonType5Snippet
                AtomicLibProviders.provider?.getActionDispatcher()?.let {
                    it.trackClick(target)
                }
                payload.listener?.onTextButtonSnippetType5Clicked(target.clickAction)
            }
            14 -> {
                target as ZTextViewHolder
                payload as ZTextView
                target.listener?.onTextClicked(payload, target.data)
            }
            else -> {
                val listener = target as PaymentMethodOptionCallbacks.Listener?
                val option = payload as PaymentOption
                if (listener != null) {
                    // v!! throws if onClick was called with a null view while a listener is
                    // present; with a null listener nothing happens.
                    listener.onPaymentOptionClicked(v!!, option)
                }
            }
        }
    }
}
