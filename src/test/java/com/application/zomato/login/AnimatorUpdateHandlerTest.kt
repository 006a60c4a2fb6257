/*
 * Starts five animations across the login screen, a showcase activity, an overflow indicator,
 * aerobar data and a menu fragment. It then advances the paused main looper by two seconds once
 * and checks that each animation landed on its target. Every animation begins before that one
 * shared idle, so only end values are compared, never mid-way frames.
 */
package com.application.zomato.login

import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimatorUpdateHandlerTest {

    @Test
    fun eachAnimationEndsAtItsTargetValue() {
        val login = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        val contentTop = login.resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_loose)
        login.viewBinding.phoneInput.requestFocus()
        // Two seconds of looper time let the phone-focus padding change settle, so the zero read
        // next is an end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, login.viewBinding.contentContainer.paddingTop)
        login.viewBinding.emailInput.editText!!.requestFocus()
        val showcase = Robolectric.buildActivity(ShowcaseActivity::class.java).setup().get()
        val indicator = ViewPager2OverflowIndicator(login)
        indicator.animateOffsetTo(30)
        val bar = AeroBarData("12")
        bar.animateProgressTo(70)
        val menu = MenuFragment()
        // ConstraintLayout params are required because the last check casts them to read
        // horizontalBias.
        menu.menuAnimatedView = View(login).apply { layoutParams = ConstraintLayout.LayoutParams(10, 10) }
        menu.animateAnimatedView(0.2f)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(contentTop, login.viewBinding.contentContainer.paddingTop)
        // Delta 0f demands a scale of exactly 1f, while the bias check below allows 1e-6 for float
        // rounding.
        assertEquals(1f, showcase.animatedView!!.scaleX, 0f)
        assertEquals(30, indicator.animatedOffset)
        assertEquals(70, bar.currentProgress)
        assertEquals(0.2f, (menu.getAnimatedView()!!.layoutParams as ConstraintLayout.LayoutParams).horizontalBias, 1e-6f)
    }
}
