package com.library.zomato.ordering.offerwall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.loadInto
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** The promo page: a code field and its apply button. */
class PromoFragmentV2 : Fragment() {

    /** The promo page's state: whether a code may be applied and the code entered. */
    class PromoViewModel : ViewModel() {
        var isPromoApplyAllowed = true
        val enteredPromoCode = MutableLiveData<String>()

        fun onPromoCodeEntered(code: String) {
            enteredPromoCode.value = code
        }
    }

    var promoCodeEditText: EditText? = null

    /** The page's offer wall. */
    var offerWallView: OfferWallView? = null

    fun getPromoViewModel(): PromoViewModel = ViewModelProvider(this).get(PromoViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        promoCodeEditText = EditText(inflater.context).also { root.addView(it) }
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 17))
        offerWallView = OfferWallView(inflater.context).also { root.addView(it) }
        return root
    }

    /** The offer wall's promo on the app's network client (the path is ours). */
    interface OfferWallService {
        @retrofit2.http.GET("offer_wall")
        fun getPromo(): retrofit2.Call<com.library.zomato.ordering.offerwall.data.OfferWallPromoData>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The offer wall shows the promo loaded from the app's API.
        MutableLiveData<com.zomato.commons.network.Resource<com.library.zomato.ordering.offerwall.data.OfferWallPromoData>>().also { loaded ->
            loaded.observe(viewLifecycleOwner) { it.data?.let { promo -> offerWallView?.promoData = promo } }
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(OfferWallService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getPromo().loadInto(loaded)
        }
    }
}
