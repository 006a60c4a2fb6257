/*
 * Routes one click to one of fifteen handlers, chosen by an integer action type, with the object
 * to act on and its data held as untyped values. The constructor fixes actionType, target and
 * payload. On each click, onClick picks the branch, casts both values to the types that branch
 * expects, and may first do UI work or tracking. It then hands the click to the target's own
 * handler. No state is kept between clicks. In branch 0 the clicked view itself stays unclickable
 * until a started fetch finishes or fails.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.View
import android.widget.LinearLayout

import androidx.camera.core.ImageCapture

import com.application.zomato.pro.common.ProTrackingHelper
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileSnippetView
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.GenericEvent
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableSectionViewHolder
import com.library.zomato.ordering.uikit.UiKitTracking
import com.library.zomato.ordering.utils.ActionClickHandler
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.library.mediakit.reviews.writereview.ExitConfirmationDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterData
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder

import unnamed.UiProviderHolder

/**
 * A target or payload whose type does not match the branch makes the `as` cast throw when the
 * click happens. A nullable cast such as `as X?` accepts null, while a non-null cast also throws
 * on null.
 */
class DispatchClickListener(val actionType: Int, val target: Any?, val payload: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Each action type casts target and payload to the pair of objects it works on.
        when (actionType) {
            // Applies an activation code. The error view and keyboard are hidden before the input
            // is read, so an earlier error never stays visible over a new attempt.
            0 -> {
            val sheet = target as ProActivationCodeBottomSheet
            val data = payload as ProApplyActivationCodeActionData
            sheet.errorView?.visibility = View.INVISIBLE
            KeyboardUtils.hideKeyboard(sheet.context, sheet.inputField?.editText)
            // The view stays unclickable while the fetch runs, so a second tap cannot apply again.
            v.isClickable = false
            val code = sheet.inputField?.editText?.text.toString()
            // Input made only of whitespace, such as "   ", fails the blank check. It only makes
            // the view clickable again, and no tracking or fetch happens.
            if (code.isNotEmpty() && !code.isBlank()) {
                sheet.activationCode = code
                ProTrackingHelper.trackApplyClick(data, code)
                // When the button has its own click action, the sheet handles that action and no
                // fetch is started. The view is made clickable again at once because nothing runs
                // in the background.
                val clickAction = data.button?.clickAction
                if (clickAction != null) {
                    v.isClickable = true
                    sheet.handleClickAction(clickAction)
                } else {
                    // Without this handler, a failed fetch would leave the button unclickable for
                    // good. It makes the view clickable again and passes the throwable to the
                    // sheet's error path.
                    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        v.isClickable = true
                        sheet.onActivationCodeError(throwable)
                    }
                    // launch returns at once, so the loader shown below appears while the fetch is
                    // still running. Clickability comes back only after
                    // fetchActivationCodeResponse returns normally.
                    sheet.launch(exceptionHandler) {
                        sheet.fetchActivationCodeResponse(code)
                        v.isClickable = true
                    }
                    sheet.loaderView?.visibility = View.VISIBLE
                    sheet.errorView?.visibility = View.INVISIBLE
                }
            } else {
                v.isClickable = true
            }

        }
            1 -> {
            val fragment = target as ProPlanPageV2Fragment
            val buttonData = payload as ButtonData
            // The interaction is told about the button first, then asked to run its click action.
            // Both steps are skipped when interaction is null.
            fragment.interaction?.onButtonClicked(buttonData)
            fragment.interaction?.handleClickAction(buttonData.clickAction)

        }
            2 -> {
            val data = target as GoldThankYouContentRenderer.Data
            val viewHolder = payload as GoldThankYouContentViewHolder
            // The safe cast means tracking happens only when actionButton2 implements
            // TrackingDataHolder. The deeplink is forwarded separately, so a button can be tracked
            // without navigating, or the other way round.
            val trackingData = data.goldThankYouModel.actionButton2 as? TrackingDataHolder
            if (trackingData != null) {
                UiKitTracking.trackingProvider.trackEvent(trackingData, "tap")
            }
            val deeplink = data.goldThankYouModel.actionButton2?.deeplink
            if (deeplink != null) {
                viewHolder.listener?.onDeeplinkClicked(deeplink)
            }

        }
            3 -> {
            val snippetView = target as UploadFileSnippetView
            val data = payload as UploadFileData?
            val interaction = snippetView.interaction
            if (interaction != null) {
                // The event name is stored in the map under "event_name" and read back from it to
                // build the GenericEvent. The map also goes along as the event's data.
                val eventMap = hashMapOf<String, Any>("event_name" to AnalyticsEvent.PrintFileUpload)
                try {
                    val eventName = eventMap["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.trackEvent(GenericEvent(eventName as String, eventMap))
                    }
                } catch (e: Exception) {
                    // A tracking failure is logged here and does not stop the file picker request
                    // on the next line. When interaction is null, neither tracking nor the request
                    // happens.
                    AnalyticsInitializer.logger?.logAndPrintException(e)
                }
                interaction.onSelectFileClicked(Unit, data)
            }

        }
            4 -> {
            val controller = target as MenuFab.MenuFabListener
            val data = payload as ToolTipConfigData?
            controller.showTooltip(data)

        }
            5 -> {
            val viewHolder = target as ExpandableSectionViewHolder
            val rootLinearLayout = payload as LinearLayout
            // The layout to expand or collapse comes from the payload, not from the clicked view.
            viewHolder.toggleSection(rootLinearLayout)

        }
            6 -> {
            val handler = target as ActionClickHandler?
            val buttonData = payload as ButtonData
            // A null handler makes the click a silent no-op.
            handler?.handleClickAction(buttonData.clickAction)

        }
            7 -> {
            // Also passes the clicked view v along with the nullable view and capture objects.
            SelfieValidationView.onCaptureClicked(target as SelfieValidationView?, payload as ImageCapture?, v)

        }
            8 -> {
            val fragment = target as CrystalFragmentV2
            val data = payload as HeaderData?
            fragment.handleHeaderClick(data)

        }
            9 -> {
            val data = target as IconData
            val fragment = payload as ResPageV2Fragment
            // The icon click is tracked before its action is resolved against the fragment's
            // activity.
            UiProviderHolder.provider?.trackingProvider()?.trackClick(data)
            ResPageV2Fragment.handleAction(fragment, data.clickAction, fragment.activity)

        }
            10 -> {
            val fragment = target as HCRoomFragment
            val roomState = payload as HCRoomState
            // The game button shows loading before the action is resolved. If any link in the
            // container chain is null, clickAction is null and is still passed on.
            fragment.gameButton?.setLoading(true)
            val clickAction = roomState.centerContainer?.buttonContainer1?.enabledButton?.clickAction
            HCRoomFragment.handleClickAction(fragment, clickAction)

        }
            11 -> {
            val dialog = target as ExitConfirmationDialog
            val alertData = payload as AlertData
            // Only the neutral action is sent, and a null neutralAction sends null.
            dialog.callback.onActionClicked(alertData.neutralAction?.clickAction)

        }
            12 -> {
            val snippetData = target as MultiLineTextSnippetDataType6
            val snippet = payload as MultiLineTextSnippetType6
            // Tracking happens even when midContainer or its expanded flag is null.
            UiProviderHolder.provider?.trackingProvider()?.trackClick(snippetData.midContainer?.endIcon)
            val midContainer = snippetData.midContainer
            if (midContainer != null) {
                val expanded = midContainer.isExpanded
                // Worked cases: 0 becomes 1, 1 becomes 0, and any other value, such as 2, becomes
                // 0. A null flag is left as it is.
                if (expanded != null) {
                    // Toggle between collapsed (0) and expanded (1)
                    midContainer.isExpanded = if (expanded.toInt() == 0) 1 else 0
                }
            }
            // The same data object, now changed, is bound again so the view shows the new expanded
            // state.
            snippet.updateView(snippetData, true)

        }
            13 -> {
            val timeline = target as TimelineType3
            // The timeline's itemPosition goes with the data so the receiver knows which row was
            // edited.
            val data = payload as TimelineData?
            timeline.timelineInteraction?.onTimelineType3InstructionEdit(data, timeline.itemPosition)

        }
            14 -> {
            val activity = target as GiftCardBalanceActivity
            val buttonData = payload as ButtonData
            // The activity is passed with the click action. Nothing happens if no action handler
            // is set on WalletKitState.
            WalletKitState.actionHandler?.resolveActionItem(activity, buttonData.clickAction)

        }
            else -> {
            // Every action type outside 0 to 14, including negative values, reaches this branch. A
            // wrongly set type therefore shows up as a failed cast of the payload here, not as an
            // ignored click.
            val listener = target as SectionFooterViewHolder.Interaction?
            val item = payload as SectionFooterData
            listener?.onFooterClicked(item)

        }
        }
    }
}
