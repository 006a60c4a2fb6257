package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.data.MiniCartConfig
import com.library.zomato.ordering.menucart.utils.MiniCartConfigHelper
import com.zomato.ui.atomiclib.atom.MaxHeightRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The floating menu button: its label and action, and the checkout button under the menu with its mini cart
 * (a header that opens or closes the list of the cart's rows).
 */
open class MenuButton @JvmOverloads constructor(
    context: Context,
    val text: String? = null,
    val clickAction: ActionItemData? = null,
) : LinearLayout(context) {
    /** Whether the button's menu is open, and where the last hide came from. */
    var isMenuOpen = false
    var hideSource: String? = null
        private set

    fun hideMenu(source: String? = null) {
        isMenuOpen = false
        hideSource = source
    }

    /** Hears the mini cart open and close. */
    interface Communicator {
        fun onMiniCartToggled(isExpanded: Boolean)
    }

    var communicator: Communicator? = null
    var miniCartConfig: MiniCartConfig? = null
    var miniCartHelper: MiniCartConfigHelper? = null
    var miniCartAdapter: UniversalAdapter? = null

    /** The mini cart is set up once it has its adapter. */
    val isMiniCartInitialized: Boolean
        get() = miniCartAdapter != null

    val miniCartHeaderView: TextView? = TextView(context)
    val miniCartRecyclerView: MaxHeightRecyclerView? = MaxHeightRecyclerView(context).apply { visibility = View.GONE }
    val checkoutButton = TextView(context)
    val miniCartMaxHeight: Int
        get() = (miniCartHelper?.getVisibleItems() ?: 3) * resources.getDimensionPixelSize(com.application.zomato.R.dimen.size_64)

    val isMiniCartExpanded: Boolean
        get() = miniCartRecyclerView?.visibility == View.VISIBLE

    /** The checkout type the button was last laid out for. */
    var checkoutType: String? = null
        private set

    init {
        orientation = VERTICAL
        addView(miniCartHeaderView)
        addView(miniCartRecyclerView)
        addView(checkoutButton)
    }

    /** Lays the button out for [checkoutType]; the mini cart header shows only once the mini cart is set up. */
    fun setupViews(checkoutType: String?) {
        this.checkoutType = checkoutType
        miniCartHeaderView?.visibility = if (isMiniCartInitialized) View.VISIBLE else View.GONE
    }

    /** The mini cart header shows how many rows the mini cart holds. */
    fun updateMiniCartViews() {
        miniCartHeaderView?.text = (miniCartAdapter?.itemCount ?: 0).toString()
    }

    /** Opens the mini cart's list, or closes it. */
    fun toggleMiniCart() {
        miniCartRecyclerView?.visibility = if (isMiniCartExpanded) View.GONE else View.VISIBLE
        communicator?.onMiniCartToggled(isMiniCartExpanded)
    }

    /** [listener] hears taps on the whole button (outside the checkout button). */
    fun setRootViewListener(listener: OnClickListener?) = setOnClickListener(listener)

    fun setCheckoutClickListener(listener: OnClickListener?) = checkoutButton.setOnClickListener(listener)

    fun setCheckoutText(text: String?) {
        checkoutButton.text = text
    }
}
