package com.daldelia.quickdelivery.ui.screens.alternatives.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.activities.IndexedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet of alternatives to an unavailable product; its cross closes it. */
class AlternativesBottomSheet : BottomSheetDialogFragment() {

    lateinit var closeButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        closeButton = ImageView(inflater.context).apply { setOnClickListener(IndexedClickListener(this@AlternativesBottomSheet, 6)) }
        return closeButton
    }
}
