package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A dropdown: a tap on its header opens its options. */
class DropdownSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val header = View(context)
    val options = LinearLayout(context).apply { visibility = GONE }
    /** The options' search field. */
    val searchView = DropdownView(context).also { options.addView(it) }

    /** The dropdown's chosen values. */
    class Data(val selectedValues: List<String>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    fun setData(data: Data?) {
        chipsContainer?.removeAllViews()
        data?.selectedValues?.forEach { addChip(it) }
        refreshDropdown()
    }

    /** The chosen values, one chip each; a tap on a chip removes it. */
    val chipsContainer: LinearLayout? = LinearLayout(context).apply { visibility = GONE }

    fun addChip(text: String) {
        val chip = android.widget.TextView(context).apply { this.text = text }
        chip.setOnClickListener(com.application.zomato.login.MultiClickListener(15, this, chip))
        chipsContainer?.addView(chip)
        refreshDropdown()
    }

    /** The chips row shows only while it holds chips. */
    fun refreshDropdown() {
        chipsContainer?.visibility = if ((chipsContainer?.childCount ?: 0) > 0) VISIBLE else GONE
    }

    init {
        orientation = VERTICAL
        addView(header)
        addView(options)
        addView(chipsContainer)
        header.setOnClickListener(ButtonClickListener(this, 2))
    }

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        options.visibility = if (expanded) VISIBLE else GONE
        if (expanded) searchView.open()
    }
}
