package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** The views of the location search list's rows. */

/** A saved address card (type 4): shows the address title; a tap hands its item to [onClick]. */
class LocationAddressCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val onClick: ((LocationItemData) -> Unit)? = null,
) : ZTextView(context, attrs), ItemBinder {
    var item: LocationItemData? = null

    init {
        setOnClickListener { item?.let { onClick?.invoke(it) } }
    }

    override fun setItem(item: Any?) {
        this.item = item as? LocationItemData
        text = this.item?.location?.displayTitle
    }
}

/** The error row (type 3). */
class LocationErrorView(context: Context) : LinearLayout(context)

/** The image row (type 8). */
class LocationImageView(context: Context) : ImageView(context)

/** The search input row (type 2); its close button calls [onClose]. */
class LocationSearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val onClose: (() -> Unit)? = null,
) : LinearLayout(context, attrs) {
    val closeButton = View(context).also { it.setOnClickListener { onClose?.invoke() }; addView(it) }
}

/** A search result row (type 9); a tap hands the row to [onClick]. */
class LocationSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val isAlternateTheme: Boolean = false,
    val onClick: ((View) -> Unit)? = null,
) : ZTextView(context, attrs) {
    init {
        setOnClickListener { onClick?.invoke(it) }
    }
}
