package payments.zomato.paymentkit.nativeotp.utils

import java.io.Serializable

/** The native OTP page's content: colours, texts, header image and the OTP field's data. */
class OtpPageData(
    val backgroundColor: String? = null,
    val buttonText: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val otpData: OtpData? = null,
) : Serializable {
    /** The OTP field: how many digits it takes. */
    class OtpData(val length: Int? = null) : Serializable
}
