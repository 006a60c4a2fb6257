package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.application.zomato.login.AnimatorUpdateHandler
import com.library.zomato.ordering.nitro.menu.MenuButton

/** The restaurant menu. */
class MenuFragment : Fragment() {

    /** The last interaction another screen asked for. */
    var lastUiInteraction: UiInteractionsForMenuFab? = null
        private set

    fun onUiInteraction(interaction: UiInteractionsForMenuFab) {
        lastUiInteraction = interaction
    }

    /** The menu view that slides across its constraint layout. */
    var menuAnimatedView: View? = null

    fun getAnimatedView(): View? = menuAnimatedView

    /** Slides the animated view to [bias] of the row. */
    fun animateAnimatedView(bias: Float): ValueAnimator? {
        val params = menuAnimatedView?.layoutParams as? ConstraintLayout.LayoutParams ?: return null
        return ValueAnimator.ofFloat(params.horizontalBias, bias).apply {
            addUpdateListener(AnimatorUpdateHandler(this@MenuFragment, 2))
            start()
        }
    }

    /** The menu button the user last tapped. */
    var lastMenuButton: MenuButton? = null
        private set

    companion object {
        @JvmStatic
        fun onMenuButtonClicked(fragment: MenuFragment, button: MenuButton) {
            fragment.lastMenuButton = button
        }
    }
}
