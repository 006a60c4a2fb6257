/*
 * Builds a vertical column with the close button on top, then one OOSTabView per title found in
 * the arguments. Each tab view is also kept in tabs so it can be reached after creation. The close
 * button's taps go to IndexedClickListener with this sheet and index 6.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.activities.IndexedClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet of alternatives to an unavailable product, a tab per kind of alternative (argument [KEY_TABS]); its cross closes it. */
class AlternativesBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, so it must not be read before the view exists.
     */
    lateinit var closeButton: View

    /** The sheet's tabs; a tap picks one. */
    val tabs = ArrayList<OOSTabView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        closeButton = ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(IndexedClickListener(this@AlternativesBottomSheet, 6)) }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(closeButton)
            // With no arguments or no title list, the sheet shows only the close button.
            arguments?.getStringArrayList(KEY_TABS)?.forEach { title ->
                addView(OOSTabView(context).also {
                    it.text = title
                    // Tabs are added in the same order as the titles, so a tab's index in tabs
                    // matches its title's index.
                    tabs.add(it)
                })
            }
        }
    }

    companion object {
        /**
         * The value under this key must be a string array list; CartFragment fills it from the
         * action's "tabs" array.
         */
        const val KEY_TABS = "tabs"
    }
}
