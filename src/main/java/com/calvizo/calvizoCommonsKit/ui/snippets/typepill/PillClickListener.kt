package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.view.View
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer

/** A tap on a pill-like button; [kind] picks the screen [target] is and what [data] holds. */
class PillClickListener(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The status page's bottom button: its action goes to the page's view model.
            else -> {
                val fragment = target as ZPayDiningStatusFragment
                val container = data as ZPayDiningStatusPageBottomContainer?
                fragment.viewModel?.handleClickAction(container?.button?.clickAction, null)
            }
        }
    }
}
