package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/** A payment's instruction list with an info icon; a tap on the title taps the icon. */
class InstructionListSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The snippet's views. */
    class Binding(val title: ZTextView, val instructionIcon: ZIconFontTextView)

    val binding = Binding(ZTextView(context).also { addView(it) }, ZIconFontTextView(context).also { addView(it) })

    init {
        binding.title.setOnClickListener(ClickDispatcher(this, 1))
    }
}
