package com.zomato.cartkit.genericOfferWall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.application.zomato.app.enqueueOnMain
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The offer wall, with the offer it loads; a tap on its image goes to the click handler, or else leaves the page. */
class GenericOfferWallFragment : Fragment() {

    interface ClickHandler {
        fun onImageClicked()
    }

    var clickHandler: ClickHandler? = null
    var imageView: ImageView? = null

    /** The promo code input and its apply button. */
    class Binding(val promoInput: android.widget.EditText, val applyButton: android.widget.TextView)

    lateinit var binding: Binding

    /** The offers' state: the promo asked to be applied (code and the button it came with). */
    class OfferViewModel : androidx.lifecycle.ViewModel() {
        val promoLiveData = androidx.lifecycle.MutableLiveData<Pair<String?, com.zomato.ui.atomiclib.data.button.ButtonData?>>()
        val appliedPromoLD = androidx.lifecycle.MutableLiveData<String>()

        /** The offer wall's calls on the app's network client: its offer, and applying a code. */
        interface OfferWallService {
            @retrofit2.http.GET("generic_offer_wall")
            fun getOffers(): Call<OfferWallResponse>

            @retrofit2.http.POST("generic_offer_wall/apply")
            fun applyPromo(@retrofit2.http.Query("code") code: String): Call<OfferWallResponse>
        }

        /** The offer wall's answer: the promo code and its button. */
        class OfferWallResponse(@SerializedName("promo_code") val promoCode: String? = null, @SerializedName("button") val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null)

        val service: OfferWallService
            get() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(OfferWallService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)

        /** Runs [call]: its promo becomes [promoLiveData]; [done] runs once it answered. */
        fun loadPromo(call: Call<OfferWallResponse>, done: () -> Unit = {}) = call.enqueueOnMain(object : Callback<OfferWallResponse> {
            override fun onResponse(call: Call<OfferWallResponse>, response: Response<OfferWallResponse>) {
                response.body()?.let { promoLiveData.value = Pair(it.promoCode, it.button) }
                done()
            }

            override fun onFailure(call: Call<OfferWallResponse>, t: Throwable) = done()
        })
    }

    val offerViewModel: OfferViewModel
        get() = androidx.lifecycle.ViewModelProvider(this).get(OfferViewModel::class.java)

    /** Whether the page closes once a promo is applied (argument "should_close"; unset: null). */
    val shouldClose: Boolean?
        get() = arguments?.getString("should_close")?.toBoolean()

    /** Applies promo codes typed on the page. */
    inner class PromoHelper {
        /** Whether a promo is being applied. */
        var isLoading = false

        fun applyPromoCode(code: CharSequence, isManual: Boolean) {
            isLoading = true
            offerViewModel.appliedPromoLD.value = code.toString()
            offerViewModel.loadPromo(offerViewModel.service.applyPromo(code.toString())) { isLoading = false; binding.applyButton.isEnabled = true }
        }

        /** Runs the promo's [action] in [context]; with [shouldClose] the page's screen closes. */
        fun applyAction(context: android.content.Context, action: com.zomato.ui.atomiclib.data.action.ActionItemData, code: CharSequence, shouldClose: Boolean, isManual: Boolean) {
            com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, context = context)
            if (shouldClose) activity?.finish()
        }
    }

    val promoHelper = PromoHelper()

    /** The apply button waits while the code is applied. */
    fun applyPromo() {
        binding.applyButton.isEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); it.setOnClickListener(MultiTargetClickListener(this, 16)) }
        imageView = image
        val input = android.widget.EditText(inflater.context)
        val apply = android.widget.TextView(inflater.context).apply { setText(com.application.zomato.R.string.apply); setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this@GenericOfferWallFragment, 19)) }
        binding = Binding(input, apply)
        // The bar over the keyboard: its button applies the code typed.
        val keyboardFooter = com.zomato.ui.atomiclib.snippets.KeyboardFooterView(inflater.context, interaction = object : com.zomato.ui.atomiclib.snippets.KeyboardFooterView.Interaction {
            override fun onButtonClicked(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) {
                if (input.text.isNotEmpty()) promoHelper.applyPromoCode(input.text, true)
            }
        }).apply { setData(com.zomato.ui.atomiclib.snippets.KeyboardFooterData(com.zomato.ui.atomiclib.data.button.ButtonData(text = inflater.context.getString(android.R.string.ok)))) }
        return com.zomato.ui.atomiclib.utils.column(image, input, apply, keyboardFooter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null || offerViewModel.promoLiveData.value == null) offerViewModel.loadPromo(offerViewModel.service.getOffers())
    }
}
