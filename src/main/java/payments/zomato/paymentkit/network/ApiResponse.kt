package payments.zomato.paymentkit.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Envelope of a payments API response. */
class ApiResponse<T>(
    @SerializedName("status") val status: String? = null,
    @SerializedName("response") val response: T? = null,
) : Serializable
