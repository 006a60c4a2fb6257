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

/** A dine bottom sheet showing [data]; its button's action goes to [listener], then the sheet closes. */
class DineBottomSheet(val data: ZDineBottomSheetData, val listener: Listener?) : BottomSheetDialogFragment() {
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
}
