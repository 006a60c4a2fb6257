package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R

/** The page shown in place of a list that has nothing to show. */
class NoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val loader = ProgressBar(context).also { addView(it) }
    private val errorText = TextView(context).also { addView(it) }

    /** Shows the view with its loader. */
    fun showLoadingState() {
        visibility = VISIBLE
        loader.visibility = VISIBLE
        errorText.visibility = GONE
    }

    /** Shows the view with the error message, in [context]'s language. */
    fun setErrorState(context: Context) {
        visibility = VISIBLE
        loader.visibility = GONE
        errorText.visibility = VISIBLE
        errorText.text = context.getString(R.string.data_kit_error_try_again)
    }

    companion object {
        @JvmStatic
        fun setVisible(view: NoContentView?, visible: Boolean) {
            view?.visibility = if (visible) VISIBLE else GONE
        }
    }
}
