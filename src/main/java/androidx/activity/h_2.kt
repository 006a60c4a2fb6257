package androidx.activity

import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * The app's posted header task (a merged runnable of the app, kept under this package by its
 * shrinker); kind 18 runs once the search toolbar is laid out: the collapsed header background
 * takes the toolbar's height; kind 4 closes the feeding-india donation sheet.
 */
class h_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment).dismissLD.value = true
            18 -> {
                val fragment = target as SearchV14Fragment
                val toolbar = fragment.toolbar ?: return
                fragment.collapsedHeaderBg?.let { it.minimumHeight = toolbar.height }
            }
        }
    }
}
