package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The sheet where a Pro activation code is typed and applied: the apply button's action, or the
 * sheet's own fetch of the code's response, with a loader and an error line.
 */
class ProActivationCodeBottomSheet : BottomSheetDialogFragment(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    /** Fetches the response for a code; the app sets it where the membership service is reached. */
    fun interface ActivationCodeFetcher {
        suspend fun fetch(code: String)
    }

    /** Carries out a click action of the apply button's data. */
    fun interface ActionHandler {
        fun handleClickAction(action: ActionItemData)
    }

    var inputField: TextInputLayout? = null
    var errorView: TextView? = null
    var loaderView: ProgressBar? = null
    var applyButton: ZButton? = null
    var activationCode: String? = null
    /** A code's answer: the action it leads to. */
    class ActivationCodeResponse(val action: ActionItemData? = null)

    interface ActivationCodeService {
        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.POST("pro/activation_code")
        suspend fun apply(@retrofit2.http.Field("code") code: String): ActivationCodeResponse
    }

    /** The code goes to the membership service; the action it answers is carried out. */
    var fetcher: ActivationCodeFetcher? = ActivationCodeFetcher { code ->
        com.library.zomato.commonskit.CommonsServiceLocator.createService(ActivationCodeService::class.java).apply(code).action?.let { handleClickAction(it) }
    }
    var actionHandler: ActionHandler? = ActionHandler { com.library.zomato.ordering.utils.ActionItemResolver.resolve(it, activity) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = arguments?.getSerializable(ARG_DATA) as? ProApplyActivationCodeActionData ?: ProApplyActivationCodeActionData()
        inputField = TextInputLayout(context).apply { addView(EditText(context)) }
        errorView = TextView(context).apply { visibility = View.INVISIBLE }
        loaderView = ProgressBar(context).apply { visibility = View.GONE }
        applyButton = ZButton(context).apply {
            setButtonData(data.button)
            setOnClickListener(DispatchClickListener(0, this@ProActivationCodeBottomSheet, data))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(inputField); addView(errorView); addView(loaderView); addView(applyButton)
        }
    }

    fun handleClickAction(action: ActionItemData) {
        actionHandler?.handleClickAction(action)
    }

    suspend fun fetchActivationCodeResponse(code: String) {
        fetcher?.fetch(code)
        loaderView?.visibility = View.GONE
    }

    /** A failed fetch hides the loader and shows the error's message. */
    fun onActivationCodeError(throwable: Throwable) {
        loaderView?.visibility = View.GONE
        errorView?.text = throwable.message
        errorView?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    companion object {
        const val ARG_DATA = "data"

        fun newInstance(data: ProApplyActivationCodeActionData) =
            ProActivationCodeBottomSheet().apply { arguments = Bundle().apply { putSerializable(ARG_DATA, data) } }
    }
}
