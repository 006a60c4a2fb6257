/*
 * Routes a view click to behaviour chosen by the kind of snippet the listener was built for. Each
 * listener holds a target object and an integer click type. onClick switches on that integer,
 * casts target to the matching snippet or view holder class, and mostly forwards the snippet's
 * current data or click action to its interaction callback. A few branches also do local work:
 * running an action through a shared action dispatcher, swapping the type 79 right button for a
 * loader, or flipping the expanded flag on text snippet type 6 data before redrawing it. Each
 * branch casts target with `as`, so a click type paired with a target of another class throws
 * ClassCastException when clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.ImageTextV2Type3Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ImageTextV2Type18Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.ImageTextV2Type38Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ImageTextV2Type52Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ImageTextV3Type53Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextV3Type30Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.ImageTextV3Type59Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3Snippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Snippet
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.TransactionTopImageSnippet
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import unnamed.AtomicLibProviders

/**
 * Shared click listener: [clickType] tells which kind of snippet [target] is and how its click is handled.
 */
class ImageCollectionType1ClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read; the whole outcome depends on target and clickType from the
     * constructor.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            IMAGE_COLLECTION_TYPE1_CLICK_TYPE -> {
                // The action is read through a chain of nullable links from the left container's
                // image data. Any null link passes null to the listener instead of skipping the
                // call.
                val imageCollectionType1ViewHolder =
                    target as ImageCollectionType1ViewHolder
                if (imageCollectionType1ViewHolder.listener != null) {
                    imageCollectionType1ViewHolder.listener
                        ?.onZImageCollectionSnippetType1ContainerClicked(
                            imageCollectionType1ViewHolder.data?.leftContainerData?.containerData?.imageData?.clickAction
                        )
                }
            }
            // Unlike most branches, there is no callback null check here; the click is handed to
            // the snippet's own onSnippetClicked.
            INTERACTIVE_SNIPPET_TYPE1_CLICK_TYPE -> {
                val interactiveSnippetType1 = target as InteractiveSnippetType1
                interactiveSnippetType1.onSnippetClicked()
            }
            IMAGE_TEXT_TYPE43_CLICK_TYPE -> {
                val imageTextType43Snippet = target as ImageTextType43Snippet
                if (imageTextType43Snippet.interaction != null) {
                    imageTextType43Snippet.interaction?.onImageTextType43Click(
                        imageTextType43Snippet.currentData?.clickAction, imageTextType43Snippet.currentData
                    )
                }
                // This runs after the interaction callback and independently of it, so the
                // dispatcher sees the click even when interaction is null. It receives currentData
                // whole, not its clickAction, and does nothing if the provider or its dispatcher
                // is null.
                AtomicLibInit.provider?.actionDispatcher()?.runAction(imageTextType43Snippet.currentData)
            }
            IMAGETEXT_V2_TYPE3_CLICK_TYPE -> {
                val imageTextV2Type3Snippet = target as ImageTextV2Type3Snippet
                if (imageTextV2Type3Snippet.interaction != null) {
                    imageTextV2Type3Snippet.interaction?.onImageTextType3V2Click(imageTextV2Type3Snippet.currentData)
                }
            }
            IMAGE_TEXT_V2_TYPE_18_CLICK_TYPE -> {
                val imageTextV2Type18 = target as ImageTextV2Type18Snippet
                if (imageTextV2Type18.interaction != null) {
                    // The snippet's whole currentData is forwarded, not only an action.
                    imageTextV2Type18.interaction?.onV2ImageTextSnippetType17ItemClicked(imageTextV2Type18.currentData)
                }
            }
            IMAGE_TEXT_V2_TYPE_38_CLICK_TYPE -> {
                val imageTextV2Type38 = target as ImageTextV2Type38Snippet
                if (imageTextV2Type38.interaction != null) {
                    imageTextV2Type38.interaction?.onV2ImageTextSnippetType38ItemClicked(imageTextV2Type38.currentData)
                }
            }
            IMAGETEXT_V2_TYPE52_CLICK_TYPE -> {
                val imageTextV2Type52Snippet = target as ImageTextV2Type52Snippet
                if (imageTextV2Type52Snippet.interaction != null) {
                    // Only the click action is forwarded, so the callback gets null when
                    // currentData or its clickAction is null.
                    imageTextV2Type52Snippet.interaction
                        ?.onZV2ImageTextType52Click(imageTextV2Type52Snippet.currentData?.clickAction)
                }
            }
            ZV2IMAGETEXT_SNIPPET_TYPE_79_CLICK_TYPE -> {
                val imageTextSnippetTypeNavigationCard = target as ZV2ImageTextSnippetType79
                if (imageTextSnippetTypeNavigationCard.interaction != null) {
                    imageTextSnippetTypeNavigationCard.interaction
                        ?.onV2ImageTextSnippetType79RightButtonClicked(imageTextSnippetTypeNavigationCard.currentData)
                }
                // The loader flag is read after the callback returns, so the branch taken reflects
                // currentData as it stands at that point.
                if (imageTextSnippetTypeNavigationCard.currentData?.shouldShowRightButtonLoader == true) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout while the
                    // loader is shown in its place.
                    imageTextSnippetTypeNavigationCard.rightButton?.visibility = View.INVISIBLE
                    imageTextSnippetTypeNavigationCard.rightButtonLoader?.visibility = View.VISIBLE
                } else {
                    // When no loader is wanted, the button is rebound from rightContainer.button
                    // and then configured, and the loader is removed with GONE.
                    imageTextSnippetTypeNavigationCard.rightButton?.bindButtonData(
                        imageTextSnippetTypeNavigationCard.currentData?.rightContainer?.button,
                        R.dimen.dimen_0
                    )
                    imageTextSnippetTypeNavigationCard.configureButton(
                        imageTextSnippetTypeNavigationCard.currentData?.rightContainer?.button,
                        imageTextSnippetTypeNavigationCard.rightButton
                    )
                    // Padding prefers rightButtonDrawablePadding converted by toPixels. When that
                    // field or currentData is null, the sushi_spacing_micro dimension is used in
                    // pixels instead.
                    imageTextSnippetTypeNavigationCard.rightButton?.setCompoundDrawablePadding(
                        imageTextSnippetTypeNavigationCard.currentData?.rightButtonDrawablePadding?.let { AtomicViewUtils.toPixels(it) }
                            ?: AtomicViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro, imageTextSnippetTypeNavigationCard.context)
                    )
                    imageTextSnippetTypeNavigationCard.rightButtonLoader?.visibility = View.GONE
                }
            }
            IMAGE_TEXT_V3_TYPE_53_CLICK_TYPE -> {
                val imageTextV3Type53 = target as ImageTextV3Type53Snippet
                if (imageTextV3Type53.interaction != null) {
                    imageTextV3Type53.interaction?.onZV3ImageTextSnippetType53Clicked(imageTextV3Type53.currentData)
                }
            }
            IMAGE_TEXT_V3_TYPE_30_CLICK_TYPE -> {
                val imageTextV3Type30Snippet = target as ImageTextV3Type30Snippet
                // Despite its name, this holds the snippet's whole currentData. Keeping it in a
                // local lets the null check guard the call, so no callback fires when the data is
                // null.
                val leftButtonData = imageTextV3Type30Snippet.currentData
                if (leftButtonData != null) {
                    imageTextV3Type30Snippet.interaction
                        ?.onV3ImageTextSnippetType30LeftButtonClicked(leftButtonData)
                }
            }
            IMAGE_TEXT_V3_TYPE_41_CLICK_TYPE -> {
                val imageTextV3Type41 = target as ZV3ImageTextSnippetType41
                // All three conditions must hold. Data with a null clickAction therefore produces
                // no callback, even though the whole currentData, not the action, is what gets
                // passed.
                if (imageTextV3Type41.currentData != null && imageTextV3Type41.currentData?.clickAction != null && imageTextV3Type41.listener != null) {
                    imageTextV3Type41.listener?.onV3ImageTextSnippetType41Click(imageTextV3Type41.currentData)
                }
            }
            IMAGE_TEXT_V3_TYPE_59_CLICK_TYPE -> {
                val imageTextV3Type59Snippet = target as ImageTextV3Type59Snippet
                if (imageTextV3Type59Snippet.interaction != null) {
                    imageTextV3Type59Snippet.interaction
                        ?.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(imageTextV3Type59Snippet.currentData)
                }
            }
            RES_CARD_V2_TYPE_15_CLICK_TYPE -> {
                val resCard = target as ResCardV2Type15Snippet
                if (resCard.interaction != null) {
                    // The second argument is always null here, and the data's secondary click
                    // action goes in the third position.
                    resCard.interaction?.onRestaurantClick(resCard.currentData, null, resCard.currentData?.secondaryClickAction)
                }
            }
            TEXT_BUTTON_TYPE3_CLICK_TYPE -> {
                val textButtonType3Snippet = target as TextButtonType3Snippet
                if (textButtonType3Snippet.interaction != null) {
                    // The snippet-level clickAction is preferred; buttonData's clickAction is used
                    // only when the former is null. Example: currentData.clickAction = null and
                    // buttonData.clickAction = A, so A is passed.
                    textButtonType3Snippet.interaction?.onTextButtonType3ButtonClicked(
                        if (textButtonType3Snippet.currentData?.clickAction != null) textButtonType3Snippet.currentData?.clickAction else textButtonType3Snippet.currentData?.buttonData?.clickAction
                    )
                }
                // This goes through AtomicLibProviders, not AtomicLibInit as in the type 43
                // branch. It runs whether or not interaction is set and receives buttonData rather
                // than currentData.
                AtomicLibProviders.provider?.actionDispatcher()?.runAction(textButtonType3Snippet.currentData?.buttonData)
            }
            TEXT_SNIPPET_TYPE6_CLICK_TYPE -> {
                val textSnippetType6 = target as TextSnippetType6Snippet
                // The flag is flipped first so the redraw and the callback both see the new state.
                // Example: isExpanded false becomes true, then updateExpandableDescription is
                // called with true. If currentData is null, the toggle and redraw are skipped, but
                // the callback below still fires with null.
                textSnippetType6.currentData?.apply {
                    isExpanded = !isExpanded
                }
                textSnippetType6.currentData?.let {
                    textSnippetType6.updateExpandableDescription(textSnippetType6.currentData?.expandableDescription, it.isExpanded)
                }
                if (textSnippetType6.interaction != null) {
                    textSnippetType6.interaction?.onExpandableTextClicked(textSnippetType6.currentData)
                }
            }
            // Only the right button data is forwarded, not the whole timeline data.
            TIMELINE_TYPE3_CLICK_TYPE -> {
                val timelineType3 = target as TimelineType3
                if (timelineType3.timelineInteraction != null) {
                    timelineType3.timelineInteraction?.onTimelineType3RightButtonClicked(timelineType3.currentData?.rightButton)
                }
            }

            TRANSACTION_TOP_IMAGE_CLICK_TYPE -> {
                val transactionTopImageSnippet = target as TransactionTopImageSnippet
            }
            else -> {
                // Every clickType that matches no constant lands here, including negatives and
                // values above 16, and target is treated as a video player container.
                val container = target as ZPlayerViewContainer
                container.videoViewModel?.onPlayerContainerClicked()
            }
        }
    }

    /**
     * The constants run from 0 to 16 with no gaps. Each must stay distinct, because `when` runs
     * only the first matching branch, and a creator passing any other number reaches the player
     * container branch.
     */
    companion object {
        const val IMAGE_COLLECTION_TYPE1_CLICK_TYPE = 0
        const val INTERACTIVE_SNIPPET_TYPE1_CLICK_TYPE = 1
        const val IMAGE_TEXT_TYPE43_CLICK_TYPE = 2
        const val IMAGETEXT_V2_TYPE3_CLICK_TYPE = 3
        const val IMAGE_TEXT_V2_TYPE_18_CLICK_TYPE = 4
        const val IMAGE_TEXT_V2_TYPE_38_CLICK_TYPE = 5
        const val IMAGETEXT_V2_TYPE52_CLICK_TYPE = 6
        const val ZV2IMAGETEXT_SNIPPET_TYPE_79_CLICK_TYPE = 7
        const val IMAGE_TEXT_V3_TYPE_53_CLICK_TYPE = 8
        const val IMAGE_TEXT_V3_TYPE_30_CLICK_TYPE = 9
        const val IMAGE_TEXT_V3_TYPE_41_CLICK_TYPE = 10
        const val IMAGE_TEXT_V3_TYPE_59_CLICK_TYPE = 11
        const val RES_CARD_V2_TYPE_15_CLICK_TYPE = 12
        const val TEXT_BUTTON_TYPE3_CLICK_TYPE = 13
        const val TEXT_SNIPPET_TYPE6_CLICK_TYPE = 14
        const val TIMELINE_TYPE3_CLICK_TYPE = 15
        const val TRANSACTION_TOP_IMAGE_CLICK_TYPE = 16
    }
}
