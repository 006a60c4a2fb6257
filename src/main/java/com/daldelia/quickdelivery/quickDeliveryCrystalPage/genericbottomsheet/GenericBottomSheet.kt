package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataObserver
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The quick-delivery order page's generic bottom sheet. */
class GenericBottomSheet : DialogFragment() {
    /** A button's views: its root. */
    class ButtonBinding(val root: View)

    /** The sheet's views: its two bottom buttons and the text of its actions. */
    class Binding(val root: View, val bottomButton: ButtonBinding, val bottomButton2: ButtonBinding, val tvActions: android.widget.TextView? = null)

    /** How the sheet is set up: whether it has a second button. */
    class SheetConfig(val bottomButton2Exists: Boolean? = null)

    /** What the sheet shows: its [type] ([TYPE_WITH_TOP_MARGIN] puts a margin over the bottom button). */
    class SheetData(val type: String? = null)

    lateinit var binding: Binding
    var sheetConfig: SheetConfig? = null
    var sheetData: SheetData? = null

    /** The sheet's rows. */
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter()
    val itemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?>()

    /** The text over the sheet's actions. */
    val actionsTextLD = MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData>()

    /** The bottom button's content; null hides it. */
    val bottomButtonLD = MutableLiveData<ButtonData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(androidx.recyclerview.widget.RecyclerView(context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = this@GenericBottomSheet.adapter
        })
        val button = LinearLayout(context).apply { addView(ZButton(context)) }
        val button2 = LinearLayout(context).apply { addView(ZButton(context)) }
        root.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(button2, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val actionsText = android.widget.TextView(context)
        root.addView(actionsText)
        binding = Binding(root, ButtonBinding(button), ButtonBinding(button2), actionsText)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButtonLD.observe(viewLifecycleOwner, LiveDataObserver(this, 4))
        actionsTextLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 7))
        itemsLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 6))
    }

    fun hideBottomButton2() {
        binding.bottomButton2.root.visibility = View.GONE
    }

    /** Carries out an action of one of the sheet's buttons. */
    fun onClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, context)
    }

    companion object {
        const val TYPE_WITH_TOP_MARGIN = "type_with_top_margin"

        /** The sheet shows [items] (none: empty). */
        @JvmStatic
        fun onItemsChanged(sheet: GenericBottomSheet, items: List<*>?) {
            sheet.adapter.setItems(items.orEmpty().filterIsInstance<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>())
        }

        /** Shows [buttonData] on the button inside [root], and the root itself. */
        @JvmStatic
        fun applyButtonData(root: ViewGroup?, buttonData: ButtonData?) {
            root ?: return
            root.visibility = View.VISIBLE
            (root.getChildAt(0) as? ZButton)?.setButtonData(buttonData)
        }
    }
}
