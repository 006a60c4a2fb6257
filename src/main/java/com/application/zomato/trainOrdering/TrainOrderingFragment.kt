/*
 * Builds a train food ordering screen in code: a PNR text field, a submit button, a close icon, a
 * list of rows sent by the server and a page overlay. When onViewCreated runs on a fresh start, or
 * when no page is held yet, it calls the train_ordering endpoint through Retrofit, and loadInto
 * feeds the result into pageLD. Each pageLD update fills the adapter with the page's items, gives
 * the page's button data to the submit button, and republishes overlayLD with an overlay type
 * picked from the load status. handleClickAction stores each action it gets and then resolves it.
 */
package com.application.zomato.trainOrdering

import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.loadInto
import com.zomato.commons.network.Resource
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.application.zomato.activities.DispatchClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** Orders food to a train seat: the PNR is entered and submitted with the button's action. */
class TrainOrderingFragment : Fragment() {

    /** The page overlay to show. */
    val overlayLD = MutableLiveData<NitroOverlayData?>()

    /**
     * Wraps the EditText the PNR is typed into; onCreateView creates it and holds it in
     * pnrInputField.
     */
    class InputField(val inputEditText: EditText)

    /**
     * Pairs a button with a loading flag: showLoader(true) marks it loading and disables it, and
     * showLoader(false) reverses both, so after each call isLoading and isEnabled are opposite.
     * ChooseStationFragment reuses it for its proceed button.
     */
    class SubmitButton(val button: ZButtonWithData) {
        var isLoading = false
            private set

        fun showLoader(show: Boolean) {
            isLoading = show
            button.isEnabled = !show
        }
    }

    /**
     * A ZButton whose currentData is a plain writable property that starts as null; the page
     * observers write the server's ButtonData into it.
     */
    class ZButtonWithData(context: Context) : ZButton(context) {
        override var currentData: ButtonData? = null
    }

    /**
     * These view holders stay null until onCreateView runs, so the observers reach them through
     * safe calls.
     */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var adapter: UniversalAdapter? = null
    var pnrInputField: InputField? = null
    var submitButton: SubmitButton? = null
    /**
     * handleClickAction appends every action here in call order, duplicates included; nothing in
     * this class clears the list.
     */
    val handledActions = ArrayList<ActionItemData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        pnrInputField = InputField(EditText(requireContext()).also { root.addView(it) })
        val button = ZButtonWithData(requireContext()).also { root.addView(it) }
        submitButton = SubmitButton(button)
        button.setOnClickListener(DispatchClickListener(this, 4))
        android.widget.ImageView(requireContext()).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_close); root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener(this, 5))
        adapter = UniversalAdapter(UiKitRenderers.get(this))
        root.addView(androidx.recyclerview.widget.RecyclerView(requireContext()).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); adapter = this@TrainOrderingFragment.adapter })
        nitroOverlay = NitroOverlay<NitroOverlayData>(requireContext()).also { root.addView(it) }
        return root
    }

    fun handleClickAction(actionItemData: ActionItemData) {
        handledActions += actionItemData
        ActionItemResolver.resolve(actionItemData, context)
    }

    /** A train ordering page as the server sends it: its rows and its button. */
    class TrainPage(
        @com.google.gson.annotations.SerializedName("items") val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
        @com.google.gson.annotations.SerializedName("button") val button: ButtonData? = null,
    )

    /** The train ordering pages on the app's network client. */
    interface TrainOrderingService {
        @retrofit2.http.GET("train_ordering")
        fun getPnrPage(): retrofit2.Call<TrainPage>

        /**
         * Returns the same TrainPage shape as getPnrPage; ChooseStationFragment uses it for its
         * station list.
         */
        @retrofit2.http.GET("train_ordering/stations")
        fun getStations(): retrofit2.Call<TrainPage>
    }

    /** The PNR page as it loads. */
    val pageLD = MutableLiveData<Resource<TrainPage>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        pageLD.observe(viewLifecycleOwner) {
            // The screen changes only when the Resource carries data. A null items list becomes an
            // empty one, so the list is cleared rather than kept.
            it.data?.let { page -> adapter?.setItems(page.items.orEmpty()); submitButton?.button?.currentData = page.button }
            // The overlay type is recomputed on every emission: ERROR gives 1, LOADING gives 2 and
            // any other status gives 0. For example, a LOADING resource followed by a SUCCESS one
            // sets overlayType to 2 and then to 0.
            overlayLD.value = NitroOverlayData().apply { overlayType = when (it.status) { Resource.Status.ERROR -> 1; Resource.Status.LOADING -> 2; else -> 0 } }
        }
        // Fetches on a fresh start, and also after a restore that left pageLD empty. An instance
        // that still holds a page value after a restore skips the request.
        if (savedInstanceState == null || pageLD.value == null) service().getPnrPage().loadInto(pageLD)
    }

    companion object {
        /**
         * Builds the Retrofit service on the app's named network client at each call; this
         * fragment and ChooseStationFragment both go through it.
         */
        fun service(): TrainOrderingService = com.zomato.commons.network.retrofit.RetrofitHelper.getService(TrainOrderingService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
    }
}
