package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

/** Adds the field unless its value is null. */
fun FormBody.Builder.addParam(name: String, value: String?) {
    if (value != null) add(name, value)
}
