/*
 * Turns taps on the order page's snippets into actions. Nearly every handler passes an action to
 * resolve: the generic sheet's action type opens GenericBottomSheet on the fragment's child
 * fragment manager, and any other action goes to ActionItemResolver with the fragment's activity.
 * Two handlers work differently. A left image with a URL and no click action opens the picture
 * gallery instead. The cancel timer's button calls the fragment's openCancelSheet. Calls that
 * ActionItemResolver reports as successful go to refetchOnAnswer, which writes to the page view
 * model's retryLD.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import com.application.zomato.app.FragmentHostActivity
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderView
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** Taps on the order page's snippets: each carries out its action in the page's activity (a sheet's action opens the generic sheet; an answered call refetches the page). */
class CrystalPageInteraction(private val fragment: CrystalFragmentV2) : CrystalSnippetInteraction,
    com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetInteraction, CartDeliveryInteraction,
    ImageTextSnippetTypePromiseTime.TypePromiseTimeListener, CancelOrderTimerSnippet.Interaction, TypeHeaderView.Interaction,
    com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH.Interaction {

    /**
     * The sheet receives only the action's data. Any other action, including one the snippet left
     * null, goes to ActionItemResolver together with refetchOnAnswer. That means a successful call
     * made by the action writes to retryLD.
     */
    private fun resolve(action: ActionItemData?) =
        if (action?.actionType == GenericBottomSheet.ACTION_TYPE) GenericBottomSheet.show(fragment.childFragmentManager, action.actionData)
        else ActionItemResolver.resolve(action, fragment.activity, refetchOnAnswer)

    /** An action's call that went through refetches the page (its retryLD). */
    private val refetchOnAnswer = object : com.zomato.ui.atomiclib.data.action.ApiCallActionListener {
        // Nothing happens when a call starts: the page keeps showing until the call ends.
        override fun onStarted() = Unit
        // Setting retryLD to null is the only effect of success. If the fragment has no page view
        // model, nothing happens.
        override fun onSuccess(response: com.zomato.ui.atomiclib.data.action.ApiCallActionResponse?) { fragment.getPageViewModel()?.retryLD?.value = null }
        // A failed call changes nothing; the page stays as it was.
        override fun onFailure(response: com.zomato.ui.atomiclib.data.action.ApiCallActionResponse?, request: okhttp3.Request?) = Unit
    }

    /**
     * The type 2 snippet's own tap resolves its action as is.
     */
    override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData) = resolve(clickAction)
    /** The item's picture runs its action; without one it opens large in the picture gallery. */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2?) {
        // Does nothing when there is no data or no left image.
        val image = data?.leftImage ?: return
        // Does nothing once the fragment has no activity, because the gallery needs one to start
        // from.
        val activity = fragment.activity ?: return
        val url = image.url
        // An image's own click action always wins. An image with no URL also goes to resolve, even
        // when its click action is null. Example: url "a", clickAction null opens the gallery;
        // clickAction set resolves that action whatever the url.
        if (image.clickAction != null || url == null) return resolve(image.clickAction)
        FragmentHostActivity.start(activity, PdpGalleryFragment::class.java, Bundle().apply {
            // The gallery receives a one-picture list holding just this image's URL.
            putStringArrayList(PdpGalleryFragment.KEY_IMAGES, arrayListOf(url))
        })
    }
    /**
     * The first button is the snippet's left button.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2?) = resolve(data?.leftButton?.clickAction)
    override fun onCrystalSnippetType2MiddleButtonClicked(data: CrystalSnippetDataType2?) = resolve(data?.middleButton?.clickAction)
    /**
     * The second button is the snippet's right button.
     */
    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2?) = resolve(data?.rightButton?.clickAction)
    override fun onCrystalType6ClickAction(actionItemData: ActionItemData, type: Int) = resolve(actionItemData)
    override fun onCartDeliveryInstructionItemClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData) = resolve(clickAction)
    override fun onCartDeliveryInstructionItemButtonClicked(data: CartDeliveryInstructionData, button: ButtonData, clickAction: ActionItemData) =
        resolve(clickAction)
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?) = resolve(data?.clickAction)
    override fun onCartDeliveryInstructionBottomButtonClicked(data: CartDeliveryInstructionData, button: ButtonData, clickAction: ActionItemData?) =
        resolve(clickAction)
    /**
     * Resolves no action; the fragment opens its cancel sheet.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData?) = fragment.openCancelSheet()
    override fun onCancelOrderTimerSnippetClicked(clickAction: ActionItemData) = resolve(clickAction)
    override fun onHeaderClicked(data: TypeHeaderView.TypeHeaderData?) = resolve(data?.clickAction)
    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime) = resolve(data.clickAction)
    /**
     * A missing subtitle2 right icon gives resolve a null action.
     */
    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime) = resolve(data.subtitle2RightIcon?.clickAction)
    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) = resolve(clickAction)
}
