package com.zomato.android.zcommons.genericForm

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.answerOnMain
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The base of the generic form pages: the loaded form is shown, and its page-load action posted. */
open class BaseGenericFormActivity : AppCompatActivity() {

    /** The loaded form page. */
    val formResponseLD get() = getFormViewModel()!!.formResponseLD

    class GenericFormViewModel : ViewModel() {
        /** The loaded form page. */
        val formResponseLD = MutableLiveData<GenericFormResponse?>()
        val dismissPageLiveData = MutableLiveData<Boolean>()
        val pageLoadActionLiveData = MutableLiveData<ActionItemData>()

        /** Extra query params sent when the form loads again. */
        val params = HashMap<String, String?>()

        /** Loads the form again (with [params]). */
        fun refreshForm() = onFormEvent()

        /** The form page on the app's network client. */
        interface GenericFormService {
            @retrofit2.http.GET("generic_form")
            fun getForm(@retrofit2.http.QueryMap params: Map<String, String>): retrofit2.Call<GenericFormResponse>
        }

        /** Loads the form (at start, and on a form event from elsewhere, the app's bus) with [params]. */
        fun onFormEvent() = com.library.zomato.commonskit.CommonsServiceLocator.createService(GenericFormService::class.java)
            .getForm(params.filterValues { it != null }.mapValues { it.value!! }).answerOnMain { formResponseLD.value = it }
    }

    /** The form being shown. */
    var formData: Any? = null
        private set

    fun getFormViewModel(): GenericFormViewModel? = ViewModelProvider(this).get(GenericFormViewModel::class.java)

    open fun setFormData(data: Any?) {
        formData = data
    }

    companion object {
        /** The app's bus key of form events. */
        const val FORM_EVENT = "generic_form_event"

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

    /** Form events on the app's bus ([FORM_EVENT]) load the form again. */
    private val formEventObserver = com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 23)

    /** The page's back button. */
    fun createBackButton(): android.view.View =
        android.widget.ImageView(this).apply { setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@BaseGenericFormActivity, 16)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        formResponseLD.observe(this, ObserverDispatcher(this, 21))
        if (savedInstanceState == null) getFormViewModel()?.onFormEvent()
        com.zomato.commons.events.EventBus.register(FORM_EVENT, formEventObserver)
    }

    override fun onDestroy() {
        com.zomato.commons.events.EventBus.unregister(FORM_EVENT, formEventObserver)
        super.onDestroy()
    }
}
