package payments.zomato.paymentkit.nativeotp.viewmodel

/** How a native OTP payment ended when it did not succeed. */
sealed class NativeOTPStatusObj {
    /** Failed with a [message] to show. */
    class FailureWithError(val message: String?) : NativeOTPStatusObj()
    /** Failed with nothing to show; [paymentStatus] goes back to the caller. */
    class FailureWithoutError(val paymentStatus: Int) : NativeOTPStatusObj()
    class UnknownStatus(val paymentStatus: Int) : NativeOTPStatusObj()
}
