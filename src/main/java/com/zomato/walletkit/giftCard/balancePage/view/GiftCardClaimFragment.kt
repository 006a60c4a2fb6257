/*
 * Builds the gift card claim page in code as a vertical column: code field, pin field, claim
 * button and overlay. It is configured from the InitModel that newInstance stores in its
 * arguments. The claim button takes the expanded button data from that model and hands clicks to a
 * ClickDispatcher. Overlay states are pushed through overlayLD, which is observed only for the
 * view's lifetime. Callers read the typed code and pin through inputPair once the view exists.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher
import java.io.Serializable

/** The gift card claim page: the card's code and pin, the button that claims it, and its overlay (the claim's loader or error). */
class GiftCardClaimFragment : Fragment() {

    class InitModel(val data: GiftCardClaimData? = null) : Serializable

    class GiftCardClaimData(val expandedButton: ButtonData? = null) : Serializable

    /**
     * Read from the arguments on every access; it is null when no model was stored or the stored
     * value is not an InitModel.
     */
    val initModel: InitModel?
        get() = arguments?.getSerializable(INIT_MODEL) as? InitModel

    val overlayLD = MutableLiveData<NitroOverlayData?>()
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Set in onCreateView; reading these, or calling inputPair, before the view is created throws.
     */
    lateinit var codeInput: EditText
    lateinit var pinInput: EditText
    lateinit var claimButton: ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        codeInput = EditText(context).also { root.addView(it) }
        pinInput = EditText(context).also { root.addView(it) }
        claimButton = ZButton(context).also { root.addView(it) }
        // With no init model or no expanded button, null is passed as the button data.
        claimButton.setButtonData(initModel?.data?.expandedButton)
        claimButton.setOnClickListener(ClickDispatcher(this, 17))
        nitroOverlay = NitroOverlay<NitroOverlayData>(context).also { root.addView(it) }
        return root
    }

    /** The entered code and pin. */
    fun inputPair(): Pair<String, String> = Pair(codeInput.text.toString(), pinInput.text.toString())

    companion object {
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel) = GiftCardClaimFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 22))
    }
}
