package payments.zomato.paymentkit.paymentmethodsv2

/** Where the payment options list is shown: picking a method to pay, or managing saved methods. */
enum class PaymentOptionsPageType { SELECT, MANAGE }
