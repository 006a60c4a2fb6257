package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.video.q
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState

/** A server-driven form in a bottom sheet: its snippets in a list, changed by the form's actions. */
open class GenericFormBottomSheet : BottomSheetDialogFragment() {

    var adapter: UniversalAdapter? = UniversalAdapter(listOf(com.zomato.ui.lib.utils.rv.viewrenderer.ToggleFormFieldType2ViewRenderer()))

    @get:JvmName("sheetViewModel")
    val viewModel: GenericFormBottomSheetVMImpl
        get() = getViewModel()

    fun getViewModel(): GenericFormBottomSheetVMImpl =
        ViewModelProvider(this).get(GenericFormBottomSheetVMImpl::class.java)

    /** The form shown, and its header as it loads. */
    var formData: GenericFormBottomSheetData? = null
    val headerLD = androidx.lifecycle.MutableLiveData<GenericFormBottomSheetData.Header?>()

    /** The header: its back button and title block. */
    lateinit var header: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var titleSubtitleContainer: android.widget.LinearLayout
    lateinit var title: com.zomato.ui.atomiclib.atom.ZTextView
    lateinit var subtitle: com.zomato.ui.atomiclib.atom.ZTextView
    lateinit var backButton: android.widget.TextView

    /** The form's bottom button, bound from the form shown. */
    lateinit var bottomButton: com.zomato.ui.atomiclib.atom.ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val headerBinding = com.zomato.android.zcommons.databinding.HeaderBinding.bind(inflater.inflate(com.application.zomato.R.layout.header, container, false))
        header = headerBinding.containerLayout
        title = headerBinding.titleView
        backButton = header.findViewById(com.application.zomato.R.id.backButton)
        subtitle = header.findViewById(com.application.zomato.R.id.subtitle)
        titleSubtitleContainer = header.findViewById(com.application.zomato.R.id.titleSubtitleContainer)
        val separator = View(context).apply { id = com.application.zomato.R.id.nitro_seperator_seperator }
        val list = RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        return android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(header)
            addView(separator)
            addView(list)
            addView(com.zomato.ui.atomiclib.atom.ZButton(context).also { bottomButton = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 23))
        backButton.setOnClickListener(viewModel.headerBackClickListener)
        com.zomato.commons.events.EventBus.register(GenericFormBottomSheetEvent, formEventObserver)
        viewModel.bottomSheetContentLiveData.observe(viewLifecycleOwner) { form ->
            headerLD.value = form?.header
            adapter?.setData(form?.items.orEmpty())
            val button = form?.bottomButton
            val action = button?.clickAction
            bottomButton.setButtonData(button)
            bottomButton.setOnClickListener(if (button != null && action != null) com.calvizo.calvizoCommonsKit.ui.snippets.type2.Type2ButtonClickListener(button, this, action) else null)
        }
        // The form opened with a request (argument API_DATA) loads from it.
        arguments?.getString(API_DATA)?.let { if (savedInstanceState == null) viewModel.loadBottomSheetContent(GenericFormBottomSheetData(apiData = it)) }
    }

    /** Hears the form events while the view is up. */
    private val formEventObserver = com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 18)

    override fun onDestroyView() {
        com.zomato.commons.events.EventBus.unregister(GenericFormBottomSheetEvent, formEventObserver)
        super.onDestroyView()
    }

    /** Runs a form action; "update_snippet" rebinds the snippet with the action's id. */
    fun handleActionItem(actionItemData: ActionItemData?, isSecondary: Boolean) {
        if (actionItemData?.actionType != "update_snippet") return
        // A served action's data arrives untyped and is read as an UpdateSnippetActionData.
        val data = actionItemData.actionData.let { it as? UpdateSnippetActionData ?: com.google.gson.Gson().run { fromJson(toJsonTree(it), UpdateSnippetActionData::class.java) } } ?: return
        val position = adapter?.items?.indexOfFirst { (it as? RvIdentifiable)?.id == data.id } ?: return
        if (position != -1) {
            view?.post(q(this, 2, position, data))
        }
    }

    /** A horizontal row's choice moved from [deselected] to [selected]: the row scrolls to it and both items are rebound. */
    fun onHorizontalItemSelected(selected: Int, deselected: Int) {
        val selectedPosition = kotlin.jvm.internal.Ref.IntRef().apply { element = selected }
        val deSelectedPosition = kotlin.jvm.internal.Ref.IntRef().apply { element = deselected }
        view?.post(androidx.camera.camera2.internal.SwitchRunnable(this, 7, selectedPosition, deSelectedPosition))
    }

    /** A toggle field's error, shown on its row at [position] unless the form is loading. */
    fun showToggleFieldError(position: Int, errorState: ToggleFormFieldType2ErrorState?) {
        view?.post(androidx.camera.camera2.internal.compat.t(this, 5, position, errorState))
    }

    companion object {
        /** The argument holding the form's request (the path it loads from). */
        const val API_DATA = "api_data"

        /** Runs the action of a form button's click. */
        @JvmStatic
        fun handleClickAction(sheet: GenericFormBottomSheet, actionItemData: ActionItemData?) {
            sheet.handleActionItem(actionItemData, false)
        }
    }
}
