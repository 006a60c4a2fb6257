package androidx.emoji2.text

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/**
 * A task posted by the app: kind 5 ends a story card's loading animation, showing [c] (the story's
 * status) on the card [a] and refreshing the home list [d].
 */
class e_2(val a: Any?, val b: Int, val c: Any?, val d: Any?) : Runnable {
    override fun run() {
        val snippetData = a as V2ImageTextSnippetDataType17
        snippetData.progressiveImageData?.loadingState = c as ProgressiveImageView.Status?
        (d as HomeListFragment).refreshList()
    }
}
