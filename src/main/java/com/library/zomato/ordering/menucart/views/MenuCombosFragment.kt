/*
 * A bottom sheet for choosing a combo's items, built in code as a vertical stack: done button,
 * close icon, then the list. combosData must be set before the view is created, because
 * onCreateView reads each item's starting count from it; a null combosData leaves tempItemCountMap
 * empty. Both taps go through shared click dispatchers.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.application.zomato.activities.DispatchClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** Picks the items of a combo; done reports each changed count and closes. */
class MenuCombosFragment : BottomSheetDialogFragment() {

    /**
     * Pairs an item's row data with its menu item; either may be null.
     */
    class ItemInfo(val itemData: MenuItemData?, val menuItem: Any?)
    class ItemSection(val itemsInfoData: List<ItemInfo>?)
    /** The combos an "open_combos" action opens. */
    class CombosData(val itemSectionsListData: List<ItemSection>?, val isEditFlow: Boolean? = null, val mediaList: List<Any?>? = null) :
        com.library.zomato.ordering.data.MenuCombosData()

    interface CombosViewModel {
        /**
         * Receives an item's new count along with its count before the step, and whether the combo
         * is being edited.
         */
        fun onItemStepped(item: MenuItemData?, menuItem: Any?, count: Int, previousCount: Int, isEditFlow: Boolean)
    }

    var combosData: CombosData? = null
    var viewModel: CombosViewModel? = null
    /**
     * Assigned only in onCreateView; reading it earlier throws.
     */
    lateinit var doneButton: Button

    /** Each item's count when the screen opened. */
    val tempItemCountMap = HashMap<MenuItemData?, Int>()

    /** The combo's list of items. */
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keys are the MenuItemData objects themselves, so an item listed in two sections keeps a
        // single entry. Each view creation takes a fresh snapshot.
        combosData?.itemSectionsListData?.forEach { section ->
            section.itemsInfoData?.forEach { (it.itemData as? MenuItemData)?.let { item -> tempItemCountMap[item] = item.count } }
        }
        val done = Button(requireContext()).also { doneButton = it; it.setText(com.application.zomato.R.string.done) }
        done.setOnClickListener(DispatchClickListener(this, 13))
        val close = android.widget.ImageView(requireContext()).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close) }
        close.setOnClickListener(com.application.zomato.activities.IndexedClickListener(this, 12))
        recyclerView = androidx.recyclerview.widget.RecyclerView(requireContext())
        return android.widget.LinearLayout(requireContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(done)
            addView(close)
            addView(recyclerView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's height follows the combo's media once the sheet is laid out.
        view.post(androidx.camera.camera2.internal.compat.r(8, this, view))
    }

    /** The cross closes the screen without reporting any count. */
    fun onCloseClicked() {
        closeScreen()
    }

    fun closeScreen() {
        // Allowing state loss lets the sheet close even after the host has saved its state, where
        // dismiss() would throw.
        dismissAllowingStateLoss()
    }
}
