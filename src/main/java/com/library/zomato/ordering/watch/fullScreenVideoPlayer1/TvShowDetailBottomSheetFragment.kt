/*
 * Builds the TV show detail sheet's content in code and hands its clicks to a shared listener.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A TV show's details sheet; its cross closes it. */
class TvShowDetailBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The whole sheet is one plain TextView, with no layout inflated. Its clicks go to a
     * SwitchClickListener built with this fragment and the code 17.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this@TvShowDetailBottomSheetFragment, 17)) }
}
