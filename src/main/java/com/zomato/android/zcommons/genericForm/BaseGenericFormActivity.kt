package com.zomato.android.zcommons.genericForm

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.asQuery
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.answerOrNullOnMain
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The base of the generic form pages: the form is loaded and shown, and its page-load action posted. */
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

        /** Set when the page is to load its form again. */
        val reloadLD = MutableLiveData<Unit>()

        /** Loads the form again (with [params]). */
        fun refreshForm() = onFormEvent()

        /** A form event came from elsewhere (the app's bus): the page loads its form again. */
        fun onFormEvent() {
            reloadLD.value = Unit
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
        android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@BaseGenericFormActivity, 16)) }

    /** The form page's endpoint: the screen's extras and the view model's params are its query. */
    interface FormService {
        @retrofit2.http.GET("generic_form")
        fun getForm(@retrofit2.http.QueryMap query: Map<String, String>): retrofit2.Call<GenericFormResponse>
    }

    /** Loads the form from the app's API into [formResponseLD]. */
    fun loadForm() {
        val query = HashMap(intent.extras.asQuery())
        getFormViewModel()?.params?.forEach { (key, value) -> value?.let { query[key] = it } }
        com.library.zomato.commonskit.CommonsServiceLocator.createService(FormService::class.java).getForm(query)
            .answerOrNullOnMain { it?.let { formResponseLD.value = it } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        formResponseLD.observe(this, ObserverDispatcher(this, 21))
        com.zomato.commons.events.EventBus.register(FORM_EVENT, formEventObserver)
        getFormViewModel()?.reloadLD?.observe(this) { loadForm() }
        if (savedInstanceState == null) loadForm()
    }

    override fun onDestroy() {
        com.zomato.commons.events.EventBus.unregister(FORM_EVENT, formEventObserver)
        super.onDestroy()
    }
}
