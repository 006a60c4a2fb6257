package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A dine bottom sheet showing [data] (kept in its arguments, so a restored sheet shows it again); its button's action
 * goes to [listener], then the sheet closes. The listener is not kept: a restored sheet's button only closes it.
 */
class DineBottomSheet() : BottomSheetDialogFragment() {
    constructor(data: ZDineBottomSheetData, listener: Listener?) : this() {
        arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        this.listener = listener
    }

    val data: ZDineBottomSheetData
        get() = arguments?.getSerializable(ARG_DATA) as ZDineBottomSheetData
    var listener: Listener? = null
        private set

    interface Listener {
        fun onDineBottomSheetButtonClicked(clickAction: ActionItemData?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, data.title) })
            addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, data.subtitle) })
            addView(ZButton(context).also { button ->
                button.setButtonData(data.button)
                button.setOnClickListener {
                    listener?.onDineBottomSheetButtonClicked(data.button?.clickAction)
                    dismiss()
                }
            })
        }

    companion object {
        const val ARG_DATA = "dine_bottom_sheet_data"
    }
}
