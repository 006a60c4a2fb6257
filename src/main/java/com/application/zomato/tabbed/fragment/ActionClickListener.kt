/*
 * Routes a view click to one of four handlers chosen by mode, casting owner and extra to the types
 * that handler expects. Mode 0 serves a tabs fragment switch by showing a tooltip or resolving the
 * action. Modes 1 and 2 pass a button's primary action and then its secondary actions to a bottom
 * sheet, and mode 2 records a click first. Any other mode forwards a snippet's top-right button
 * click and may record it.
 */
package com.application.zomato.tabbed.fragment

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.app.uikit.resolveActionItemData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.crystal.util.CrystalTooltipUtils
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetViewType6
import unnamed.AtomicLibProviderHolder
import java.lang.ref.WeakReference

/**
 * @property mode selects which click handling is run
 * @property clickAction action handled on click
 * @property owner object that handles the click
 * @property extra additional object used by the click handling
 */
class ActionClickListener (
    val mode: Int,
    val clickAction: ActionItemData,
    val owner: Any?,
    val extra: Any?
) : View.OnClickListener {

    /**
     * Builds the cart bottom sheet case: mode 2, with the button, which may be null, as owner and
     * the sheet as extra.
     */
    constructor(
        button: ButtonData?,
        bottomSheet: CartActionBottomSheet,
        clickAction: ActionItemData
    ) : this(2, clickAction, button, bottomSheet)

    override fun onClick(v: View) {
        // These casts are not checked against mode, so an owner or extra of the wrong type throws
        // ClassCastException on click. Only the casts written with a nullable type accept null.
        when (mode) {
            0 -> {
                val fragment = owner as TabsFragment
                val zSwitch = extra as ZSwitch?
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // The activity is read only while the fragment is added. Otherwise reference stays
                // null, and the click ends after the haptic feedback.
                val reference = if (fragment.isAdded) {
                    fragment
                } else {
                    null
                }
                val activity = reference?.activity
                // All work is skipped when the host activity is finishing or destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Passing false as ignoreCase makes the match case-sensitive, so a type such
                    // as "Tooltip" falls through to the generic resolver at the end.
                    if (clickAction.actionType.equals("tooltip", false)) {
                        // If there is no switch to anchor on, or actionData is not a
                        // TooltipActionData, this action type does nothing, and the listener given
                        // ignores every callback.
                        if (zSwitch != null) {
                            val actionData = clickAction.actionData
                            val tooltipActionData = actionData as? TooltipActionData
                            if (tooltipActionData != null) {
                                CrystalTooltipUtils.showTooltip(
                                    tooltipActionData,
                                    (zSwitch as View),
                                    WeakReference(fragment.activity),
                                    fragment.viewLifecycleOwner,
                                    EmptyTooltipListener()
                                )
                            }
                        }
                    } else if (clickAction.actionType.equals("show_generic_tooltip", false)) {
                        if (zSwitch != null) {
                            val actionData = clickAction.actionData
                            val data = actionData as? ZTooltipDataContainer
                            if (data != null) {
                                // TabsTooltipListener stores the created controller on the
                                // fragment, and any action tapped inside the tooltip is resolved
                                // with TabsApiCallback.
                                CrystalTooltipUtils.showGenericTooltip(
                                    data,
                                    (zSwitch as View),
                                    WeakReference(fragment.activity),
                                    fragment.viewLifecycleOwner,
                                    TabsTooltipListener(zSwitch, fragment)
                                )
                            }
                        }
                    } else {
                        // Any other action type goes to the generic resolver, with the activity as
                        // context.
                        resolveActionItemData(activity, null, clickAction, null)
                    }
                }
            }
            1 -> {
                val genericBottomSheet = owner as GenericBottomSheet
                val snippet = extra as ButtonData
                genericBottomSheet.onClickAction(clickAction)
                // Secondary actions run after the primary one, in list order, through the same
                // onClickAction. A null or empty list adds nothing.
                val actions = snippet.secondaryClickActions
                if (!actions.isNullOrEmpty()) {
                    for (action in actions) {
                        genericBottomSheet.onClickAction(action)
                    }
                }
            }
            2 -> {
                val button = owner as ButtonData?
                val bottomSheet = extra as CartActionBottomSheet
                // Tracking is skipped when no provider or dispatcher is available, and the sheet
                // still handles the actions.
                val provider = AtomicLibProviderHolder.provider
                if (provider != null) {
                    val dispatcher = provider.provideActionDispatcher()
                    if (dispatcher != null) {
                        ActionDispatcher.ActionDispatcherUtils.trackClick(dispatcher, button, null, 14)
                    }
                }
                bottomSheet.handleClickAction(clickAction)
                val secondaryClickActions = button?.secondaryClickActions
                // The explicit null test lets the loop treat the list as non-null.
                if (!CollectionUtils.isEmpty(secondaryClickActions) && secondaryClickActions != null) {
                    for (data in secondaryClickActions) {
                        bottomSheet.handleClickAction(data)
                    }
                }
            }
            else -> {
                // This branch is reached for every mode other than 0, 1 and 2.
                val snippetView = owner as CrystalSnippetViewType6
                val crystalSnippetDataType6 = extra as CrystalSnippetDataType6
                // If no interaction is attached, the callback is skipped, but the tracking below
                // still runs.
                snippetView.interaction?.onTopRightButtonClick(clickAction, crystalSnippetDataType6)
                // Tracking follows the callback and is left out when the top-right button disables
                // click tracking.
                if (!crystalSnippetDataType6.topRightButton.disableClickTracking()) {
                    val provider = AtomicLibProviderHolder.provider
                    if (provider != null) {
                        val dispatcher = provider.provideActionDispatcher()
                        if (dispatcher != null) {
                            ActionDispatcher.ActionDispatcherUtils.trackClick(
                                dispatcher,
                                crystalSnippetDataType6.topRightButton,
                                null,
                                14
                            )
                        }
                    }
                }
            }
        }
    }
}
