/*
 * Turns instruction actions and snippet responses into the tracking page's instruction rows and
 * wrappers. extractInstructions builds a new list from the given rows and appends the response's
 * snippet. buildInstructionList keeps the saved rows whose RvIdentifiable id is in currentIds.
 * Each to-method maps a null action to null and a non-null one to its data.
 */
package com.zomato.crystal.util

import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionV2Action
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddDeliveryInstructionAction
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The tracking page's instruction rows: a response's snippet joins the rows; a rebuilt list keeps the rows still current. */
object CrystalInstructionDataMapper : InstructionDataMapper {

    /**
     * A null items list starts the copy empty. A response with no snippetData gives a plain copy.
     * For example, rows [a, b] and snippet s give [a, b, s], and the caller's list is left
     * unchanged.
     */
    override fun extractInstructions(responseData: SnippetResponseData, items: ArrayList<UniversalRvData>?): ArrayList<UniversalRvData> =
        ArrayList(items.orEmpty()).apply { responseData.snippetData?.let { add(it) } }

    /**
     * Only the action's text is carried into the special instructions.
     */
    override fun toSpecialInstructions(action: AddCookingInstructionV2Action?): SpecialInstructionsV2Data? = action?.let { SpecialInstructionsV2Data(it.text) }

    /** The saved rows whose ids are current (every row when no ids are given). */
    override fun buildInstructionList(
        savedItems: List<UniversalRvData>, currentIds: HashSet<String>, listener: LocationSearchAdapter?, extraData: LinkedHashMap<String, Any>?,
        useOrderPacID: Boolean?, pacId: String?, shouldAnalytics: Boolean?, rvType: RVType, returnOnChange: Boolean,
        filterKeys: Map<String, Unit>, typesOrder: List<String>?, categoryId: String?, venueData: Map<String, Any?>?,
    ): ArrayList<UniversalRvData?> = savedItems.filterTo(ArrayList()) { currentIds.isEmpty() || (it as? RvIdentifiable)?.id in currentIds }

    /**
     * A non-null action yields a new InstructionsDataWrapper built with no arguments.
     */
    override fun toDeliveryInstructions(action: AddDeliveryInstructionAction?): InstructionsDataWrapper? = action?.let { InstructionsDataWrapper() }

    /**
     * Works like toDeliveryInstructions: the cooking action only decides between null and a new
     * wrapper.
     */
    override fun toCookingInstructions(action: AddCookingInstructionAction?): InstructionsDataWrapper? = action?.let { InstructionsDataWrapper() }
}
