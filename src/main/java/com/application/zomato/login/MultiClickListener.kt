/*
 * Routes a view click to one of many screens' handlers, picked by the integer kind fixed at
 * construction. onClick switches on kind, casts owner and argument to the types that branch
 * expects, then forwards to that owner's interaction, a helper, or an action resolver. Most
 * branches only delegate; a few first check that a fragment is attached or an activity is alive,
 * or record tracking events. Mutable state touched here is limited to the lazily created
 * ScaleAnimationHelper.instance (kind 10) and the chip container of a DropdownSnippet (kind 15).
 */
package com.application.zomato.login

import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartActionUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoAppliedViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryRvAdapter
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryTimelineViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitHelper
import com.zomato.chatsdk.utils.ScaleAnimationHelper
import com.zomato.chatsdk.views.ChatQuestionsAndTagsView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResPostViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButton3Snippet
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ZV3ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionOptionView
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardActionItemInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippetType4
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.zdatakit.utils.Utils
import unnamed.UiLibInit

/**
 * Shared click listener; [kind] selects which screen's click handling runs on [owner] with [argument].
 */
class MultiClickListener(val kind: Int, val owner: Any?, val argument: Any?) : View.OnClickListener {
    /**
     * The clicked view is read only by kind 10; every other branch ignores it. owner and argument
     * must match the types cast for the current kind, or the cast throws ClassCastException before
     * any handler runs.
     */
    override fun onClick(view: View?) {
        // Kinds 0 to 19 have their own branches; any other value, including negatives, falls to
        // else, which treats owner as a ZCheckBoxType3Snippet.
        when(kind) {
            0 -> {
                val moreLoginBottomSheet = owner as MoreLoginBottomSheet
                val option = argument as LoginOptionButtonV2

                // Checking isAdded before reading activity means a detached sheet does nothing at
                // all: no listener call, no dismiss, no toast.
                val isValidStateNotNull = if (moreLoginBottomSheet.isAdded) moreLoginBottomSheet else null
                isValidStateNotNull?.activity?.apply {
                    // A finishing or destroyed activity also skips the whole branch, so no dismiss
                    // or toast is attempted against it.
                    if (!isFinishing && !isDestroyed) {
                        // Comparing with true makes a null enabled behave as disabled, so the
                        // option shows the toast instead of being selected.
                        if (option.enabled == true) {
                            // The listener is told before the sheet dismisses. If listenerRef or
                            // the object it yields is null, no one is notified, but the sheet
                            // still dismisses.
                            moreLoginBottomSheet.listenerRef?.get()?.onLoginOptionSelected(option)
                            moreLoginBottomSheet.dismiss()
                        } else {
                            Toast.makeText(
                                moreLoginBottomSheet.requireContext(),
                                R.string.the_login_option_you_selected_is_temp_disabled,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            1 -> {
                val buttonData = owner as ButtonData
                val qrCaptureActivity = argument as QrCaptureActivity
                // A null clickAction makes the click do nothing.
                buttonData.clickAction?.let {
                    val actionData = it.actionData
                    // Deeplink actions are opened directly so an interaction source can be
                    // attached; every other action type goes through ActionItemResolver.
                    if (actionData is DeeplinkActionData) {
                        // The value this call returns for the key and the string "qr_capture" is
                        // passed as the third argument of handleDeeplink below.
                        val bundle = androidx.compose.ui.graphics.colorspace.k_2.g(
                            "key_interaction_source",
                            "qr_capture"
                        )
                        Utils.handleDeeplink(
                            qrCaptureActivity,
                            actionData.url,
                            bundle
                        )
                    } else {
                        // Non-deeplink actions are resolved with the scanner activity as context
                        // and the action-item-resolver flow type.
                        ActionItemResolver.resolve(
                            it,
                            context = qrCaptureActivity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            2 -> {
                val printSettingsSnippet = owner as PrintSettingsSnippet
                // argument may be null; the interaction then receives a null choiceType. A null
                // interaction skips the call.
                val choiceData = argument as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                printSettingsSnippet.interaction?.onColorSettingClicked(choiceData?.choiceType)
            }
            3 -> {
                val cartFragment = owner as CartFragment
                val data = argument as BType115Meta
                // The meta is turned into a cart action first, and the fragment handles that
                // action rather than the raw meta.
                cartFragment.handleAction(CartActionUtils.toAction(data))
            }
            4 -> {
                val viewHolder = owner as AddOnsCollapsibleViewHolder
                val addon = argument as AddOnsCollapsibleData
                // The adapter position is read at click time, so it reflects moves since binding;
                // it is passed on unchecked.
                viewHolder.interaction.onAddOnsCollapsibleClicked(viewHolder.getAdapterPosition(), addon)
            }
            5 -> {
                val viewHolder = owner as CartPromoAppliedViewHolder
                val data = argument as CartPromoAppliedData
                viewHolder.interaction.onPromoAppliedClicked(data.getPopupObject(), data.getState())
            }
            6 -> {
                val orderSummaryRvAdapter = owner as OrderSummaryRvAdapter
                val vh = argument as OrderSummaryTimelineViewHolder

                // Position is read at click time and can be negative or past the end while items
                // change; for example, with 3 items, positions -1 and 3 both fail the bounds check
                // and nothing happens.
                val position = vh.adapterPosition
                if (position >= 0 && position < orderSummaryRvAdapter.items.size) {
                    // Only timeline rows carry the footer icon handled here; any other item type
                    // ignores the click.
                    if (orderSummaryRvAdapter.items[position] is TimelineDataType2) {
                        val footerType2 = (orderSummaryRvAdapter.items[position] as TimelineDataType2).footer

                        if (orderSummaryRvAdapter.interaction != null) {
                            if (footerType2 != null) {
                                if (footerType2.footerContainer != null) {
                                    if (footerType2.footerContainer.rightIcon != null) {
                                        val rightIcon = footerType2.footerContainer.rightIcon
                                        // The adapter interaction must be an
                                        // OrderSummaryActivity.AdapterInteraction, since the cast
                                        // has no type check.
                                        val interaction =
                                            orderSummaryRvAdapter.interaction as OrderSummaryActivity.AdapterInteraction
                                        if (rightIcon != null && rightIcon.clickAction != null &&
                                            rightIcon.clickAction.actionData != null
                                        ) {
                                            // Only a copy-to-clipboard action does anything here;
                                            // other action data on the icon is ignored apart from
                                            // the tracking below.
                                            if (rightIcon.clickAction.actionData is CopyToClipboardData) {
                                                val data =
                                                    rightIcon.clickAction.actionData as CopyToClipboardData
                                                // The activity is taken from the interaction's
                                                // this$0 field and checked before copying, so no
                                                // clipboard or toast work runs for an invalid
                                                // activity.
                                                val activity = interaction.`this$0`
                                                if (!Utils.isActivityInvalid(activity)) {
                                                    Utils.copyToClipboard(
                                                        activity,
                                                        data.text,
                                                        ResourceUtils.getString(R.string.copied_to_clipboard))
                                                }
                                            }
                                        }
                                        // Tracking does not depend on the copy: it runs whenever
                                        // the right icon exists and its click tracking is not
                                        // disabled, even with no click action.
                                        if (!rightIcon.disableClickTracking() &&
                                            UiLibInit.uiLibProvider!!.getActionDispatcher() != null
                                        ) {
                                            UiLibInit.uiLibProvider!!.getActionDispatcher()!!
                                                .trackClickData(rightIcon, null, null, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val searchV14Fragment = owner as SearchV14Fragment
                // clickActionKey may be null; it is passed to openSearchScreen unchanged in both
                // paths that open search.
                val clickActionKey = argument as String?

                val actionType = searchV14Fragment.searchBarData?.actionItemData?.actionType

                // Without an action type, search opens with no action item, only the tracking list
                // and the autocomplete flag.
                if (actionType == null) {
                    searchV14Fragment.openSearchScreen(
                        null,
                        searchV14Fragment.searchBarData?.getTrackingDataList(),
                        clickActionKey,
                        searchV14Fragment.getSearchViewModel().enableAutoCompleteFlag
                    )
                } else {
                    // An open-search action is passed along so the search screen can use its data.
                    if (searchV14Fragment.searchBarData?.actionItemData?.actionData is OpenSearchClickActionData) {
                        searchV14Fragment.openSearchScreen(
                            searchV14Fragment.searchBarData?.actionItemData,
                            searchV14Fragment.searchBarData?.getTrackingDataList(),
                            clickActionKey,
                            searchV14Fragment.getSearchViewModel().enableAutoCompleteFlag
                        )
                    } else {
                        // Any other action type is handed to the view model to resolve instead of
                        // opening search.
                        searchV14Fragment.getSearchViewModel().resolveActionItem(
                            searchV14Fragment.searchBarData?.actionItemData
                        )
                    }
                }
            }

            8 -> {
                val zStoryFragmentType4 = owner as ZStoryFragmentType4
                val data = argument as ZStoriesTopContainer

                // The click action resolves only while the fragment is attached and its activity
                // is neither finishing nor destroyed.
                zStoryFragmentType4.isAdded.takeIf { it }?.let {
                    zStoryFragmentType4.activity?.apply {
                        if (!isFinishing && !isDestroyed) {
                            UiLibInit.uiLibProvider?.resolveClickAction(
                                this,
                                data.clickAction
                            )
                        }
                    }
                }

                // Both tracking calls run even when the action above was skipped: a "tap" event
                // from the story's tracking list, then a click on its bottom container.
                AtomicLibInit.atomicLibProvider?.getActionDispatcher()?.trackEvent(
                    BaseTrackingData.fromTrackingDataList(zStoryFragmentType4.storyData?.trackingDataList),
                    "tap",
                    null
                )
                AtomicLibInit.atomicLibProvider?.getActionDispatcher()?.trackClick(
                    zStoryFragmentType4.storyData?.bottomContainer
                )
            }
            9 -> {
                val actionInputBottomSheetFragmentType1 = owner as ActionInputBottomSheetFragmentType1
                val data = argument as ActionableButton

                // The chosen action is reported before dismissing; a null interaction still lets
                // the sheet dismiss.
                actionInputBottomSheetFragmentType1.interaction?.onActionSelected(data.getAction())
                actionInputBottomSheetFragmentType1.dismiss()
            }
            10 -> {
                val chatSdkQuestionsAndTagsVH = owner as ChatQuestionsAndTagsView
                val ratingTagsData = argument as RatingTagsData

                // The helper is created on first tap and kept in a shared static field, so every
                // listener reuses one instance afterwards.
                if (ScaleAnimationHelper.instance == null) {
                    ScaleAnimationHelper.instance = ScaleAnimationHelper()
                }
                ScaleAnimationHelper.instance!!.animate(view, 0.85f, 0.1f, 0.05f)
                // This branch needs a non-null view; it is used both for the animation and for tap
                // feedback.
                ChatUiKitHelper.onViewTapped(view!!)

                val questionId = chatSdkQuestionsAndTagsVH.questionsAndTagsData?.questionID
                val tagId = ratingTagsData.id

                // Without a question id the tap still animates and gives feedback, but the rating
                // tag is not reported.
                if (questionId != null)
                {
                    chatSdkQuestionsAndTagsVH.interaction.onRatingTagClicked(
                        questionId,
                        tagId
                    )
                }
            }
            11 -> {
                val diningMapsFragment = owner as DiningMapsFragment
                val data = argument as ImageData

                // The fragment handles the image itself; this branch only forwards it.
                diningMapsFragment.handleImageClick(data)
            }
            12 -> {
                val hcGamePlayFragment = owner as HCGamePlayFragment
                val data = argument as TooltipDataType3
                // A missing bottomImage2Data passes a null click action to the fragment.
                hcGamePlayFragment.handleClickAction(data.bottomImage2Data?.clickAction)
            }
            13 -> {
                val resPostViewHolder = owner as ResPostViewHolder
                // argument must be a non-null String here, since the cast is to a non-nullable
                // type.
                val postKey = argument as String

                resPostViewHolder.interaction.onPostClicked(postKey)
            }
            14 -> {
                val radioButton3DataGroup = owner as ZRadioButton3Snippet
                val data = argument as ZRadioButton3Data

                // A null interaction makes the click do nothing.
                radioButton3DataGroup.interaction?.onRadioButtonSnippet3ButtonClicked(data)
            }
            15 -> {
                val dropdownSnippetVH = owner as DropdownSnippet
                val chip = argument as View

                // The chip is removed before the refresh, so refreshDropdown sees the container
                // without it. A null container skips removal but the refresh still runs.
                dropdownSnippetVH.chipsContainer?.removeView(chip)
                dropdownSnippetVH.refreshDropdown()
            }
            16 -> {
                val v3ImageTextSnippetType35VH = owner as ZV3ImageTextSnippetType35
                val data = argument as ActionItemData

                // A null interaction makes the click do nothing.
                v3ImageTextSnippetType35VH.interaction?.onV3ImageTextSnippetType35ButtonClicked(data)
            }
            17 -> {
                val instructionOptionVH = owner as InstructionOptionView
                val buttonData = argument as ButtonData

                // The click is handled by a static call on InstructionOptionView, given the view
                // and the button data.
                InstructionOptionView.onButtonClicked(instructionOptionVH, buttonData)
            }
            18 -> {
                val dZResCardData = owner as ZResCardBaseHelper.ResCardHolder
                val buttonData = argument as ButtonData

                val interaction = dZResCardData.interaction

                // Only an interaction that is a ResCardActionItemInteraction is notified; any
                // other interaction, or null, ignores the click.
                if (interaction is ResCardActionItemInteraction) {
                    interaction.onActionItem1Clicked(buttonData.clickAction)
                }
            }
            19 -> {
                val tooltipSnippet = owner as TooltipSnippetType4
                val data = argument as TooltipDataType4

                // A missing bottom button passes a null click action; a null interaction skips the
                // call.
                tooltipSnippet.interaction?.onBottomButtonClicked(data.bottomButton?.clickAction)
            }
            else -> {
                // Every kind not matched above lands here, so owner must be a
                // ZCheckBoxType3Snippet for those kinds.
                val zCheckBoxType3VH = owner as ZCheckBoxType3Snippet
                val buttonData = argument as ButtonData

                // Tracking runs first and does not depend on the interaction, so the click is
                // recorded even when no interaction is set.
                UiLibInit.uiLibProvider?.getActionDispatcher()?.trackClick(
                    BaseTrackingData.fromTrackingDataList(zCheckBoxType3VH.currentData?.trackingDataList)
                )

                zCheckBoxType3VH.interaction?.onZCheckBoxType3BottomButtonClicked(
                    buttonData.clickAction
                )
            }
        }
    }
}
