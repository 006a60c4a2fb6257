package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import android.widget.TextView

/** The floating gold toggle drawn in [toggleLayout]: its label, and its state that taps change. */
class GoldToggleFab(val toggleLayout: View) {

    var isChecked = false
        private set

    fun attachGoldToggleFAB(data: ToggleData, clickListener: View.OnClickListener) {
        toggleLayout.visibility = View.VISIBLE
        (toggleLayout as? TextView)?.text = data.title?.text
        setChecked(data.isSelected == true)
        toggleLayout.setOnClickListener(clickListener)
    }

    fun setChecked(checked: Boolean) {
        isChecked = checked
        toggleLayout.isSelected = checked
    }
}
