package com.zomato.cartkit.genericcartV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.c0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR

/**
 * A generic cart: its content is padded to clear the bottom container once that is laid out. Shown as a
 * bottom sheet, the sheet is sized to its header, items and footer.
 */
class GenericCartFragment : BottomSheetDialogFragment() {
    /** The cart's views: its content (header, item list, footer) and the bottom container over it. */
    class Binding(
        val root: FrameLayout,
        val contentContainer: FrameLayout,
        val bottomContainer: FrameLayout,
        val headerContainer: FrameLayout,
        val cartRecyclerView: RecyclerView,
        val footerContainer: FrameLayout,
    )

    var binding: Binding? = null
    var adapter: UniversalAdapter? = UniversalAdapter(listOf(ZButtonItemVR()))
    var defaultPadding = 0
    var defaultBottomPadding = 0
    var extraBottomPadding = 0
    var bottomOffset = 0
    var stepper: com.zomato.ui.atomiclib.molecules.ZStepperV3? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val content = FrameLayout(inflater.context).also { root.addView(it) }
        val bottom = FrameLayout(inflater.context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM)) }
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { content.addView(it) }
        val header = FrameLayout(inflater.context).also { column.addView(it) }
        val list = RecyclerView(inflater.context).also { column.addView(it) }
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        val footer = FrameLayout(inflater.context).also { column.addView(it) }
        // The cart's quantity stepper (its row counts as a tap on it), and the footer's button running the argument "footer_action".
        stepper = com.zomato.ui.atomiclib.molecules.ZStepperV3(inflater.context, object : com.zomato.ui.atomiclib.molecules.ZStepperV3.Listener {
            override fun onStepChanged() {}

            /** A tap on the stepper's row adds one to its count. */
            override fun onStepperClicked() {
                stepper?.let { it.count++ }
            }
        })
        header.addView(android.widget.LinearLayout(inflater.context).apply {
            addView(stepper)
            setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(stepper!!, 5))
        })
        (arguments?.getSerializable(ARG_FOOTER_ACTION) as? com.zomato.ui.atomiclib.data.action.ActionItemData)?.let { action ->
            footer.addView(com.zomato.ui.atomiclib.snippets.ButtonSnippet(inflater.context, interaction = object : com.zomato.ui.atomiclib.snippets.ButtonSnippet.Interaction {
                override fun handleButtonClickInteraction(action: com.zomato.ui.atomiclib.data.action.ActionItemData) = com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
            }).apply { setButtonAction(action) })
        }
        binding = Binding(root, content, bottom, header, list, footer)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(androidx.camera.core.GuardedTaskRunnable(this, 13))
        if (showsDialog) view.post(c0(6, this, view))
    }

    /** Shows the cart's info text; the content is padded to clear it once it is laid out. */
    fun setInfoText(textView: com.zomato.ui.atomiclib.atom.ZTextView, text: CharSequence?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.post(androidx.camera.camera2.internal.DispatchRunnable(10, this, textView))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val ARG_FOOTER_ACTION = "footer_action"
    }
}
