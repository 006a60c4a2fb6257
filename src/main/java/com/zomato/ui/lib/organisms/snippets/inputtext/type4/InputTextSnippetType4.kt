/*
 * Lays out an EditText above a horizontal RecyclerView rail in a vertical LinearLayout. The host
 * binds text and the editable flag through setData and gives the rail its adapter separately
 * through setRvAdapter. It can call isSameData before binding to skip rebinding when nothing
 * changed.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A text input with a rail of info items below it. */
class InputTextSnippetType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Hears of text typed into the input. */
    interface Interaction

    val editText = EditText(context)
    val railView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
    var interaction: Interaction? = null
        private set
    var currentData: InputTextDataType4? = null
        private set

    init {
        orientation = VERTICAL
        addView(editText)
        addView(railView)
    }

    /**
     * Uses the data class's equals, so the same text and the same editable flag count as equal,
     * and two nulls match as well.
     */
    fun isSameData(data: InputTextDataType4?): Boolean = data == currentData

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setRvAdapter(adapter: RecyclerView.Adapter<*>) {
        railView.adapter = adapter
    }

    fun setData(data: InputTextDataType4?) {
        currentData = data
        editText.setText(data?.text)
        // Null data or a null editable flag leaves the field enabled; only an explicit false
        // disables it.
        editText.isEnabled = data?.isEditable() != false
    }
}
