package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/** An accordion whose body opens and closes; a state asked for before layout is applied by a posted task. */
class AccordionType12Snippet(context: Context) : LinearLayout(context) {
    val bodyView = LinearLayout(context)
    var isExpanded = false

    fun expand(expanded: Boolean) {
        isExpanded = expanded
        post(androidx.camera.core.TargetRunnable(this, 18))
    }

    init {
        orientation = VERTICAL
        addView(bodyView)
    }

    companion object {
        /** Shows the body when expanded, hides it otherwise. */
        @JvmStatic
        fun handlePostedUpdate(snippet: AccordionType12Snippet) {
            snippet.bodyView.visibility = if (snippet.isExpanded) View.VISIBLE else View.GONE
        }
    }
}
