/*
 * One View.OnClickListener class serves several kinds of button. Each instance stores an int type
 * plus three untyped slots, payload, owner and data, and onClick casts the slots back according to
 * that type. Type 0 forwards a crystal snippet's first-button click, 1 runs a generic form bottom
 * sheet action, and 2 reports to a form error listener. Any other value handles a carousel gallery
 * action item. The slots must hold the types the chosen branch casts to, or onClick throws
 * ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.View
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormErrorListener
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import unnamed.AtomicLibProviders
import java.io.Serializable

// Shared click listener; [type] selects which of the bound handlers runs.
class Type2ButtonClickListener : View.OnClickListener {
    val type: Int
    val payload: Serializable?
    val owner: Any?
    val data: Serializable?

    constructor(
        buttonData: ButtonData,
        genericFormBottomSheet: GenericFormBottomSheet,
        actionItemData: ActionItemData,
    ) {
        // This constructor always builds the bottom-sheet variant, type 1.
        type = 1
        payload = buttonData
        owner = genericFormBottomSheet
        data = actionItemData
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // In this branch owner must be a CrystalSnippetViewType2; data may be null and is
                // passed on unchanged.
                val snippetView = owner as CrystalSnippetViewType2
                val snippetData = data as CrystalSnippetDataType2?
                val buttonData = payload as ButtonData
                snippetView.interaction?.onCrystalSnippetType2FirstButtonClicked(snippetData)
                // The interaction callback runs first, and tracking is skipped when the button
                // opts out of click tracking.
                if (!buttonData.disableClickTracking()) {
                    AtomicLibProviders.uiKitProvider?.getActionDispatcher()?.trackClick(buttonData)
                }
            }
            1 -> {
                val clickData = payload as ButtonData
                val bottomSheet = owner as GenericFormBottomSheet
                val actionData = data as ActionItemData
                // Type 1 tracks the click unconditionally, before the main action runs.
                AtomicLibProviders.uiKitProvider?.getActionDispatcher()?.trackClick(clickData)

                GenericFormBottomSheet.handleClickAction(bottomSheet, actionData)

                // Secondary actions run after the primary one, in list order, and each is handed
                // to the bottom sheet with true.
                val secondaryClickActions = clickData.secondaryClickActions
                if (!CollectionUtils.isEmpty(secondaryClickActions) && secondaryClickActions != null) {
                    for (secondaryAction in secondaryClickActions) {
                        bottomSheet.handleActionItem(secondaryAction, true)
                    }
                }
            }
            2 -> {
                // The error listener may be null, in which case the branch only tracks the click.
                val errorListener = owner as GenericFormErrorListener?
                val actionItemData = data as ActionItemData
                val buttonData = payload as ButtonData
                errorListener?.onButtonClicked(actionItemData)
                AtomicLibProviders.uiKitProvider?.getActionDispatcher()?.trackClick(buttonData)
            }
            else -> CarouselGalleryView.onActionItemClicked(
                data as ZCarouselGalleryRvData?,
                owner as CarouselGalleryView?,
                payload as ActionItemData?,
            )
        }
    }

    /**
     * General constructor: the caller chooses the type and must fill the slots with the types that
     * branch casts to.
     */
    constructor(owner: Any?, data: Serializable?, payload: Serializable?, type: Int) {
        this.type = type
        this.owner = owner
        this.data = data
        this.payload = payload
    }
}
