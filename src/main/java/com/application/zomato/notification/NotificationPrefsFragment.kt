package com.application.zomato.notification

import com.zomato.ui.lib.utils.rv.data.TitleRvData

import android.os.Bundle
import com.application.zomato.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.answerOnMain
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.library.zomato.ordering.views.NitroOverlay
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * The notification preferences page; its action button goes to the presenter, its overlay shows while it loads.
 * Its switch turns notifications on or off, which enables the button.
 */
class NotificationPrefsFragment : Fragment(), SwitchHostFragment.ToggleListener {

    /** Whether the action button is enabled: once a setting changed. */
    val buttonEnabledLD = MutableLiveData<Boolean?>()

    /** Whether notifications are to be on, as last toggled. */
    var notificationsEnabled: Boolean? = null

    override fun onToggle(isChecked: Boolean) {
        notificationsEnabled = isChecked
        buttonEnabledLD.value = true
    }

    /** The page's title, as the server names it. */
    val titleLD = MutableLiveData<TitleRvData?>()

    lateinit var toolbarTitle: TextView
    /** The page's action button; enabled once there is something to save. */
    lateinit var button: View

    /** Carries out the page's action. */
    interface Presenter {
        fun onActionClicked()
        fun savePreferences()
    }

    /** The page's action saves the preferences as set: the answer is the page again. */
    var presenter: Presenter? = object : Presenter {
        override fun onActionClicked() = savePreferences()
        override fun savePreferences() = load(service().savePrefs(notificationsEnabled))
    }

    /** The notification settings page: its title and its preference rows. */
    class NotificationPrefsResponse(val title: TitleRvData? = null, val results: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null)

    interface NotificationPrefsService {
        @retrofit2.http.GET("notification_settings")
        fun getPrefs(): retrofit2.Call<NotificationPrefsResponse>

        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.POST("notification_settings")
        fun savePrefs(@retrofit2.http.Field("enabled") enabled: Boolean?): retrofit2.Call<NotificationPrefsResponse>
    }

    private fun service() = com.library.zomato.commonskit.CommonsServiceLocator.createService(NotificationPrefsService::class.java)

    /** Shows the page that [call] answers, under the loading overlay; a failure shows the error overlay. */
    fun load(call: retrofit2.Call<NotificationPrefsResponse>) {
        overlayTypeLD.value = 2
        call.answerOnMain({ overlayTypeLD.value = 1 }) {
            overlayTypeLD.value = 0
            titleLD.value = it.title
            prefsListLD.value = it.results.orEmpty()
        }
    }

    /** Saves the preferences as set on the page. */
    fun savePreferences() {
        presenter?.savePreferences()
    }

    /** The overlay type to show (0 hides it). */
    val overlayTypeLD = MutableLiveData<Int?>()

    /** The preference rows to show. */
    val prefsListLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

    var nitroOverlay: NitroOverlay? = null

    /** The list of preference rows. */
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        toolbarTitle = TextView(inflater.context)
        button = TextView(inflater.context).apply { setOnClickListener(SwitchingClickListener(this@NotificationPrefsFragment, 2)) }
        val text = TextView(inflater.context).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this@NotificationPrefsFragment, 2)) }
        adapter = UniversalAdapter(UiKitRenderers.get(this))
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context); adapter = this@NotificationPrefsFragment.adapter }
        nitroOverlay = NitroOverlay(inflater.context)
        // The page's parts stand one under another, the list taking the rest; the overlay lies over them while it shows.
        root.addView(com.zomato.ui.atomiclib.utils.column(toolbarTitle, button, text, FrameLayout(inflater.context).apply { id = R.id.notification_switch_container }, list, fill = list))
        root.addView(nitroOverlay)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayTypeLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        prefsListLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 2))
        titleLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 5))
        buttonEnabledLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 4))
        load(service().getPrefs())
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.notification_switch_container, SwitchHostFragment()).commitNow()
    }
}
