package com.zomato.android.zcommons.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.app.answerOrNullOnMain
import com.application.zomato.app.asQuery
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A server-described bottom sheet, loaded from the app's API; its bottom buttons sit side by side in [bottomButtonsContainer]. */
open class BaseGenericBottomSheet : BottomSheetDialogFragment() {
    var bottomButtonsContainer: LinearLayout? = null

    /** The text under the sheet's bottom buttons. */
    val bottomText1: com.zomato.ui.atomiclib.atom.ZTextView by lazy { com.zomato.ui.atomiclib.atom.ZTextView(requireContext()) }

    /** The sheet's bottom text, as sent. */
    val bottomTextLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData>()

    /** The sheet's single bottom button, as sent. */
    val bottomButtonLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.button.ButtonData?>()

    /** The sheet's bottom buttons laid side by side, as sent. */
    val horizontalBottomButtonsLD = androidx.lifecycle.MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        horizontalBottomButtonsLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 19))
        bottomTextLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 24))
        bottomButtonLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 24))
        view.post(androidx.camera.core.i1(this, 11))
        if (bottomTextLD.value == null && bottomButtonLD.value == null && horizontalBottomButtonsLD.value == null) com.library.zomato.commonskit.CommonsServiceLocator.createService(SheetService::class.java)
            .getSheet(arguments.asQuery()).answerOrNullOnMain { sheet ->
                sheet?.bottomText?.let { bottomTextLD.value = com.zomato.ui.atomiclib.data.text.ZTextData.create(textData = it) }
                sheet?.bottomButton?.let { bottomButtonLD.value = it }
                sheet?.horizontalBottomButtons?.let { horizontalBottomButtonsLD.value = it }
            }
    }

    /** The sheet's endpoint: its arguments (its link's query) are the query. */
    interface SheetService {
        @retrofit2.http.GET("generic_sheet")
        fun getSheet(@retrofit2.http.QueryMap query: Map<String, String>): retrofit2.Call<GenericBottomSheetData>
    }

    /** Makes the sheet peek at the full height of its content. */
    fun updateSheetHeight() {
        val content = view ?: return
        (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.peekHeight = content.height
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(inflater.context).also { bottomButtonsContainer = it })
            addView(bottomText1)
        }

    companion object {
        /** Shows [data] as the sheet's one bottom button, across the row; null hides the row. */
        @JvmStatic
        fun handleButtonData(sheet: BaseGenericBottomSheet, data: com.zomato.ui.atomiclib.data.button.ButtonData?) {
            val row = sheet.bottomButtonsContainer ?: return
            row.removeAllViews()
            row.visibility = if (data == null) View.GONE else View.VISIBLE
            data ?: return
            row.addView(ZButton(row.context).apply { setButtonData(data) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }

        /** Lays out the sheet's bottom buttons side by side; null or none hides the row. */
        @JvmStatic
        fun onHorizontalBottomButtons(sheet: BaseGenericBottomSheet, data: GenericBottomSheetData.HorizontalBottomButtons?) {
            val row = sheet.bottomButtonsContainer ?: return
            row.removeAllViews()
            val buttons = data?.buttons.orEmpty()
            row.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
            buttons.forEach { buttonData ->
                row.addView(ZButton(row.context).apply { setButtonData(buttonData) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }
}
