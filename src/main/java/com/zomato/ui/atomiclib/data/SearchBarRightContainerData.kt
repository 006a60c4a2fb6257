package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The right part of a search bar: an image and the action a tap on it carries out. */
class SearchBarRightContainerData(
    val rightImage: ImageData? = null,
    val clickAction: ActionItemData? = null,
) : Serializable
