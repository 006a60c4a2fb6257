package com.zomato.android.zcommons.genericForm

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The base of the generic form pages: the loaded form is shown, and its page-load action posted. */
open class BaseGenericFormActivity : AppCompatActivity() {

    /** The loaded form page. */
    val formResponseLD = MutableLiveData<GenericFormResponse?>()

    class GenericFormViewModel : ViewModel() {
        val dismissPageLiveData = MutableLiveData<Boolean>()
        val pageLoadActionLiveData = MutableLiveData<ActionItemData>()

        /** Extra query params sent when the form loads again. */
        val params = HashMap<String, String?>()

        /** Loads the form again (with [params]) through its page-load action. */
        fun refreshForm() = onFormEvent()

        /** A form event came from elsewhere (the app's bus): the page loads again with its load action. */
        fun onFormEvent() {
            pageLoadActionLiveData.value?.let { pageLoadActionLiveData.value = it }
        }
    }

    /** The form being shown. */
    var formData: Any? = null
        private set

    fun getFormViewModel(): GenericFormViewModel? = ViewModelProvider(this).get(GenericFormViewModel::class.java)

    open fun setFormData(data: Any?) {
        formData = data
    }

    companion object {
        /** A form event came from the app's bus: the form's view model handles it. */
        @JvmStatic
        fun onFormEvent(activity: BaseGenericFormActivity) {
            activity.getFormViewModel()?.onFormEvent()
        }

        /** The page's back button. */
        @JvmStatic
        fun handleClick(activity: BaseGenericFormActivity) {
            activity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        formResponseLD.observe(this, ObserverDispatcher(this, 21))
    }
}
