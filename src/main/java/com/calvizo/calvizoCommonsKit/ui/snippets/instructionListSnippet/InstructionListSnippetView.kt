/*
 * Lays out a title, an info icon, a bottom button and a hidden instructions text, in that child
 * order. The icon toggles the instructions between visible and gone. setData fills the texts from
 * InstructionListData and, only when the bottom button has a click action, installs that button's
 * listener through setBottomButtonAction. The title's listener is given this view at construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A payment's instruction list with an info icon; a tap on the title taps the icon. Its bottom button's action goes
 * to [listener].
 */
class InstructionListSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val listener: Listener? = null) : LinearLayout(context, attrs) {

    interface Listener {
        fun onInstructionListingBottomButtonClicked(action: ActionItemData)
    }

    /** The snippet's views. */
    class Binding(val title: ZTextView, val instructionIcon: ZIconFontTextView)

    val binding = Binding(ZTextView(context).also { addView(it) }, ZIconFontTextView(context).also { addView(it) })

    val bottomButton = TextView(context).also { addView(it) }

    /** The instructions, shown or hidden by the info icon. */
    val instructionsView = TextView(context).also {
        // Starts hidden, so the first icon tap shows it.
        it.visibility = GONE
        addView(it)
    }

    /** The instruction list: its title, the instructions and its bottom button. */
    class InstructionListData(
        @com.google.gson.annotations.SerializedName("title") val title: String? = null,
        @com.google.gson.annotations.SerializedName("instructions") val instructions: List<String>? = null,
        @com.google.gson.annotations.SerializedName("bottom_button") val bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    ) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, java.io.Serializable

    init {
        binding.title.setOnClickListener(ClickDispatcher(this, 1))
        // Each tap flips between VISIBLE and GONE; any other state, such as INVISIBLE, counts as
        // not visible, so a tap shows it.
        binding.instructionIcon.setOnClickListener { instructionsView.visibility = if (instructionsView.visibility == VISIBLE) GONE else VISIBLE }
    }

    fun setData(data: InstructionListData?) {
        binding.title.text = data?.title
        // One instruction per line: ["Pay", "Wait"] becomes "Pay\nWait". Null data or a null list
        // gives an empty text.
        instructionsView.text = data?.instructions.orEmpty().joinToString("\n")
        bottomButton.text = data?.bottomButton?.text
        // Without a click action no listener is set, so any listener from an earlier setData is
        // kept.
        data?.bottomButton?.clickAction?.let { setBottomButtonAction(it) }
    }

    fun setBottomButtonAction(action: ActionItemData) {
        bottomButton.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(3, this, action))
    }
}
