package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.camera2.internal.w
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/**
 * A row of tabs (type 5). Once laid out, the tabs share the row ([TabLayout.MODE_FIXED]) when the
 * last one fits on the screen, else keep their own widths ([TabLayout.MODE_SCROLLABLE]).
 */
open class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseTabSnippetView(context, attrs, defStyleAttr) {

    var tabMode = TabLayout.MODE_FIXED
        private set

    override fun setData(data: BaseTabSnippet?) {
        super.setData(data)
        getChildAt(childCount - 1)?.let { post(w(10, it, this)) }
    }

    fun setTabMode(mode: Int) {
        tabMode = mode
        for (i in 0 until childCount) {
            getChildAt(i).layoutParams = if (mode == TabLayout.MODE_FIXED) {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
