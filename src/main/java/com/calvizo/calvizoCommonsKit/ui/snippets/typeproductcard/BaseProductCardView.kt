package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import java.io.Serializable

/** A product card; its notify-me button asks to be told when the product is back. */
open class BaseProductCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    data class ProductData(
        @com.google.gson.annotations.SerializedName("id") val id: String? = null,
        @com.google.gson.annotations.SerializedName("is_notify_me_selected") var isNotifyMeSelected: Boolean = false,
        /** What the variant button opens: the product's variants. */
        @com.google.gson.annotations.SerializedName("variants_action") val variantsAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    ) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable

    interface Interaction {
        fun onTypeBaseProductCardNotifyMeClicked(data: ProductData?)
        fun onTypeBaseProductCardVariantClicked(data: ProductData?)
    }

    var interaction: Interaction? = null
    var productData: ProductData? = null

    val notifyMeButton = TextView(context).also { addView(it) }

    /** Shows [data]'s notify-me choice. */
    fun setData(data: ProductData?) {
        productData = data
        notifyMeButton.isSelected = data?.isNotifyMeSelected == true
    }

    init {
        notifyMeButton.setOnClickListener(GenericFormClickListener(this, 9))
    }

    /** Flips the notify-me choice on the data and the button. */
    fun updateNotifyMeState() {
        val data = productData ?: return
        data.isNotifyMeSelected = !data.isNotifyMeSelected
        notifyMeButton.isSelected = data.isNotifyMeSelected
    }
}
