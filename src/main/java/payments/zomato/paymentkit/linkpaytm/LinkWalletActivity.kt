package payments.zomato.paymentkit.linkpaytm

import androidx.appcompat.app.AppCompatActivity

/** The screen linking a wallet account to payments, opened from the payments screen with its extras. */
class LinkWalletActivity : AppCompatActivity()
