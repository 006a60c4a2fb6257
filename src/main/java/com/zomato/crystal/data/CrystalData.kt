package com.zomato.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The tracking page response: its order, rows, blockers and assets; its order-status header and top (title, subtitle, ETA); its map's offers, data and markers. */
class CrystalResponseV2(
    var orderId: String? = null,
    var stateConfigData: StateConfigData? = null,
    var items: List<com.zomato.ui.lib.snippets.SnippetResponseData>? = null,
    /** Blockers shown over the page one at a time, and the 3D rider's asset files. */
    var blockerItems: List<com.zomato.ui.lib.data.action.BlockerItemData>? = null,
    var assetUrls: List<String>? = null,
    var header: HeaderData? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var eta: String? = null,
    var showTop: Boolean? = null,
    var offers: CrystalOffersData? = null,
    var mapData: MapData? = null,
    var markers: List<MapMarkerData>? = null,
) : Serializable

/** EventBus key of actions sent to the tracking page, carrying their ActionItemData. */
object CrystalActionEvent

/** How the tracking page is laid out: its crystal type (e.g. "v17"). */
class StateConfigData(var crystalType: String? = null) : Serializable

/** The order being tracked. */
class ActiveOrder(var orderId: String? = null) : Serializable

/** The tracking page header. */
class HeaderData : Serializable

/** The rider map. */
class MapData : Serializable

/** The background behind the delivery timeline. */
class DeliveryBgData : Serializable

/** New states of the explorer timeline. */
class UpdateExplorerTimelineStatesActionData : Serializable

/** Page data the host passes to the tracking page. */
class CrystalPageData : Serializable

/** Instructions built for a list. */
class InstructionsDataWrapper(var items: List<UniversalRvData>? = null) : Serializable

/** Special instructions for the kitchen. */
class SpecialInstructionsV2Data(var text: String? = null) : Serializable
