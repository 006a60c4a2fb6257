/*
 * Declares how snippet responses and instruction actions map to recycler rows and instruction
 * data; only the implementing class supplies the logic. InstructionListDefaults.buildWithDefaults
 * forwards its ten list arguments to buildInstructionList. It fills the other three with an empty
 * filterKeys map, a null typesOrder and a null venueData.
 */
package com.zomato.crystal.util

import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionV2Action
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddDeliveryInstructionAction
import com.zomato.ui.lib.snippets.SnippetResponseData

interface InstructionDataMapper {

    /**
     * Takes the response together with the current row list, which may be null, and returns a new
     * list of rows.
     */
    fun extractInstructions(responseData: SnippetResponseData, items: ArrayList<UniversalRvData>?): ArrayList<UniversalRvData>

    /**
     * A null action is allowed, and the result may be null.
     */
    fun toSpecialInstructions(action: AddCookingInstructionV2Action?): SpecialInstructionsV2Data?

    fun buildInstructionList(
        savedItems: List<UniversalRvData>,
        currentIds: HashSet<String>,
        listener: LocationSearchAdapter?,
        extraData: LinkedHashMap<String, Any>?,
        useOrderPacID: Boolean?,
        pacId: String?,
        shouldAnalytics: Boolean?,
        rvType: RVType,
        returnOnChange: Boolean,
        filterKeys: Map<String, Unit>,
        typesOrder: List<String>?,
        categoryId: String?,
        venueData: Map<String, Any?>?,
    ): ArrayList<UniversalRvData?>

    fun toDeliveryInstructions(action: AddDeliveryInstructionAction?): InstructionsDataWrapper?

    fun toCookingInstructions(action: AddCookingInstructionAction?): InstructionsDataWrapper?

    object InstructionListDefaults {
        // Returns the mapper's list typed as a read-only List; its entries may still be null.
        fun buildWithDefaults(
            mapper: InstructionDataMapper,
            savedItems: List<UniversalRvData>,
            currentIds: HashSet<String>,
            listener: LocationSearchAdapter?,
            extraData: LinkedHashMap<String, Any>?,
            useOrderPacID: Boolean?,
            pacId: String?,
            shouldAnalytics: Boolean?,
            rvType: RVType,
            returnOnChange: Boolean,
            categoryId: String?,
        ): List<UniversalRvData?> {
            // A new LinkedHashMap is created on each call, so filterKeys is never shared between
            // calls.
            return mapper.buildInstructionList(
                savedItems,
                currentIds,
                listener,
                extraData,
                useOrderPacID,
                pacId,
                shouldAnalytics,
                rvType,
                returnOnChange,
                LinkedHashMap(),
                null,
                categoryId,
                null,
            )
        }
    }
}
