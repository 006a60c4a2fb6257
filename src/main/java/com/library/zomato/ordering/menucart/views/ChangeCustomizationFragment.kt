package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher

/** Changes the customisation of an item already in the cart; it can reopen the full customisation. */
class ChangeCustomizationFragment : BaseMenuCustomizationFragment() {

    /** What the page opens with: the item's customisation config. */
    class InitModel(private val customisationConfig: CustomisationConfig? = null) : java.io.Serializable {
        fun getCustomisationConfig(): CustomisationConfig? = customisationConfig
    }

    fun getInitModel(): InitModel = arguments?.getSerializable(ARG_INIT_MODEL) as? InitModel ?: InitModel()

    var customisationViewModel: com.library.zomato.ordering.menucart.viewmodels.CustomisationViewModel? = null
    private val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter()

    fun getAdapter(): com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter = adapter

    /** The update button, enabled once a quantity changed, and the sheet's title. */
    val actionButton: com.zomato.ui.atomiclib.atom.ZButton?
        get() = if (isAdded) getAddButton() else null
    private var titleView: android.widget.TextView? = null

    fun getTitleView(): android.widget.TextView = titleView ?: android.widget.TextView(requireContext()).also { titleView = it }

    /** The arguments of the full customisation to reopen. */
    val openCustomisationLD = MutableLiveData<Bundle?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customisationViewModel = androidx.lifecycle.ViewModelProvider(this)[com.library.zomato.ordering.menucart.viewmodels.CustomisationViewModel::class.java]
        openCustomisationLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 14))
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"
    }
}
