package com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R

/**
 * A text shown collapsed to [collapsedLines] lines; its expand_collapse button (a child in the layout) shows
 * the whole text and collapses it again.
 */
class CalvizoExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var collapsedLines = 2
    var isCollapsed = true
        private set
    private var textView: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView = findViewById(R.id.expandable_text)
        textView?.maxLines = collapsedLines
        findViewById<ImageButton>(R.id.expand_collapse)?.setOnClickListener {
            isCollapsed = !isCollapsed
            textView?.maxLines = if (isCollapsed) collapsedLines else Int.MAX_VALUE
        }
    }

    fun setText(text: CharSequence?) {
        textView?.text = text
    }

    fun getText(): CharSequence? = textView?.text
}
