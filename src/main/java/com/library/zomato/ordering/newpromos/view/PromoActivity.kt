package com.library.zomato.ordering.newpromos.view

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.loadInto
import com.application.zomato.subscription.view.MultiTargetClickListener

/** The promo page: a code typed in is applied with the action text at the code field's right. */
class PromoActivity : AppCompatActivity() {

    /** Applies promo codes for the page: a code the server finds no error in is the offer picked. */
    inner class PromoPresenter {
        var isPromoApplyAllowed = true

        /** The code the page is applying. */
        var appliedCode: String? = null
            private set

        fun onPromoCodeEntered(code: CharSequence?) {
            val entered = code?.toString()
            appliedCode = entered
            load(service().applyCode(entered)) {
                if (entered != appliedCode) return@load
                promoErrorLD.value = it.error
                if (it.error == null) selectedOfferLD.value = com.library.zomato.ordering.newpromos.repo.model.SelectedOfferModel(entered, isTypedPromo = true)
            }
        }
    }

    /** The page's answer: the code field's hint and button, the promo rows, the vouchers' details; a code's error. */
    class PromoPage(
        val hint: String? = null,
        val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
        val promos: List<com.library.zomato.ordering.newpromos.view.model.PromoVHData>? = null,
        val vouchers: List<com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher>? = null,
        val error: String? = null,
    )

    /** The page and a code's check on the app's network client (the paths are ours). */
    interface PromoService {
        @retrofit2.http.GET("promos")
        fun getPage(@retrofit2.http.Query("promo_id") promoId: Int, @retrofit2.http.Query("source") source: String?): retrofit2.Call<PromoPage>

        @retrofit2.http.GET("promos/apply")
        fun applyCode(@retrofit2.http.Query("code") code: String?): retrofit2.Call<PromoPage>
    }

    private fun service() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(PromoService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)

    /** Runs [call]; its answer goes to [onAnswer]. */
    private fun load(call: retrofit2.Call<PromoPage>, onAnswer: (PromoPage) -> Unit) =
        androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<PromoPage>>().also { it.observe(this) { loaded -> loaded.data?.let(onAnswer) }; call.loadInto(it) }

    val presenter = PromoPresenter()
    lateinit var promoCodeInput: EditText

    /** The promo code field with the error shown under it. */
    class PromoCodeEditText(context: android.content.Context) : LinearLayout(context) {
        class Binding(val errorText: TextView)

        val binding = Binding(TextView(context).apply { visibility = android.view.View.GONE })

        init {
            orientation = VERTICAL
            addView(binding.errorText)
        }
    }

    lateinit var promoCodeEditText: PromoCodeEditText

    /** The snippet to type a promo code in: its field's hint and the action text at its right. */
    class EnterPromoCodeSnippet(context: android.content.Context) : LinearLayout(context) {
        val editText = EditText(context)
        val rightActionText = TextView(context).apply { setText(com.application.zomato.R.string.apply) }

        init {
            addView(editText)
            addView(rightActionText)
        }

        fun setEditTextHint(hint: String) {
            editText.hint = hint
        }

        fun setRightActionText(text: String?) {
            rightActionText.text = text
        }
    }

    lateinit var enterPromoCodeSnippet: EnterPromoCodeSnippet

    /** The promo field's hint and its right button, as the page sends them. */
    val enterPromoCodeDataLD = androidx.lifecycle.MutableLiveData<Pair<String?, com.zomato.ui.atomiclib.data.button.ButtonData?>>()

    /** The error of the code entered (not valid, expired...). */
    val promoErrorLD = androidx.lifecycle.MutableLiveData<String?>()
    lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView

    /** Vouchers whose details were fetched, to update their rows with. */
    val vouchersLD = androidx.lifecycle.MutableLiveData<List<com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher>?>()
    /** A screen to open for a result: its intent and request code. */
    val startActivityForResultLD = androidx.lifecycle.MutableLiveData<Pair<android.content.Intent, Int>>()

    /** The page's promo rows. */
    val promoItems = ArrayList<com.zomato.ui.atomiclib.data.CustomRecyclerViewData>()

    /** A promo row was tapped: its action runs, or else its code is the offer picked. */
    fun onPromoClicked(data: com.library.zomato.ordering.newpromos.view.model.PromoVHData) {
        if (data.clickAction != null) {
            com.library.zomato.ordering.utils.ActionItemResolver.resolve(data.clickAction, this)
        } else {
            selectedOfferLD.value = com.library.zomato.ordering.newpromos.repo.model.SelectedOfferModel(data.code)
        }
    }

    /** The offer picked: the page closes with it. */
    val selectedOfferLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.newpromos.repo.model.SelectedOfferModel?>()

    var promoId: Int = 0
    var promoSource: String? = null
    var promoSection: String? = null
    var analyticsParams: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        promoId = intent.getStringExtra("promo_id")?.toIntOrNull() ?: 0
        promoSource = intent.getStringExtra("source")
        promoSection = intent.getStringExtra("section")
        analyticsParams = intent.getStringExtra("analytics_params")
        recyclerView = androidx.recyclerview.widget.RecyclerView(this).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@PromoActivity)
            adapter = com.library.zomato.ordering.newpromos.view.adapter.PromoRecyclerAdapter(promoItems,
                com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer(::onPromoClicked))
        }
        promoCodeEditText = PromoCodeEditText(this)
        enterPromoCodeSnippet = EnterPromoCodeSnippet(this)
        enterPromoCodeSnippet.rightActionText.setOnClickListener(MultiTargetClickListener(this, 11))
        promoCodeInput = enterPromoCodeSnippet.editText
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(enterPromoCodeSnippet); addView(recyclerView); addView(promoCodeEditText) })
        enterPromoCodeDataLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 16))
        startActivityForResultLD.observe(this, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 17))
        vouchersLD.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, 14))
        promoErrorLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 20))
        selectedOfferLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 16))
        load(service().getPage(promoId, promoSource)) { page ->
            enterPromoCodeDataLD.value = page.hint to page.button
            page.promos?.let { promoItems.addAll(it); recyclerView.adapter?.notifyDataSetChanged() }
            page.vouchers?.let { vouchersLD.value = it }
        }
    }
}
