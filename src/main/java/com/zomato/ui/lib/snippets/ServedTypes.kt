/*
 * Builds one Gson whose deserializers turn served rows, actions and blockers into concrete classes
 * chosen by a type string. Each registerTypeAdapter deserializer matches only its exact declared
 * type, so a field typed as a concrete row or action class is read by reflection, while one typed
 * UniversalRvData, SnippetResponseData, ActionItemData or BlockerItemData comes through here. A
 * row's class is looked up in rows, a map keyed by typeName and built on first use. Action and
 * blocker data go through readData and the data map. Lists of rows pass through KnownRowsOnly,
 * which lets Gson's collection adapter read each element through those deserializers and then
 * drops the empty ones; ServedRowList sends a List<Any> field down the same path.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * How the app reads its served answers. A row is `{"type": ..., "snippetData": {...}, "snippetConfig": {...}}`: its
 * type names its data class ([rows], named by [typeName]); a row of an unknown type is left out of its list. An
 * action's `type` (a blocker's config type) names the class of its `data` ([data]); other data stays as read.
 */
object ServedTypes {
    /** The Gson of every app client. */
    @JvmStatic
    val gson: Gson by lazy {
        // A SnippetResponseData takes its row from row(), so an unknown type leaves snippetData
        // null, and KnownRowsOnly then drops it from a list. Its snippetConfig is read beside the
        // row and is null when the key is absent. The reader calls asJsonObject, so a served
        // snippet must be a JSON object. A UniversalRvData field is read by row() directly and is
        // null for an unknown type. An action's type is its type key when that is a JSON
        // primitive, else null, and its data goes through readData.
        GsonBuilder()
            .registerTypeAdapter(SnippetResponseData::class.java, JsonDeserializer { json, _, c ->
                SnippetResponseData(row(json, c), c.deserialize(json.asJsonObject.get("snippetConfig"), SnippetConfig::class.java))
            })
            .registerTypeAdapter(UniversalRvData::class.java, JsonDeserializer { json, _, c -> row(json, c) })
            .registerTypeAdapter(ActionItemData::class.java, JsonDeserializer { json, _, c ->
                (json.asJsonObject.get("type") as? com.google.gson.JsonPrimitive)?.asString.let { ActionItemData(it, readData(it, json.asJsonObject.get("data"), c)) }
            })
            .registerTypeAdapter(BlockerItemData::class.java, JsonDeserializer { json, _, c ->
                val config = c.deserialize<BlockerConfigData?>(json.asJsonObject.get("config"), BlockerConfigData::class.java)
                // readData picks a class only when the type is a key of data and the JSON is an
                // object; otherwise the value is read as plain JSON values, and a missing value is
                // null. For example, {"type":"deeplink","data":{...}} gives a DeeplinkActionData,
                // the same type with string data keeps the string, and an unknown type keeps a
                // map. click_action reads its data as ActionItemData through the action reader
                // again, so actions can nest. A blocker's data type comes from its config, so a
                // blocker with no config keeps its data plain.
                BlockerItemData(config, readData(config?.type, json.asJsonObject.get("data"), c))
            })
            .registerTypeAdapterFactory(KnownRowsOnly)
            .create()
    }

    /** The data classes of served actions and blockers, by type. */
    val data: Map<String, Class<*>> = mapOf(
        "deeplink" to com.zomato.ui.lib.data.action.DeeplinkActionData::class.java,
        "api_call_on_tap" to com.zomato.ui.atomiclib.data.action.ApiCallActionData::class.java,
        "api_call_multi_action" to com.zomato.ui.atomiclib.data.action.APICallMultiActionData::class.java,
        "auth" to com.zomato.ui.lib.data.action.AuthActionData::class.java,
        "open_tab" to com.zomato.ui.lib.data.action.OpenTabActionData::class.java,
        "open_generic_bottom_sheet" to com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheetData::class.java,
        "custom_alert" to com.zomato.ui.atomiclib.data.AlertData::class.java,
        "custom_alert_type_2" to com.zomato.ui.atomiclib.data.AlertData::class.java,
        "alert" to com.zomato.ui.lib.data.action.AlertActionData::class.java,
        "dismiss" to com.zomato.ui.lib.data.action.DismissActionData::class.java,
        "tooltip" to com.zomato.ui.atomiclib.data.tooltip.TooltipActionData::class.java,
        "show_generic_tooltip" to com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer::class.java,
        "update_snippet" to com.zomato.ui.lib.data.action.UpdateSnippetActionData::class.java,
        "scroll_to_snippet" to com.zomato.ui.lib.data.action.ScrollToItemActionData::class.java,
        "open_search" to com.zomato.android.zcommons.search.data.OpenSearchClickActionData::class.java,
        "open_story" to com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData::class.java,
        "open_combos" to com.library.zomato.ordering.menucart.views.MenuCombosFragment.CombosData::class.java,
        "open_oos_recommendation" to com.library.zomato.ordering.data.CartOosData::class.java,
        "copy_to_clipboard" to com.zomato.ui.lib.data.action.CopyToClipboardData::class.java,
        "show_toast" to com.zomato.ui.lib.data.action.ToastActionData::class.java,
        "open_generic_listing_page" to com.zomato.ui.lib.data.action.OpenGenericListingPageAction::class.java,
        "open_generic_listing" to com.zomato.android.zcommons.genericlisting.data.GenericListingActionData::class.java,
        "generic_dialog" to com.zomato.android.zcommons.genericsnippetslist.GenericDialogData::class.java,
        "add_address" to com.zomato.ui.lib.data.action.AddAddressActionData::class.java,
        "delivery_instruction" to com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction::class.java,
        "crystal_delivery_rating" to com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData::class.java,
        "ACTION_ADD_BOOKMARK" to com.library.zomato.ordering.data.BookmarkClickActionData::class.java,
        "trivia_refresh_pages" to com.zomato.ui.lib.data.action.TriviaRefreshPagesModel::class.java,
        "generic_refresh" to com.zomato.ui.lib.data.action.GenericRefreshData::class.java,
        "click_action" to ActionItemData::class.java,
        "scratch_card_type_1" to com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1::class.java,
        "image" to com.zomato.ui.atomiclib.data.image.ImageData::class.java,
        "open_action_sheet" to com.zomato.ui.lib.data.action.NextPageActionSheetData::class.java,
    )

    /** The rows of the app's lists that served rows name beside those of the renderers, which first-commit code casts to. */
    private val castRows: List<Class<out UniversalRvData>> = listOf(
        com.zomato.arkit.data.ARModelsData::class.java,
        com.zomato.android.zcommons.tabbed.data.ActionItemsBarData::class.java,
        com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData::class.java,
        com.zomato.library.locations.address.v2.models.AddressField::class.java,
        com.daldelia.quickdelivery.ui.widgets.BType115Meta::class.java,
        com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData::class.java,
        com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet::class.java,
        com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData::class.java,
        com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData::class.java,
        com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData::class.java,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData::class.java,
        com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData::class.java,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData::class.java,
        com.library.zomato.ordering.menucart.models.CartUserInfoData::class.java,
        com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data::class.java,
        com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData::class.java,
        com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData::class.java,
        payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption::class.java,
        com.library.zomato.ordering.fab.MenuFab.FabListData::class.java,
        com.library.zomato.ordering.fab.MenuFab.FabListDataV2::class.java,
        com.application.zomato.user.profile.model.FeedReviewItemRvData::class.java,
        com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data::class.java,
        com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType4VH.Data::class.java,
        com.zomato.android.zcommons.filters.data.FilterObject.FilterContainer::class.java,
        com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2::class.java,
        com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5::class.java,
        com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data::class.java,
        com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData::class.java,
        com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData::class.java,
        com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData::class.java,
        com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4::class.java,
        com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData::class.java,
        com.zomato.android.locationkit.data.LocationHeaderV3Data::class.java,
        com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data::class.java,
        com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data::class.java,
        com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData::class.java,
        com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData::class.java,
        com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData::class.java,
        com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillData::class.java,
        com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData::class.java,
        com.library.zomato.ordering.data.PromoHeaderDataWrapper::class.java,
        com.library.zomato.ordering.newpromos.view.model.PromoVHData::class.java,
        com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData::class.java,
        com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3::class.java,
        com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse::class.java,
        com.zomato.ui.atomiclib.data.StickySnippetType1Data::class.java,
        com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderSnippet.SubOrderHeaderData::class.java,
        com.library.zomato.ordering.dine.commons.snippets.suborderOptions.SubOrderOptionsView.Data::class.java,
        com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data::class.java,
        payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderItem::class.java,
        com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data::class.java,
        com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2::class.java,
        com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3::class.java,
        com.zomato.ui.lib.utils.rv.data.TitleRvData::class.java,
        com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData::class.java,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData::class.java,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53::class.java,
        com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData::class.java,
        com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsView.Data::class.java,
        com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippet.Data::class.java,
        com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemSnippet.Data::class.java,
        com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateVH.Data::class.java,
    )

    /** Row data classes by served type: those the app's renderers show, then [castRows]. */
    val rows: Map<String, Class<*>> by lazy {
        // Filled on first access, so the renderer lists are asked for their row classes only when
        // the first row is read. Each renderer's type is the class its rows are read as.
        val renderers = com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers.get() + payments.zomato.paymentkit.common.RendererUtils.getRenderers {}
        // putIfAbsent keeps the first class for a name, in the order UiKitRenderers, RendererUtils
        // renderers, castRows, so a later class whose typeName repeats an earlier one is never
        // served. Examples of keys: FeedSnippetType4VH.Data gives feed_snippet_type_4_vh,
        // ZDineInvoiceDetailsView.Data gives dine_invoice_details_view, and HeaderSnippetDataType5
        // gives header_snippet_type_5, since every "Data" is removed, not only a trailing one.
        LinkedHashMap<String, Class<*>>().apply { (renderers.map { it.type } + castRows).forEach { putIfAbsent(typeName(it), it) } }
    }

    /** [cls]'s served type: its simple name (a nested `Data`'s outer name) less "Data" and a leading "Z", in snake case. */
    @JvmStatic
    fun typeName(cls: Class<*>): String = (if (cls.simpleName == "Data") cls.enclosingClass.simpleName else cls.simpleName)
        .replace("Data", "").replace(Regex("^Z(?=[A-Z])"), "")
        .replace(Regex("(?<=[a-z])(?=[A-Z0-9])|(?<=[0-9])(?=[A-Z])"), "_").lowercase()

    /** The row [json] serves, or null when its type is unknown. */
    private fun row(json: JsonElement, c: JsonDeserializationContext): UniversalRvData? = (json as? JsonObject)?.let { obj ->
        rows[(obj.get("type") as? com.google.gson.JsonPrimitive)?.asString]?.let { c.deserialize<UniversalRvData>(obj.get("snippetData") ?: JsonObject(), it) }
    }

    /** [json] as the class of [type] when it is an object of a known type, else as read. */
    @JvmStatic
    fun readData(type: String?, json: JsonElement?, c: JsonDeserializationContext): Any? =
        data[type]?.takeIf { json?.isJsonObject == true }?.let { c.deserialize<Any>(json, it) } ?: c.deserialize<Any>(json, Any::class.java)

    /** Leaves unknown rows out of a served list of rows. */
    private object KnownRowsOnly : TypeAdapterFactory {
        // Gson asks this factory about every type it meets. Returning null passes the type on to
        // the next factory, so only collections of rows are handled here.
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            // The element type is the single type argument. A wildcard such as `? extends
            // UniversalRvData` is read as its upper bound, so both spellings match. A raw
            // collection has no argument, so item is null and the check below declines it.
            val item = ((type.type as? ParameterizedType)?.actualTypeArguments?.singleOrNull() as Type?)
                .let { (it as? WildcardType)?.upperBounds?.first() ?: it }
            // The element type must be exactly one of the two classes. A collection of a concrete
            // row class is left to Gson as usual.
            if (!Collection::class.java.isAssignableFrom(type.rawType) || (item != SnippetResponseData::class.java && item != UniversalRvData::class.java)) return null
            // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise
            // use, whose elements still go through the registered deserializers. Asking
            // gson.getAdapter for the same type would return to this factory.
            val delegate = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                // Writing is unchanged; the filtering applies only to reading.
                override fun write(out: JsonWriter, value: T) = delegate.write(out, value)
                // Once the whole list is read, entries are removed in place: nulls, which row()
                // gives for an unknown or missing type, and SnippetResponseData whose snippetData
                // is null. For example, three served rows whose second has an unknown type read as
                // three entries and leave as two, still in order. A JSON null list stays null.
                override fun read(reader: JsonReader): T = delegate.read(reader).also { list ->
                    @Suppress("UNCHECKED_CAST")
                    (list as? MutableCollection<Any?>)?.removeAll { it == null || (it is SnippetResponseData && it.snippetData == null) }
                }
            }
        }
    }
}

/** Reads a field typed `List<Any>` that holds served rows: each one its row data. */
class ServedRowList : JsonDeserializer<List<Any>> {
    /**
     * Asks the context for a List<UniversalRvData>, so the list goes through KnownRowsOnly and
     * each element through row(). Unknown rows are dropped, and each kept row becomes its row data
     * class. Without this, Gson would read a List<Any> field as plain maps.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Any> =
        context.deserialize(json, TypeToken.getParameterized(List::class.java, UniversalRvData::class.java).type)
}
