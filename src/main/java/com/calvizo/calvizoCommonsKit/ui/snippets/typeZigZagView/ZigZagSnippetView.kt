/*
 * Renders a ZigZagData row by inflating its bound layout into this LinearLayout and passing the
 * data's background colour on to the layout's top view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ZigzagSnippetBinding
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

class ZigZagSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr), SnippetDataBinder<ZigZagData> {

    // Inflates R.layout.qd_calvizo_zigzag_snippet and attaches it to this view
    val binding: ZigzagSnippetBinding =
        ZigzagSnippetBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * Null data or a null bgColor changes nothing, so a reused view keeps whatever colour it last
     * received.
     */
    override fun setData(data: ZigZagData?) {
        data?.let {
            it.bgColor?.let { binding.topView.setZigzagBackgroundColor(it) }
        }
    }
}
