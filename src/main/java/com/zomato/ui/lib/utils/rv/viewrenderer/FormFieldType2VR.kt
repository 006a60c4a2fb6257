package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH

/** The form field row's (type 2) renderer, and the partial rebinds it takes. */
class FormFieldType2VR : BaseViewRenderer<FormFieldDataType2>(FormFieldDataType2::class.java) {
    sealed class Payloads {
        /** Shows the field's state again (its input and error), with [shouldUpdate]. */
        class UpdateState(val shouldUpdate: Boolean) : Payloads()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ZFormFieldType2VH(ZInputType3VH(parent.context))

    override fun bindView(item: FormFieldDataType2, holder: RecyclerView.ViewHolder) = (holder as ZFormFieldType2VH).bind(item)
}
