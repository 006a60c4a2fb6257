/*
 * Routes a view's click to one of many screen and snippet handlers, chosen by an integer action id
 * fixed at construction. Each instance holds an untyped target and that id, and onClick casts the
 * target to the type the id expects before calling into it. Most branches forward the target's
 * current data or click action to its listener, while some change the target's own state and
 * views. The id and target must be paired correctly when the listener is created, because a
 * mismatched target fails the cast with a ClassCastException only when the click happens.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.animation.ObjectAnimator
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.camera.camera2.internal.compat.q
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView2
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextType7Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextV2Type23Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.ImageTextV3Type44Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.ImageTextV3Type67Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Snippet
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoView11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3Snippet
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Snippet
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.snippets.ToggleableSnippet
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import unnamed.AtomicLibProviders

/**
 * target is kept as Any so a single class can hold every supported type, and actionId alone
 * decides which cast is applied.
 */
class ClickDispatchListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Branches share no state; each reads only the target, and only branch 21 also uses the
        // clicked view.
        when (actionId) {
            0 -> {
                (target as AgentDetailsView).listener?.onCloseClicked()
            }
            1 -> {
                val snippet = target as ChatSnippetView2
                // The snippet's data is read at click time, so rebinding before the click is
                // reflected; a null interaction drops the click.
                snippet.interaction?.onChatSnippetClicked(snippet.currentData)
            }
            2 -> {
                val fragment = target as ZomatoPayV3CartFragment
                // The retry view is hidden straight after the retry is requested, without waiting
                // for its result.
                fragment.getViewModel().retryPayment()
                fragment.binding.paymentRetryView.visibility = View.GONE
            }
            3 -> {
                (target as UserAddressesActivity).handleOnBackClick()
            }
            4 -> {
                // The tooltip is read from a mutable holder at click time; if nothing has been
                // stored in it yet, the click does nothing.
                target as Ref.ObjectRef<NitroTooltip>
                target.element?.dismiss()
            }
            5 -> {
                val stepper = target as ZStepperV3
                // A binary stepper at zero ignores clicks
                if (stepper.stepperType != ZStepperV3.StepperType.BINARY || stepper.count != 0) {
                    // For example, a binary stepper with count 0 skips the listener, while count 1
                    // or any non-binary stepper reaches it.
                    stepper.listener?.onStepperClicked()
                }
            }
            6 -> {
                // Handled by a helper on the snippet class rather than through a listener.
                CrystalVideoSnippetType1.handleClick(target as CrystalVideoSnippetType1)
            }
            7 -> {
                val vh = target as ZImageTextSnippetType33

                // Here null data drops the click instead of passing null on.
                vh.data?.let {
                    vh.listener?.onImageTextSnippetType33Clicked(it)
                }
            }
            8 -> {
                val vh = target as ImageTextType7Snippet

                vh.listener?.onImageTextType7Click(vh.data)
            }
            9 -> {
                val vh = target as ImageTextV2Type23Snippet

                // The second argument is always false from this path.
                vh.listener?.onV2ImageTextSnippetType23Clicked(vh.data, false)
            }
            10 -> {
                val vh = target as ZV3ImageTextSnippetType10

                // Only the left container's click action is sent; missing data or container yields
                // a null action.
                vh.listener?.onZV3ImageTextSnippetType10Clicked(vh.data?.leftContainer?.clickAction)
            }
            11 -> {
                val vh = target as V3ImageTextSnippetType16

                vh.listener?.onV3ImageTextSnippetType16ButtonClick(vh.data)
            }
            12 -> {
                val vh = target as ZV3ImageTextSnippetType34
                // A null flag counts as expanded: null != true is true, so the first click
                // collapses it. With null data nothing is assigned.
                vh.data?.isCollapsed = vh.data?.isCollapsed != true

                val hasIconAnimation = vh.data?.expandCollapseConfig != null

                val collapseView = vh.collapseView
                if (hasIconAnimation) {
                    // The arrow turns from 180 to 0 degrees when now collapsed and from 0 to 180
                    // when expanded, so it rests at 0 in the collapsed state.
                    val fromRotation = if (vh.data?.isCollapsed == true) 180f else 0f
                    val toRotation = if (vh.data?.isCollapsed == true) 0f else 180f
                    ObjectAnimator.ofFloat<View>(
                        vh.arrowView,
                        View.ROTATION,
                        fromRotation,
                        toRotation,
                    )?.apply {
                        // Duration is in milliseconds.
                        duration = 100
                    }?.start()
                    collapseView.visibility = if (vh.data?.isCollapsed == true) View.GONE else View.VISIBLE
                } else {
                    // Without an expand-collapse config the section is always shown, whatever the
                    // flipped flag says.
                    collapseView.visibility = View.VISIBLE
                }

                // Runs after the flag and visibility change, so it sees the new state.
                vh.updateExpandState()
            }

            13 -> {
                val vh = target as ImageTextV3Type44Snippet
                vh.listener?.onV3ImageTextSnippetType44Click(vh.data?.clickAction)
            }
            14 -> {
                val vh = target as ImageTextV3Type67Snippet
                vh.listener?.onV3ImageTextSnippetType67Click(vh.data?.clickAction)
            }

            15 -> {
                val vh = target as InfoRailType4View
                // The right icon's click action is forwarded, or null when data or icon is
                // missing.
                vh.interaction.onInfoRailType4RightIconClicked(vh.data?.rightIcon?.clickAction)
            }
            16 -> {
                val vh = target as InstructionsV2View
                // State is updated before the views, so the views are drawn from the new state.
                vh.updateState()
                vh.updateViews()
            }
            17 -> {
                val vh = target as InstructionsV4Snippet
                vh.handleRightIconClick()
            }
            18 -> {
                val vh = target as OrderHistorySnippetType1

                vh.listener?.onOrderHistoryType1SnippetClicked(vh.data)
            }
            19 -> {
                val vh = target as ZRadioButtonSnippetType7
                val isInactive = vh.data?.isInactive
                val isChecked = vh.data?.isSelected
                // Inactive or already selected buttons ignore the click. Null flags fail both
                // checks, so missing data still forwards the click.
                if (isInactive == true || isChecked == true) {
                    // no-op
                } else {
                    // The click is passed to the inner click view, so its own listener handles
                    // selection.
                    vh.clickView?.performClick()
                }
            }
            20 -> {
                val data = (target as ZV2ResCardVideoView11).currentData as? ZV2ResCardVideoData11

                // The toggle runs only when hasAudio equals 1; any other value or a missing config
                // ignores the click.
                val shouldMute = data?.videoData?.snippetVideoConfig?.hasAudio == 1

                if (shouldMute) {
                    // The new state inverts the global preference: with sound currently muted,
                    // mute becomes false and the video is unmuted.
                    val mute = !VideoPreferences.soundMuted
                    target.setSoundState(mute)
                    (target.interaction as? ZV2ResCardVideoView11.Interaction)
                        ?.onMuteButtonClicked(target.currentData as ZV2ResCardVideoData11, mute)
                }
            }

            21 -> {
                val vh = target as ResCardV2Type3Snippet
                // Haptic feedback fires before the listener type check, so it plays even when the
                // listener is not an Interaction.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                (vh.listener as? ResCardV2Type3Snippet.Interaction)
                    ?.onTopRightCircularIconClicked(vh.card?.id, vh.circularIconView, vh.card?.circularIconData)
            }

            22 -> {
                val vh = target as TextFieldType3Snippet
                // The text field's action is dispatched before the text is cleared.
                AtomicLibProviders.provider?.actionDispatcher()?.dispatchAction(vh.data?.textField)
                vh.editText.text?.clear()
                // In the Material TextInputLayout, 0 is END_ICON_NONE, which removes the end icon.
                vh.textInputLayout.endIconMode = 0
                val handler = vh.debounceHandler
                // Removing every pending callback and message first means no earlier debounced
                // task can run after the clear. The new task is posted with no delay, so it runs
                // on a later pass of the handler's looper rather than at once.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(q(13, vh, null), 0L)
            }
            23 -> {
                val vh = target as ZVideoTextSnippetType2
                val url = (vh.data?.restaurant?.clickAction?.actionData as? DeeplinkActionData)?.url
                // Nothing fires unless the restaurant click action is a deeplink with a non-null
                // URL; tracking is sent only after the deeplink.
                if (url != null) {
                    vh.listener?.fireDeeplink(url)
                    vh.listener?.sendTracking(
                        vh.data?.trackingDataList,
                        vh.data?.cleverTapTrackingDataList,
                    )
                }
            }

            24 -> {
                (target as ZVideoSelectiveControlsType1).viewModel?.onControlsClicked()
            }
            25 -> {
                val vh = target as ToggleableSnippet
                // The flag is flipped first, and the new value is passed to setToggled with true
                // as the second argument.
                vh.isToggled = !vh.isToggled
                vh.setToggled(vh.isToggled, true)
            }

            26 -> {
                val vh = target as PaymentSnippetType1View
                vh.listener?.onPaymentSnippetType1ContainerClicked(vh.data)
            }

            else -> {
                // Every id not matched above lands here, so any other id paired with a different
                // target fails this cast.
                val vh = target as TokenisationOptInBottomSheetFragment
                // The host activity is finished only if it is neither finishing nor destroyed; a
                // fragment with no activity does nothing. The non-short-circuit and evaluates both
                // checks.
                vh.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.finish()
            }
        }
    }
}
