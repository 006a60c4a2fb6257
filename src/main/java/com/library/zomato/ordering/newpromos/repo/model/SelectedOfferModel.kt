package com.library.zomato.ordering.newpromos.repo.model

import java.io.Serializable
import payments.zomato.paymentkit.PaymentInstrument

/** The offer picked on the promo page: its voucher and code, or the payment method it needs. */
class SelectedOfferModel(
    val voucherCode: String? = null,
    val voucher: Voucher? = null,
    val isTypedPromo: Boolean = false,
    val offerId: String? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val paymentMethodChangeSource: String? = null,
    val paymentMethodChangeSubSource: String? = null,
) : Serializable
