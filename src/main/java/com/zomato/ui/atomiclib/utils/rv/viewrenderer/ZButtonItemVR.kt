/*
 * Renders a ZButtonItemRendererData row as a bare ZButton inside a BaseViewHolder, whose binder
 * copies the item's button data and enabled state onto the button each time
 * BaseViewRenderer.bindView calls setData.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Shows a button row: the button's data, enabled unless its item says otherwise. */
class ZButtonItemVR : BaseViewRenderer<ZButtonItemRendererData>(ZButtonItemRendererData::class.java) {

    /** Rebinds a row after its enabled state changed. */
    data class EnabledStatePayload(val isEnabled: Boolean)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * Each holder gets a new button built in code, with no layout inflated.
         */
        val button = ZButton(parent.context)
        return BaseViewHolder(button, object : SnippetDataBinder<ZButtonItemRendererData> {
            override fun setData(data: ZButtonItemRendererData?) {
                button.setButtonData(data?.zButtonItemData?.buttonData)
                // Null data or a missing enabledState leaves the button enabled, so a recycled row
                // that was disabled turns enabled again.
                button.isEnabled = data?.zButtonItemData?.enabledState ?: true
            }
        })
    }
}
