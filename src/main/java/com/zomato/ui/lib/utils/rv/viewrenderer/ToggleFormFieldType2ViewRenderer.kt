package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH

/** The generic form's toggle field rows' renderer, and the partial rebinds it takes. */
class ToggleFormFieldType2ViewRenderer : BaseViewRenderer<FormFieldDataType2>(FormFieldDataType2::class.java) {
    sealed class Payload {
        /** Shows [errorText] under the input field [inputFieldId]. */
        class ErrorState(val errorText: String?, val inputFieldId: String?) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ZFormFieldType2VH(ZInputType3VH(parent.context))

    override fun bindView(item: FormFieldDataType2, holder: RecyclerView.ViewHolder) = (holder as ZFormFieldType2VH).bind(item)
}
