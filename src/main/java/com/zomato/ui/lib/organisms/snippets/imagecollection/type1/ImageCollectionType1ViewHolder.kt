/*
 * Holds one image collection card and wires its click handlers once, at construction. The whole
 * item view gets a MultiActionClickListener. When the layout has a left_container view, that view
 * gets an ImageCollectionType1ClickListener. Both listeners are given this holder, whose public
 * data and listener fields carry the card's state.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/** An image collection card; a tap runs the action of its second bottom image. */
class ImageCollectionType1ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?)
    }

    /**
     * The right side nests deeper than the left: Data, RightContainer, BottomContainer, then
     * Container.
     */
    data class Data(val rightContainerData: RightContainer? = null, val leftContainerData: LeftContainer? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
    data class LeftContainer(val containerData: Container? = null)
    data class RightContainer(val bottomContainerData: BottomContainer? = null)
    data class BottomContainer(val container2Data: Container? = null)
    data class Container(val imageData: ImageData? = null)

    /**
     * Nothing in this class assigns it.
     */
    var data: Data? = null

    init {
        itemView.setOnClickListener(MultiActionClickListener(this, 29))
        itemView.findViewById<View>(com.application.zomato.R.id.left_container)
            ?.setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.IMAGE_COLLECTION_TYPE1_CLICK_TYPE))
    }
}
