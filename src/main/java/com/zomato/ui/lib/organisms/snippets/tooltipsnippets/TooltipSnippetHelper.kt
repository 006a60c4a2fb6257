/*
 * Builds one RadioButton per item, adds it to the given group and gives it a
 * DispatchingClickListener that holds this helper and the item. onRadioButtonClicked records the
 * item, checks the view and only then tells the listener, so the listener already sees
 * selectedItem set.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems

/** Builds a tooltip's radio choices; the tapped one becomes the selection and is handed to the [Listener]. */
class TooltipSnippetHelper(val listener: Listener?) {

    interface Listener {
        fun onRadioButtonSelected(item: RadioButtonItems)
    }

    var selectedItem: RadioButtonItems? = null

    fun addRadioButton(group: RadioGroup, item: RadioButtonItems): RadioButton {
        val button = RadioButton(group.context).apply { text = item.text }
        button.setOnClickListener(DispatchingClickListener(17, this, item))
        group.addView(button)
        return button
    }

    companion object {
        @JvmStatic
        fun onRadioButtonClicked(helper: TooltipSnippetHelper, item: RadioButtonItems, view: View?) {
            helper.selectedItem = item
            (view as? CompoundButton)?.isChecked = true
            helper.listener?.onRadioButtonSelected(item)
        }
    }
}
