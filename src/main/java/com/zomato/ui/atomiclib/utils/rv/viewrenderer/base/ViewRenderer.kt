package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A renderer of one model type whose rows are [VH] holders. */
abstract class ViewRenderer<T : UniversalRvData, VH : RecyclerView.ViewHolder>(type: Class<T>, spanCount: Int = 1) : BaseViewRenderer<T>(type, spanCount)
