package com.library.zomato.ordering.review

import androidx.lifecycle.ViewModel
import com.application.zomato.app.answerOrNullOnMain
import com.application.zomato.app.loadInto
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.commons.network.Resource

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment

/** The rating form sheet; once the rating is submitted it closes, or tells why it could not. */
class RatingFormBottomSheet : DialogFragment() {

    /** A tap on the form's photos: the photo picker opens with them. */
    val photoClickLD = MutableLiveData<com.zomato.reviewsFeed.feedback.data.PhotoClickEventData?>()

    /** Each submit's result: whether it succeeded, and the message to show. */
    val submitResultLD = MutableLiveData<Pair<Boolean, String?>>()

    /** The form's state: the form shown and the loading of its content. */
    class RatingFormViewModel : ViewModel() {
        val formDataLD = MutableLiveData<GenericFormBottomSheetData>()
        val loadStateLD = MutableLiveData<Resource<GenericFormBottomSheetData>>()

        /** The form's content on the app's network client (the path is ours), asked for with the form's request. */
        interface RatingFormService {
            @retrofit2.http.GET("rating_form")
            fun getForm(@retrofit2.http.Query("api_data") apiData: String?): retrofit2.Call<GenericFormBottomSheetData>

            /** Submits the form: the API call of its bottom button's action. */
            @retrofit2.http.POST
            fun submit(@retrofit2.http.Url url: String, @retrofit2.http.Body body: okhttp3.RequestBody): retrofit2.Call<com.zomato.ui.atomiclib.data.action.ApiCallActionResponse>
        }

        /** The form's content is fetched with the form's request. */
        fun loadBottomSheetContent(data: GenericFormBottomSheetData) =
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(RatingFormService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getForm(data.getApiData()?.toString()).loadInto(loadStateLD)

        /** The form's rows are shown again from [data]. */
        fun refreshBottomSheetItems(data: GenericFormBottomSheetData) {
            formDataLD.value = data
        }
    }

    val viewModel: RatingFormViewModel?
        get() = if (isAdded) ViewModelProvider(this).get(RatingFormViewModel::class.java) else null

    private var contentContainer: FrameLayout? = null

    fun contentContainer(): ViewGroup = contentContainer!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { contentContainer = it }

    companion object {
        /** A message is shown as a toast; a successful submit closes the sheet. */
        @JvmStatic
        fun handleSubmitResult(sheet: RatingFormBottomSheet, result: Pair<*, *>) {
            val context = sheet.context ?: return
            (result.second as? String)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            if (result.first == true) sheet.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        submitResultLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 18))
        // The loaded form's bottom button submits it; the call's answer is the submit's result.
        viewModel?.loadStateLD?.observe(viewLifecycleOwner) { state -> state.data?.bottomButton?.let { button ->
            contentContainer().addView(com.zomato.ui.atomiclib.atom.ZButton(view.context).apply { setButtonData(button); setOnClickListener { submit(button) } })
        } }
        photoClickLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 16))
        com.zomato.commons.events.EventBus.register(com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetEvent, formEventObserver)
        // Opened with a request (its link's api_data), the form loads from it, as a form event carrying one does.
        arguments?.getString("api_data")?.let { if (savedInstanceState == null) formEventObserver.onChanged(com.zomato.commons.events.BusEvent(com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetEvent, GenericFormBottomSheetData(apiData = it))) }
    }

    fun submit(button: com.zomato.ui.atomiclib.data.button.ButtonData) {
        val call = button.clickAction?.actionData as? com.zomato.ui.atomiclib.data.action.ApiCallActionData ?: return
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(RatingFormViewModel.RatingFormService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .submit(call.url.orEmpty(), okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), call.postBody ?: "{}"))
            .answerOrNullOnMain { submitResultLD.value = Pair(it?.status == "success", it?.message) }
    }

    /** Hears the form events while the view is up. */
    private val formEventObserver = androidx.camera.camera2.internal.i0(this, 18)

    override fun onDestroyView() {
        com.zomato.commons.events.EventBus.unregister(com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetEvent, formEventObserver)
        super.onDestroyView()
    }
}
