package com.library.zomato.ordering.dine.suborderCart.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton

/** One update of the suborder cart page; each part applies only when its update flag is set. */
class DineSuborderCartPageModel(
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    val updateCartButtonBanner: Boolean = false,
    val cartButtonBanner: CartButtonBanner? = null,
    val updateBottomButton: Boolean = false,
    val bottomButtonData: BottomButtonData? = null,
) {
    /** The banner over the cart button; [shouldShow] false hides it. */
    class CartButtonBanner(
        val shouldShow: Boolean = true,
        val image: ImageData? = null,
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val bgGradient: GradientColorData? = null,
    )

    class BottomButtonData(val genericCartButtonData: CartButtonData? = null)

    /** The cart button's content and the info text under it. */
    class CartButtonData(titleData: TextData? = null, val infoTextData: TextData? = null) : GenericCartButton.GenericCartButtonData(titleData)
}
