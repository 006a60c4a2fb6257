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
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.answerOnMain
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.AddressTagWithText
import com.zomato.library.locations.address.v2.rv.AddressTagWithTextVH
import com.zomato.library.locations.address.v2.rv.AddressRvViewHolder
import com.zomato.library.locations.address.snippets.locationheadertype1.LocationHeaderType1Snippet
import com.zomato.library.locations.address.snippets.locationsnippetinputtype2.LocationSnippetInputType2Snippet
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1ViewHolder
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View
import com.zomato.library.locations.address.v2.rv.AddressTagsSnippet
import com.zomato.library.locations.address.v2.rv.LocationItemDecoration
import com.zomato.library.locations.address.v2.viewmodels.ImageTextSnippetBinder
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.library.locations.search.ui.LocationSearchModel

/** The save-address panel: the address form for the picked place. */
class SaveAddressFragment : BaseLocationFragment(), ImageTextSnippetBinder.AddressFieldListener {
    /** The panel's views: its root, the scrolling form and the bottom bar with the save button. */
    class Binding(val rootLayout: android.view.ViewGroup, val scrollContainer: android.view.View, val bottomContainer: android.view.View, val loadingView: android.view.View)

    lateinit var binding: Binding
    val locationsLD = androidx.lifecycle.MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

    /** The form's rows: the name typed for the address's tag is an [AddressTagWithTextVH]. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(listOf(
        com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR(),
        object : BaseViewRenderer<AddressTagWithText>(AddressTagWithText::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = AddressTagWithTextVH(EditText(parent.context), this@SaveAddressFragment)

            override fun bindView(item: AddressTagWithText, holder: RecyclerView.ViewHolder) {
                (holder as? AddressTagWithTextVH)?.setData(item)
            }
        },
        // A form field: its text field follows the form's enabled state.
        object : BaseViewRenderer<AddressField>(AddressField::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                AddressRvViewHolder(FrameLayout(parent.context)).apply { observeEnabledState(viewLifecycleOwner, viewmodel.tagsEnabled) }

            /** The field's right button (the place's "Change") opens the location search, to pick the place again. */
            override fun bindView(item: AddressField, holder: RecyclerView.ViewHolder) {
                (holder as AddressRvViewHolder).setRightButton(item.rightButton?.let { data ->
                    com.zomato.ui.atomiclib.atom.ZButton(holder.itemView.context).apply {
                        setButtonData(data)
                        setOnClickListener { openLocationSearchLD.value = com.zomato.android.locationkit.utils.StarterConfigUtils.fromBundle(arguments) }
                    }
                })
            }
        },
        object : BaseViewRenderer<LocationHeaderType1Snippet.Data>(LocationHeaderType1Snippet.Data::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(LocationHeaderType1Snippet(parent.context)) {}
            override fun bindView(item: LocationHeaderType1Snippet.Data, holder: RecyclerView.ViewHolder) {
                (holder.itemView as LocationHeaderType1Snippet).currentData = item
            }
        },
        // An input with a right button, whose action the app carries out.
        object : BaseViewRenderer<LocationSnippetInputType2Snippet.Data>(LocationSnippetInputType2Snippet.Data::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
                LocationSnippetInputType2Snippet(parent.context, interaction = object : LocationSnippetInputType2Snippet.Interaction {
                    override fun onLocationSnippetInputType2Action(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData) =
                        com.library.zomato.ordering.utils.ActionItemResolver.resolve(clickAction, activity)
                })
            ) {}
            override fun bindView(item: LocationSnippetInputType2Snippet.Data, holder: RecyclerView.ViewHolder) {
                (holder.itemView as LocationSnippetInputType2Snippet).currentData = item
            }
        },
        // Saved-location snippets and a text field: the action of their right icon or button the app carries out.
        object : BaseViewRenderer<LocationSnippetType1ViewHolder.Data>(LocationSnippetType1ViewHolder.Data::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LocationSnippetType1ViewHolder(FrameLayout(parent.context), object : LocationSnippetType1ViewHolder.Listener {
                override fun onLocationSnippetType1RightIconClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData) =
                    com.library.zomato.ordering.utils.ActionItemResolver.resolve(clickAction, activity)
                override fun onLocationSnippetType1ContainerClicked(data: LocationSnippetType1ViewHolder.Data?) {}
            })
            override fun bindView(item: LocationSnippetType1ViewHolder.Data, holder: RecyclerView.ViewHolder) {
                (holder as LocationSnippetType1ViewHolder).data = item
            }
        },
        object : BaseViewRenderer<LocationSnippetType2View.Data>(LocationSnippetType2View.Data::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(LocationSnippetType2View(parent.context).apply {
                interaction = object : LocationSnippetType2View.Interaction {
                    override fun onLocationSnippetType2RightIconClicked(data: Any?) =
                        com.library.zomato.ordering.utils.ActionItemResolver.resolve((data as? LocationSnippetType2View.Data)?.clickAction, activity)
                }
            }) {}
            override fun bindView(item: LocationSnippetType2View.Data, holder: RecyclerView.ViewHolder) {
                (holder.itemView as LocationSnippetType2View).snippetData = item
            }
        },
        object : BaseViewRenderer<LocationTextFieldView.Data>(LocationTextFieldView.Data::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(LocationTextFieldView(parent.context).apply {
                viewModel = LocationTextFieldView.FieldViewModel(object : LocationTextFieldView.Interaction {
                    override fun onRightButtonClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?) =
                        com.library.zomato.ordering.utils.ActionItemResolver.resolve(clickAction, activity)
                })
            }) {}
            override fun bindView(item: LocationTextFieldView.Data, holder: RecyclerView.ViewHolder) {
                (holder.itemView as LocationTextFieldView).setRightButton(item.rightButton)
            }
        },
    ))

    /** The form's tag row. */
    var tagsSnippet: AddressTagsSnippet? = null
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

        /** The tags the address can be saved as ("other" is the default, named by the user), and the one picked. */
        val selectedTag = MutableLiveData<AddressTag?>()
        val tagsEnabled = MutableLiveData(true)
        val tagField = AddressTagField(listOf(AddressTag("home"), AddressTag("work"), AddressTag("other", true)), selectedTag, tagsEnabled)

        /** The form's rows: the section with the field for the tag's name. */
        val formRows = listOf(AddressField(1, rightButton = com.zomato.ui.atomiclib.data.button.ButtonData("Change")), AddressTagWithText(AddressField(2, "TagName", "Save as")), AddressField(3))

        /** The form's rows with the server's rows after them, once they have loaded. */
        var loadedRows: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null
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
        ImageView(inflater.context).also { it.setImageResource(R.drawable.placeholder_close); root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 28))
        val scroll = android.widget.ScrollView(inflater.context).also { root.addView(it) }
        val bottom = FrameLayout(inflater.context).also { root.addView(it) }
        val loading = android.widget.ProgressBar(inflater.context).also { root.addView(it) }
        binding = Binding(root, scroll, bottom, loading)
        val form = android.widget.LinearLayout(inflater.context).apply { orientation = android.widget.LinearLayout.VERTICAL }
        scroll.addView(form)
        tagsSnippet = AddressTagsSnippet(inflater.context).also { form.addView(it) }
        form.addView(androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            adapter = this@SaveAddressFragment.adapter
            addItemDecoration(LocationItemDecoration(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
        })
        // The form's cancel closes the panel, as its close icon does.
        root.addView(android.widget.TextView(inflater.context).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this@SaveAddressFragment, 27)) })
        return root
    }

    /** The typed tag name is the address's text. */
    override fun onAddressFieldTextChanged(identifier: String?, text: String, fieldText: String?) {
        viewmodel.textLiveData().value = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rowUpdatedLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 27))
        openLocationSearchLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 26))
        viewmodel.leadIdLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 22))
        viewmodel.fieldStateLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 29))
        tagsSnippet?.setData(viewmodel.tagField, viewLifecycleOwner)
        // The panel lays itself out again as the sheet's keyboard comes and goes.
        (activity as? Host)?.getViewModel()?.keyboardState?.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 22))
        // The form's rows replace the loader once they are there.
        locationsLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 24))
        locationsLD.value = viewmodel.loadedRows ?: viewmodel.formRows.filterIsInstance<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>()
        if (viewmodel.loadedRows == null) loadForm()
    }

    /** The panel's form as the server sends it: the lead id of the address being saved, its rows after the panel's own, and the field whose state shows again. */
    class SaveAddressForm(
        @com.google.gson.annotations.SerializedName("lead_id") val leadId: String? = null,
        val results: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
        @com.google.gson.annotations.SerializedName("field_state") val fieldState: String? = null,
    )

    /** The form on the app's network client, for the sheet's session. */
    interface SaveAddressService {
        @retrofit2.http.GET("address/save_form")
        fun getForm(@retrofit2.http.Query("session_id") sessionId: String?): retrofit2.Call<SaveAddressForm>
    }

    /** Loads the form: its lead id, its rows and the field whose state shows again. */
    fun loadForm() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(SaveAddressService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
        .getForm(com.zomato.android.locationkit.utils.StarterConfigUtils.fromBundle(arguments).sessionId).answerOnMain { form ->
            if (!shouldUpdate()) return@answerOnMain
            viewmodel.leadIdLD.value = form.leadId
            form.results?.let {
                viewmodel.loadedRows = viewmodel.formRows.filterIsInstance<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>() + it
                locationsLD.value = viewmodel.loadedRows
            }
            viewmodel.fieldStateLD.value = form.fieldState
        }

    companion object
}
