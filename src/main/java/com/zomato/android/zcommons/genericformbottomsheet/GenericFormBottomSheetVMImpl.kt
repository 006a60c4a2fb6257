package com.zomato.android.zcommons.genericformbottomsheet

import androidx.camera.core.u
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

/** The generic form bottom sheet's view model: the form shown now. */
class GenericFormBottomSheetVMImpl : ViewModel() {

    /** The form shown now. */
    var getBottomSheetData: GenericFormBottomSheetData? = null
        private set
    val bottomSheetContentLiveData = MutableLiveData<GenericFormBottomSheetData?>()

    private var formCall: retrofit2.Call<GenericFormBottomSheetData>? = null

    /** True while the form is being loaded or submitted; rows are not rebound meanwhile. */
    val loadingLiveData = MutableLiveData(false)

    fun isLoading(): Boolean = loadingLiveData.value == true

    /** A horizontal choice can't change while the form loads. */
    fun isSelectionLocked(): Boolean = isLoading()

    /** The sheet header's back click: goes back to the form this one was opened from. */
    val headerBackClickListener: ViewClickListener = u(this, 2)

    /** Shows [data]'s items again in the form shown now, without loading it. */
    fun refreshBottomSheetItems(data: GenericFormBottomSheetData?) {
        bottomSheetContentLiveData.value = data
    }

    /** The form endpoint: a form's request is the path it loads from. */
    interface FormService {
        @retrofit2.http.GET
        fun fetchForm(@retrofit2.http.Url url: String): retrofit2.Call<GenericFormBottomSheetData>
    }

    /** Shows [data]; a form with a request (its apiData, a path) is then loaded from the app's API and shown. */
    fun loadBottomSheetContent(data: GenericFormBottomSheetData?) {
        formCall?.let { it.cancel(); formCall = null; loadingLiveData.value = false }
        getBottomSheetData = data
        bottomSheetContentLiveData.value = data
        val url = data?.getApiData() as? String ?: return
        val call = try {
            com.library.zomato.commonskit.CommonsServiceLocator.createService(FormService::class.java).fetchForm(url)
        } catch (e: IllegalStateException) {
            return
        }
        loadingLiveData.value = true
        formCall = call
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        call.enqueue(object : retrofit2.Callback<GenericFormBottomSheetData> {
            override fun onResponse(call: retrofit2.Call<GenericFormBottomSheetData>, response: retrofit2.Response<GenericFormBottomSheetData>) {
                handler.post {
                    if (call.isCanceled) return@post
                    formCall = null
                    loadingLiveData.value = false
                    response.body()?.takeIf { response.isSuccessful }?.let { bottomSheetContentLiveData.value = it }
                }
            }

            override fun onFailure(call: retrofit2.Call<GenericFormBottomSheetData>, t: Throwable) {
                handler.post {
                    if (call.isCanceled) return@post
                    formCall = null
                    loadingLiveData.value = false
                }
            }
        })
    }

    companion object {
        /** Shows the parent form again, when the form shown now has one. */
        @JvmStatic
        fun handleClick(viewModel: GenericFormBottomSheetVMImpl) {
            viewModel.getBottomSheetData?.parentData?.let { viewModel.loadBottomSheetContent(it) }
        }
    }
}
