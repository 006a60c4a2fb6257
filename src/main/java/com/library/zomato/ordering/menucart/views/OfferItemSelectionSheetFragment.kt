/*
 * Builds the offer item sheet's whole view as one close image, whose tap goes to a shared click
 * listener along with this fragment.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.activities.IndexedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that picks an offer's item; its cross closes it. */
class OfferItemSelectionSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var closeButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        closeButton = ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(IndexedClickListener(this@OfferItemSelectionSheetFragment, 13)) }
        // The close image is the root view, so the sheet shows nothing else.
        return closeButton
    }
}
