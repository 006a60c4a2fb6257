package com.zomato.cartkit.genericOfferWall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.application.zomato.subscription.view.MultiTargetClickListener

/** The offer wall; a tap on its image goes to the click handler, or else leaves the page. */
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
    }

    val offerViewModel: OfferViewModel
        get() = androidx.lifecycle.ViewModelProvider(this).get(OfferViewModel::class.java)

    /** Whether the page closes once a promo is applied (argument "should_close"; unset: null). */
    val shouldClose: Boolean?
        get() = arguments?.takeIf { it.containsKey("should_close") }?.getBoolean("should_close")

    /** Applies promo codes typed on the page. */
    inner class PromoHelper {
        /** Whether a promo is being applied. */
        var isLoading = false

        fun applyPromoCode(code: CharSequence, isManual: Boolean) {
            isLoading = true
            offerViewModel.appliedPromoLD.value = code.toString()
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
        val image = ImageView(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 16)) }
        imageView = image
        val input = android.widget.EditText(inflater.context)
        val apply = android.widget.TextView(inflater.context).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this@GenericOfferWallFragment, 19)) }
        binding = Binding(input, apply)
        // The bar over the keyboard: its button applies the code typed.
        val keyboardFooter = com.zomato.ui.atomiclib.snippets.KeyboardFooterView(inflater.context, interaction = object : com.zomato.ui.atomiclib.snippets.KeyboardFooterView.Interaction {
            override fun onButtonClicked(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) {
                if (input.text.isNotEmpty()) promoHelper.applyPromoCode(input.text, true)
            }
        }).apply { setData(com.zomato.ui.atomiclib.snippets.KeyboardFooterData(com.zomato.ui.atomiclib.data.button.ButtonData(text = inflater.context.getString(android.R.string.ok)))) }
        return FrameLayout(inflater.context).apply { addView(image); addView(input); addView(apply); addView(keyboardFooter) }
    }
}
