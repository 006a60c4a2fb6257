package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The home's bottom tab bar: one [TabItemView] per tab in [tabContainer]. */
class BottomNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The fonts of a selected and an unselected tab. */
    class FontConfig(private val selectedFont: TextSizeData? = null, private val unselectedFont: TextSizeData? = null) {
        fun getSelectedFont(): TextSizeData? = selectedFont
        fun getUnselectedFont(): TextSizeData? = unselectedFont
    }

    var fontConfig: FontConfig? = null
    val tabContainer = LinearLayout(context).also { addView(it) }

    /** The bar under the selected tab. */
    val indicator = BottomNavigationBarIndicator(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro), android.view.Gravity.BOTTOM))
    }

    /** Shows [tabs], one item each. */
    fun setTabs(tabs: List<Tab>) {
        tabContainer.removeAllViews()
        indicator.tabCount = tabs.size
        tabs.forEach { tabContainer.addView(TabItemView(context, this, it)) }
    }

    /** One tab: its badge shows the tab's own badge text, when it has one. */
    class TabItemView(context: Context, val navigationBar: BottomNavigationBar, val itemData: Tab) : FrameLayout(context) {
        val badgeText = ZTextView(context).also { addView(it) }

        init {
            if (itemData.badge?.text.isNullOrEmpty()) {
                badgeText.visibility = View.GONE
            } else {
                AtomicViewUtils.setZTextData(badgeText, ZTextData.create(type = 33, textData = itemData.badge))
            }
        }
    }
}
