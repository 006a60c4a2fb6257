package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchModel

/** The save-address panel: the address form for the picked place. */
class SaveAddressFragment : BaseLocationFragment() {
    /** The panel's views: its root, the scrolling form and the bottom bar with the save button. */
    class Binding(val rootLayout: android.view.ViewGroup, val scrollContainer: android.view.View, val bottomContainer: android.view.View, val loadingView: android.view.View)

    lateinit var binding: Binding
    val locationsLD = androidx.lifecycle.MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

    /** The form's rows. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(listOf(com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR()))
    val formListingRecyclerView: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter?
        get() = adapter

    /** A form row whose content changed. */
    /** Asks for the location search (to pick the address's place), with its config. */
    val openLocationSearchLD = androidx.lifecycle.MutableLiveData<com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig?>()
    val rowUpdatedLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData?>()

    /** The panel's state: the lead id of the address being saved, and its text shown. */
    class SaveAddressViewModel : ViewModel() {
        val leadIdLD = MutableLiveData<String?>()
        /** The id of a form field whose state (input, error) is to be shown again. */
        val fieldStateLD = MutableLiveData<String?>()
        private val text = MutableLiveData<String?>()

        fun textLiveData(): MutableLiveData<String?> = text
    }

    val viewmodel: SaveAddressViewModel
        get() = ViewModelProvider(this).get(SaveAddressViewModel::class.java)

    /** The panel takes updates only while it is added and has its views. */
    fun shouldUpdate(): Boolean = isAdded && view != null
    /** Whether the keyboard is up, as last reported. */
    var isKeyboardOpen = false
    /** Runs the panel's delayed layout steps. */
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Whether the panel fills the screen (argument "is_full_screen"). */
    fun isFullScreen(): Boolean = arguments?.getBoolean("is_full_screen") == true

    /** Lays the panel out again for the keyboard's state. */
    fun updateLayout() {
        binding.rootLayout.requestLayout()
    }

    /** The sheet hosting the panel. */
    interface Host {
        fun getViewModel(): LocationSearchModel
    }

    /** Hears the panel's close. */
    interface Communicator {
        fun onCloseClicked()

        /** Opens the location search with [config]. */
        fun openLocationSearch(config: com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig)
    }

    /** The host, when it listens to the panel. */
    val communicator: Communicator
        get() = (parentFragment as? Communicator) ?: activity as Communicator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        ImageView(inflater.context).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 28))
        val scroll = android.widget.ScrollView(inflater.context).also { root.addView(it) }
        val bottom = FrameLayout(inflater.context).also { root.addView(it) }
        val loading = android.widget.ProgressBar(inflater.context).also { root.addView(it) }
        binding = Binding(root, scroll, bottom, loading)
        scroll.addView(androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            adapter = this@SaveAddressFragment.adapter
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rowUpdatedLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 27))
        openLocationSearchLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 26))
        viewmodel.leadIdLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 22))
        viewmodel.fieldStateLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 29))
    }

    companion object
}
