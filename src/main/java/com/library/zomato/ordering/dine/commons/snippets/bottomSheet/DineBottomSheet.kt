package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A dining bottom sheet showing [data]; its button is reported to [listener], then the sheet closes. */
class DineBottomSheet(val data: ZDineBottomSheetData, val listener: Listener?) : BottomSheetDialogFragment() {

    /** Hears the sheet's button. */
    interface Listener {
        fun onBottomSheetButtonClicked(buttonData: ButtonData?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).also { AtomicViewUtils.setText(it, data.title) })
            addView(ZTextView(context).also { AtomicViewUtils.setText(it, data.subtitle) })
            addView(ZButton(context).apply {
                setButtonData(data.button)
                setOnClickListener {
                    listener?.onBottomSheetButtonClicked(data.button)
                    dismiss()
                }
            })
        }
    }
}
