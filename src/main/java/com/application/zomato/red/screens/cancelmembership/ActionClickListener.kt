/*
 * Routes one View click to one of thirteen branches, picked by an integer code fixed at
 * construction, so a single listener class can serve many unrelated screens and snippets. Each
 * branch casts target and payload to the pair of types it expects and then forwards to a handler,
 * dispatcher or resolver on those objects. Callers must pair the code with matching object types,
 * because the non-null casts throw ClassCastException on a mismatch or on null. The clicked View
 * itself is never read.
 */
package com.application.zomato.red.screens.cancelmembership

import android.view.View

import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.zfe.MealPlanInfoCenterViewData
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageData
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.google.android.gms.maps.CameraUpdateFactory
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import kotlin.jvm.internal.Ref
import unnamed.AtomicLibProviders

/** Common click listener class; actionType selects which click handler runs on target and payload */
class ActionClickListener(val actionType: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * v is ignored and every input comes from the constructor fields, so a given instance performs
     * the same action on every click.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            // Code 0 hands the payload action straight to the activity; target must be a
            // GoldRefundSuccessActivity and payload an ActionItemData.
            0 -> {
                val activity = target as GoldRefundSuccessActivity
                val actionItemData = payload as ActionItemData
                activity.handleActionItem(actionItemData)
            }
            1 -> {
                val viewData = target as MealPlanInfoCenterViewData
                val fragment = payload as ZFEOnboardingFragment
                // Dispatch runs before the click action is handled, and only when both a provider
                // and its dispatcher exist; the click action is still handled when they are
                // absent.
                AtomicLibInit.provider?.actionDispatcher()?.let {
                    ActionDispatcher.ActionDispatcherUtils.dispatch(it, viewData.buttonData, null, 14)
                }

                // Skipped when buttonData or its clickAction is null, or when the fragment has no
                // handler.
                viewData.buttonData?.clickAction?.let {
                    fragment.clickActionHandler?.handleClickAction(it)
                }
            }
            2 -> {
                val klass = target as ZomatoMoneyLandingPageFragment
                val data = payload as ZomatoMoneyLandingPageData.RightButtonData
                // Resolves only while the fragment is added and its activity is neither finishing
                // nor destroyed, so no action is started against a dead activity; otherwise the
                // click does nothing.
                klass.takeIf { it.isAdded }?.activity?.takeIf {
                    !(it.isFinishing or it.isDestroyed)
                }?.let {
                    data.clickAction?.let { clickAction ->
                        ActionItemResolver.resolve(clickAction, it, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        // The tap is tracked only after a non-null clickAction has been resolved.
                        OrderingUiKitUtils.trackEvent(data, "tap", null, null, null)
                    }
                }
            }
            3 -> {
                // Nullable cast, so a null listener makes the click a no-op instead of throwing.
                val listener = target as ImageTextSnippetTypeCategoryCard.CategoryCardListener?
                val data = payload as ImageTextSnippetTypeCategoryCard
                listener?.onCategoryCardClicked(data.cardData)
            }
            4 -> {
                val fragment = target as GoldFullPageFragment
                val initModel = payload as GoldFullPageInitModel
                // A null bottomButton2 passes null to handleClickAction.
                fragment.handleClickAction(initModel.bottomButton2?.clickAction)
            }
            5 -> {
                val goldCard = target as CartOnTimeOrFreeData
                val viewHolder = payload as CartOnTimeOrFreeViewHolder
                // Forwards only when itemName is non-null and non-empty; a name of "" ignores the
                // tap.
                goldCard.itemName?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    viewHolder.handleOnTimeOrFreeClick(goldCard)
                }
            }
            6 -> {
                val filterViewModel = target as FilterObject.FilterItem?
                val checkBoxView = payload as Ref.ObjectRef<*>
                // Payload is a Ref holding the checkbox. When the filter item is non-null, the
                // click is re-issued on that checkbox so the tap goes through its own click
                // handling. The element cast throws if the Ref holds anything other than a
                // ZCheckBox.
                filterViewModel.takeIf {
                    it != null
                }?.let {
                    (checkBoxView.element as ZCheckBox).performClick()
                }
            }
            7 -> {
                val fragment = target as CrystalFragmentV2
                val headerData = payload as HeaderData?
                fragment.handleHeaderClick(headerData)
            }
            8 -> {
                val viewHolder = target as LocationMapFragment.MapLocationItem
                val fragment = payload as LocationMapFragment
                // Pans the map to the item's position over a 300 ms animation with no completion
                // callback; items without location info or coordinates are ignored.
                viewHolder.locationInfo?.latLng?.toLatLng()?.let {
                    fragment.map.animateCamera(
                        CameraUpdateFactory.newLatLng(it),
                        300,
                        null
                    )

                }
            }
            9 -> {
                val holder = target as CrystalSnippetType6View
                // Nullable payload, so null snippet data is passed unchanged to the listener.
                val snippetData = payload as CrystalSnippetDataType6?
                holder.listener?.onCrystalSnippetType6Clicked(snippetData)
            }
            10 -> {
                val data = target as V2ImageTextSnippetDataType10
                val snippet = payload as ZV2ImageTextSnippetType10
                // Same dispatch-then-callback order as code 1, but the dispatcher comes from
                // AtomicLibProviders rather than AtomicLibInit.
                AtomicLibProviders.provider?.actionDispatcher()?.let {
                    ActionDispatcher.ActionDispatcherUtils.dispatch(it, data.rightButton, null, 14)
                }

                snippet.interaction?.onImageTextType7V10ActionClick(data)
            }
            11 -> {
                val zTicketSnippetListener = target as ZTicketSnippetType5.ZTicketSnippetType5Listener?
                val snippet = payload as ZTicketSnippetType5
                // A null listener skips the call; a null snippetData passes null action data.
                zTicketSnippetListener?.let {
                    it.onTicketSnippetType5Clicked(snippet.snippetData?.actionItemData)
                }
            }
            else -> {
                // Every code outside 0..11, for example 12 or -1, lands here, so an unlisted code
                // paired with other types fails at these casts.
                val data = target as BGLayoutType4Data
                val viewHolder = payload as HorizontalListOverlayViewHolder
                AtomicLibInit.provider?.actionDispatcher()?.let {
                    ActionDispatcher.ActionDispatcherUtils.dispatch(it, data, null, 14)
                }

                viewHolder.listener?.onBGActionButtonClicked(data.clickAction)
            }
        }
    }
}
