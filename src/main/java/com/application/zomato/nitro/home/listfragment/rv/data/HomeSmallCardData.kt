package com.application.zomato.nitro.home.listfragment.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The small header card of a list: title, subtitle, a count and an image; a tap runs [clickAction]. */
class HomeSmallCardData(
    val title: String?,
    val subtitle: String?,
    val count: Int,
    val imageUrl: String?,
    val clickAction: ActionItemData?,
    val bgColor: ColorData?,
) : UniversalRvData
