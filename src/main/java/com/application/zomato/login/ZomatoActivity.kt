package com.application.zomato.login

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener
import com.zomato.zdatakit.interfaces.SimpleCallback

/** The login screen. */
class ZomatoActivity : AppCompatActivity() {

    lateinit var viewBinding: LoginActivityBinding

    /** Called by the sign-in flow once the user is signed in: the screen closes with OK. */
    val loginCallback: SimpleCallback = DelegatingCallback(this)

    val phoneNumber: String
        get() = viewBinding.phoneInput.text.toString()

    fun getLoginAnalytics(): LoginAnalytics = LoginAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.clearPhoneButton.setOnClickListener(MultiActionClickListener(this, 1))
    }

    /** Moves the login content to a top padding of [top] pixels, animated. */
    fun animateContentTopPadding(top: Int): ValueAnimator =
        ValueAnimator.ofInt(viewBinding.contentContainer.paddingTop, top).apply {
            addUpdateListener(AnimatorUpdateHandler(this@ZomatoActivity, 0))
            start()
        }
}
