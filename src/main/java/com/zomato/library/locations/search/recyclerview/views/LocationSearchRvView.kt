package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** A location row of the search list: shows its location's title; tapping it hands its item to [interaction]. */
class LocationSearchRvView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), ItemBinder {

    interface Interaction {
        fun onLocationItemClicked(data: LocationItemData)
    }

    var interaction: Interaction? = null

    /** Hears which location was tapped. */
    fun interface LocationClickListener {
        fun onLocationClicked(item: LocationItemData?)
    }

    var locationClickListener: LocationClickListener? = null
    var itemClickListener: com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks.Interaction? = null
    var locationItemData: LocationItemData? = null
    val title = ZTextView(context).also { addView(it) }

    /** Opens the address's options menu (one item per action of the address). */
    val optionsIcon = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); it.visibility = View.GONE; addView(it) }

    /** Picks the row's location. */
    val selectIcon = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_select); addView(it) }

    /** The pin after the title: picks the row's location and tells the item listener. */
    val pinIcon = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_select); addView(it) }

    init {
        setOnClickListener(GenericFormClickListener(this, ROW_CLICK))
    }

    /** The search list's row: a tap on a row with an item goes to [onClick]. */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        onClick: (View) -> Unit,
        searchListener: LocationSearchAdapter.LocationSearchListener?,
        interactionListener: LocationSearchAdapter.LocationSearchListener2?,
        isAlternateTheme: Boolean,
    ) : this(context, attrs) {
        interaction = object : Interaction {
            override fun onLocationItemClicked(data: LocationItemData) = onClick(this@LocationSearchRvView)
        }
        locationClickListener = LocationClickListener { item -> item?.let { interactionListener?.onLocationClicked(it) } }
        selectIcon.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 23))
    }

    override fun setItem(item: Any?) {
        locationItemData = item as? LocationItemData
        title.text = locationItemData?.location?.displayTitle
        optionsIcon.visibility = if (locationItemData?.actionsList.isNullOrEmpty()) View.GONE else View.VISIBLE
        optionsIcon.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(11, context, this))
        pinIcon.setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(10, locationItemData, this))
    }

    companion object {
        /** The generic form listener's kind for a location row (its last branch). */
        const val ROW_CLICK = 29
    }
}
