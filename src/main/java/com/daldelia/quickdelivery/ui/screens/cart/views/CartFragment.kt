package com.daldelia.quickdelivery.ui.screens.cart.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.ZomatoNetworkConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.ViewBindRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippetView
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The quick-delivery cart's call (on the app's client); the query carries the tip and the print order's choices. */
interface CartPageApi {
    @GET("gw/quick_delivery/cart")
    fun getCart(@QueryMap query: Map<String, String>): Call<CartPageResponse>
}

/** The cart as the server sends it: its rows and its footer button. */
class CartPageResponse(@SerializedName("results") val results: List<CartRow>? = null, @SerializedName("footer") val footer: ButtonData? = null)

/** A cart row as the server sends it: its snippet under the snippet type's key. */
class CartRow(
    @SerializedName("widget") val widget: BType115Meta? = null,
    @SerializedName("tip") val tip: CartTipSnippetData? = null,
    @SerializedName("promo_strip") val promoStrip: CartPromoStripData? = null,
    @SerializedName("print_settings") val printSettings: PrintSettingData? = null,
    @SerializedName("upload_file") val uploadFile: UploadFileData? = null,
    @SerializedName("instruction_list") val instructionList: InstructionListSnippetView.InstructionListData? = null,
) {
    val data: UniversalRvData?
        get() = widget ?: tip ?: promoStrip ?: printSettings ?: uploadFile ?: instructionList
}

/**
 * The quick-delivery cart: its rows (widgets, tip, promo strip, the print order's settings and file, instructions), loaded through
 * the app's network client with the choices made on it, and its footer button; its widgets' actions run in its activity.
 */
class CartFragment : Fragment(), CartTipSnippetView.Interaction, CartPromoStripView.Listener, PrintSettingsSnippet.Interaction,
    UploadFileSnippetView.Interaction, InstructionListSnippetView.Listener, FooterSnippetView.FooterClickListener {

    val adapter = UniversalAdapter(listOf(
        ViewBindRenderer(BType115Meta::class.java, make = { FrameLayout(it) }) { v, d -> v.removeAllViews(); addWidget(v, d); v.setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(3, this, d)) },
        ViewBindRenderer(CartTipSnippetData::class.java, make = { CartTipSnippetView(it, interaction = this) }) { v, d -> v.setData(d) },
        ViewBindRenderer(CartPromoStripData::class.java, make = { CartPromoStripView(it, listener = this) }) { v, d -> v.setData(d) },
        ViewBindRenderer(PrintSettingData::class.java, make = { PrintSettingsSnippet(it, this) }) { v, d -> v.setData(d) },
        ViewBindRenderer(UploadFileData::class.java, make = { UploadFileSnippetView(it, this) }) { v, d -> v.setData(d) },
        ViewBindRenderer(InstructionListSnippetView.InstructionListData::class.java, make = { InstructionListSnippetView(it, listener = this) }) { v, d -> v.setData(d) },
    ))
    var footer: FooterSnippetView? = null

    /** The choices sent with each load: the tip and the print order's settings, copies and file. */
    val choices = HashMap<String, String>()

    /** How many loads were started; only the latest one's answer is shown. */
    private var loads = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = this@CartFragment.adapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(FooterSnippetView(context, clickListener = this@CartFragment).also { footer = it })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCart()
    }

    /** Loads the cart with [choices]; a failed load leaves the cart as it is. */
    fun loadCart() {
        val query = HashMap(choices)
        val load = ++loads
        viewLifecycleOwner.lifecycleScope.launch {
            val page = withContext(Dispatchers.IO) {
                try {
                    RetrofitHelper.createService(CartPageApi::class.java, ZomatoNetworkConfig.CLIENT_NAME).getCart(query).execute().body()
                } catch (e: Exception) {
                    null
                }
            } ?: return@launch
            if (load != loads) return@launch
            adapter.setData(page.results.orEmpty().mapNotNull { it.data })
            footer?.setData(page.footer)
        }
    }

    private fun choose(key: String, value: String?) {
        if (value != null) choices[key] = value
        loadCart()
    }

    /** Shows a cart widget of [meta]; a tap on it runs the widget's action. */
    fun addWidget(parent: android.view.ViewGroup, meta: com.daldelia.quickdelivery.ui.widgets.BType115Meta): android.view.View =
        android.view.View(parent.context).also {
            it.setOnClickListener(com.application.zomato.login.MultiClickListener(3, this, meta))
            parent.addView(it)
        }

    /** An unavailable item's alternatives and the age check open their sheets (the action's data as theirs); others resolve. */
    fun handleAction(action: ActionItemData?) {
        val data = Gson().toJsonTree(action?.actionData)
        when (action?.actionType) {
            "show_alternatives" -> AlternativesBottomSheet().apply {
                val tabs = (data as? com.google.gson.JsonObject)?.getAsJsonArray("tabs")?.map { it.asString }.orEmpty()
                arguments = Bundle().apply { putStringArrayList(AlternativesBottomSheet.KEY_TABS, ArrayList(tabs)) }
            }.show(childFragmentManager, "AlternativesBottomSheet")
            "age_consent" -> AgeConsentBottomSheet().also {
                it.actionData.value = Gson().fromJson(data, AgeConsentBottomSheet.AgeConsentData::class.java)
            }.show(childFragmentManager, "AgeConsentBottomSheet")
            else -> ActionItemResolver.resolve(action, activity)
        }
    }

    override fun onResetClick(data: CartTipSnippetData) = choose("tip", "0")
    override fun onCartPromoStripClicked(data: CartPromoStripData) = handleAction(data.clickAction)
    override fun onSideSettingClicked(choiceType: String?) = choose("print_side", choiceType)
    override fun onColorSettingClicked(choiceType: String?) = choose("print_color", choiceType)
    override fun onOrientationSettingClicked(choiceType: String?) = choose("print_orientation", choiceType)
    override fun onCopyIncrementClicked() = choose("print_copies", ((choices["print_copies"]?.toInt() ?: 1) + 1).toString())
    override fun onCopyDecrementClicked() = choose("print_copies", maxOf(1, (choices["print_copies"]?.toInt() ?: 1) - 1).toString())
    override fun onInstructionListingBottomButtonClicked(action: ActionItemData) = handleAction(action)
    /** The footer starts the payment: its action goes to the cart's payment helper, then runs. */
    override fun onFooterClicked(footerData: ButtonData?) {
        @Suppress("UNCHECKED_CAST")
        val helper = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = androidx.camera.core.impl.g1().get() as T
        })[PaymentsHelperViewModel::class.java]
        helper.payAction.value = footerData?.clickAction
        handleAction(footerData?.clickAction)
    }

    /** Opens the file picker for the file to print. */
    override fun onSelectFileClicked(unit: Unit, data: UploadFileData?) =
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_FILE)

    /** A picked file goes to the cart as the file to print. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_FILE && resultCode == android.app.Activity.RESULT_OK) choose("print_file", data?.data?.toString())
    }

    companion object {
        const val PICK_FILE = 1201
    }
}
