package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** A restaurant page's content: an app bar with the menu's tabs, or a collapsing toolbar when there are none. */
class RestaurantFragment : Fragment() {
    var appBarLayout: View? = null
    var collapsingToolbarLayout: View? = null
    var tabSnippetView: BaseTabSnippetView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val appBar = FrameLayout(inflater.context)
        val tabs = BaseTabSnippetView(inflater.context)
        appBar.addView(tabs)
        root.addView(appBar)
        collapsingToolbarLayout = FrameLayout(inflater.context).also { root.addView(it) }
        appBarLayout = appBar
        tabSnippetView = tabs
        return root
    }
}
