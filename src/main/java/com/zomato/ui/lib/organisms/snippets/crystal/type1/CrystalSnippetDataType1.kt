/*
 * Holds a left image, title and tap action for an order page row, and answers whether click
 * tracking is off.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An order page snippet: a left image and a title. */
class CrystalSnippetDataType1(
    val leftImage: ImageData? = null,
    val title: TextData? = null,
    val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    val isTrackingDisabled: Boolean? = null,
) : UniversalRvData, Serializable {
    /**
     * Returns true only when isTrackingDisabled is exactly true; null and false both give false.
     */
    fun disableClickTracking(): Boolean = isTrackingDisabled == true
}
