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

    /** Set while a sign-in runs; a new one is not started then. */
    var isLoginInProgress = false

    /** Where the login screen was opened from, for tracking. */
    val trackingSource: String?
        get() = intent.getStringExtra(EXTRA_SOURCE)

    /** Made on the first Google tap. */
    var googleLoginHelper: com.zomato.loginkit.helpers.GoogleLoginHelper? = null

    private val pageViewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[LoginViewModel::class.java] }

    fun getLoginViewModel(): LoginViewModel = pageViewModel

    fun getTrackingExtras(): Map<String, String>? = trackingSource?.let { mapOf("source" to it) }

    fun showToast(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** A sign-in option was picked: the phone field gives up the keyboard. */
    fun onLoginOptionSelected() {
        viewBinding.phoneInput.clearFocus()
        getSystemService(android.view.inputmethod.InputMethodManager::class.java)?.hideSoftInputFromWindow(viewBinding.phoneInput.windowToken, 0)
    }

    /** Facebook sign-in is an outside service this build does not hold: the attempt ends signed out. */
    fun startFacebookLogin() {
        isLoginInProgress = true
        onLoginFailed()
    }

    fun onLoginFailed() {
        isLoginInProgress = false
        showToast(getString(com.application.zomato.R.string.something_went_wrong_generic))
    }

    /** Opens the email login page. */
    fun openLoginPage(view: android.view.View) {
        startActivity(android.content.Intent(view.context, ZomatoActivity::class.java).putExtra(EXTRA_LOGIN_TYPE, "email").putExtra(EXTRA_SOURCE, trackingSource))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.clearPhoneButton.setOnClickListener(MultiActionClickListener(this, 1))
        CropViewportConfig.allowedLoginsResponse?.loginOptions?.forEach { option ->
            viewBinding.contentContainer.addView(android.widget.Button(this).apply {
                text = option.text
                setOnClickListener(ClickDispatcher(0, this@ZomatoActivity, option))
            })
        }
    }

    /** Moves the login content to a top padding of [top] pixels, animated. */
    fun animateContentTopPadding(top: Int): ValueAnimator =
        ValueAnimator.ofInt(viewBinding.contentContainer.paddingTop, top).apply {
            addUpdateListener(AnimatorUpdateHandler(this@ZomatoActivity, 0))
            start()
        }

    companion object {
        const val EXTRA_SOURCE = "source"
        const val EXTRA_LOGIN_TYPE = "login_type"
    }
}
