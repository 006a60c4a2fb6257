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
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * The quick-delivery order page's generic bottom sheet: it shows the [Content] of its argument [KEY_CONTENT] (its header, whose
 * right button closes the sheet, its rows, the text over its actions and its bottom button).
 */
class GenericBottomSheet : DialogFragment(), com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippetView.Interaction {
    /** What the sheet is opened with. */
    class Content(
        @com.google.gson.annotations.SerializedName("header") val header: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @com.google.gson.annotations.SerializedName("actions_text") val actionsText: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @com.google.gson.annotations.SerializedName("bottom_button") val bottomButton: ButtonData? = null,
        @com.google.gson.annotations.SerializedName("items") val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
    ) : java.io.Serializable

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
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))
    val itemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?>()

    /** The text over the sheet's actions. */
    val actionsTextLD = MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData>()

    /** The bottom button's content; null hides it. */
    val bottomButtonLD = MutableLiveData<ButtonData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippetView(context).also {
            it.interaction = this
            it.data = content?.header
        })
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
        if (savedInstanceState == null || itemsLD.value == null && actionsTextLD.value == null && bottomButtonLD.value == null) {
            bottomButtonLD.value = content?.bottomButton
            itemsLD.value = content?.items
            content?.actionsText?.let { actionsTextLD.value = com.zomato.ui.atomiclib.data.text.ZTextData.create(0, it) }
        }
    }

    private val content: Content?
        get() = arguments?.getSerializable(KEY_CONTENT) as? Content

    /** The header's right button closes the sheet. */
    override fun onRightButtonClicked(data: Any?) = dismiss()

    fun hideBottomButton2() {
        binding.bottomButton2.root.visibility = View.GONE
    }

    /** Carries out an action of one of the sheet's buttons. */
    fun onClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, context)
    }

    companion object {
        const val TYPE_WITH_TOP_MARGIN = "type_with_top_margin"
        const val KEY_CONTENT = "content"
        /** The action type that opens the sheet, its data the sheet's [Content]. */
        const val ACTION_TYPE = "generic_bottom_sheet"

        /** Opens the sheet of an [ACTION_TYPE] action's [data] (as the server sent it). */
        @JvmStatic
        fun show(manager: androidx.fragment.app.FragmentManager, data: Any?) = GenericBottomSheet().apply {
            val gson = com.zomato.ui.lib.snippets.ServedTypes.gson
            arguments = Bundle().apply { putSerializable(KEY_CONTENT, gson.fromJson(gson.toJsonTree(data), Content::class.java)) }
        }.show(manager, "GenericBottomSheet")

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
