/*
 * A frame with a left icon at the start and a right icon aligned to the end; init wires a click
 * listener to the toolbar and to each icon. interaction and toolbarData are plain fields that
 * callers set, as TriviaQuizFragment does with toolbarData.
 */
package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.loginConsent.ClickDispatcher

/** The trivia game's toolbar; its right icon goes to [interaction]. */
class TriviaToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onRightIconClicked(view: android.view.View, icon: Any?)
        /**
         * The empty default means implementers only have to handle right-icon clicks.
         */
        fun onLeftIconClicked(view: android.view.View, icon: Any?) {}
    }

    data class ToolbarData(val rightIconArray: List<Any?>? = null, val leftIconArray: List<Any?>? = null)

    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    val leftIcon = android.widget.TextView(context).also { addView(it, -2, -2) }

    /** The third right icon (index 2 of the right icons). */
    val thirdRightIcon = android.widget.TextView(context).also { addView(it, LayoutParams(-2, -2, android.view.Gravity.END)) }

    var interaction: Interaction? = null
    var toolbarData: ToolbarData? = null

    init {
        // A click on either icon is consumed by that icon's own listener, so it never reaches this
        // toolbar-wide listener.
        setOnClickListener(ClickDispatcher(this, 20))
        leftIcon.setOnClickListener(GenericFormClickListener(this, 26))
        thirdRightIcon.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 22))
    }
}
