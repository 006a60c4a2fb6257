package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** Changes the customisation of an item already in the cart; it can reopen the full customisation. */
class ChangeCustomizationFragment : BaseMenuCustomizationFragment() {
    /** The quantities picked in this sheet, by cart item. */
    class QuantityState(val quantityMap: MutableMap<com.library.zomato.ordering.data.OrderItem?, Int?> = HashMap())

    class CustomisationViewModel(var quantityState: QuantityState? = QuantityState()) {
        /** The item's customisation, as last changed. */
        val customizationLD = MutableLiveData<com.library.zomato.ordering.data.CustomizationHelperData>()

        fun updateCustomization(data: com.library.zomato.ordering.data.CustomizationHelperData) {
            customizationLD.value = data
        }
    }

    /** The sheet's texts, sent by the server. */
    class RepeatCustomisationSheetType3Data(val updateTitle: String? = null, val repeatTitle: String? = null) : java.io.Serializable
    class MenuItemAddNewConfigData(val repeatCustomisationSheetType3Data: RepeatCustomisationSheetType3Data? = null) : java.io.Serializable
    class CustomisationConfig(val menuItemAddNewConfigData: MenuItemAddNewConfigData? = null) : java.io.Serializable
    class InitModel(private val customisationConfig: CustomisationConfig? = null) : java.io.Serializable {
        fun getCustomisationConfig(): CustomisationConfig? = customisationConfig
    }

    var customisationViewModel: CustomisationViewModel? = CustomisationViewModel()

    fun getViewModel(): CustomisationViewModel = customisationViewModel ?: CustomisationViewModel().also { customisationViewModel = it }
    /** The sheet's update button: enabled once a quantity differs from the cart's. */
    var actionButton: com.zomato.ui.atomiclib.atom.ZButton? = null
    private val itemsAdapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))
    private var titleView: android.widget.TextView? = null

    fun getAdapter(): com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter = itemsAdapter

    fun adapter(): com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter = itemsAdapter

    /** The sheet's rows. */
    val itemsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()
    fun getTitleView(): android.widget.TextView = titleView ?: android.widget.TextView(requireContext()).also { titleView = it }
    fun getInitModel(): InitModel = arguments?.getSerializable("init_model") as? InitModel ?: InitModel()

    /** The item's customisation as the menu sends it, and a quantity the sheet changed (the update button follows). */
    val customizationDataLD = MutableLiveData<com.library.zomato.ordering.data.CustomizationHelperData?>()
    val quantityChangedLD = MutableLiveData<Int?>()

    /** The arguments of the full customisation to reopen. */
    val openCustomisationLD = MutableLiveData<Bundle?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's list shows the sheet's rows.
        getContentView().findViewById<androidx.recyclerview.widget.RecyclerView>(android.R.id.list).adapter = itemsAdapter
        openCustomisationLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 14))
        customizationDataLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 16))
        quantityChangedLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 11))
        itemsLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 16))
    }
}
