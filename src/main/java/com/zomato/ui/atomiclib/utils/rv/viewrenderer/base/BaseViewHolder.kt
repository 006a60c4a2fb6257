package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/**
 * A row whose [binder] shows the item bound to it.
 */
open class BaseViewHolder<T>(view: View, val binder: SnippetDataBinder<T>?) : RecyclerView.ViewHolder(view)
