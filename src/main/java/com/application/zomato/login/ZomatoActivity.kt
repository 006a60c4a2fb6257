package com.application.zomato.login

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.enqueueOnMain
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener
import com.zomato.zdatakit.interfaces.SimpleCallback

/** The login screen. */
class ZomatoActivity : AppCompatActivity(), MoreLoginBottomSheet.Listener {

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

    /** What a login started from the intent is asked with: its config, the user's location, a tag naming the caller, whether it runs unattended and whether a guest may skip it. */
    val loginConfig: Bundle? get() = intent.getBundleExtra(EXTRA_LOGIN_CONFIG)
    val userLocation: android.location.Location? get() = intent.getParcelableExtra(EXTRA_USER_LOCATION)
    val loginTag: String? get() = intent.getStringExtra(EXTRA_LOGIN_TAG)
    val isAutoLogin: Boolean get() = intent.getBooleanExtra(EXTRA_AUTO_LOGIN, false)
    val isGuestAllowed: Boolean get() = intent.getBooleanExtra(EXTRA_GUEST_ALLOWED, false)

    private val handler by lazy { com.zomato.loginkit.LoginHandler { onLoginFailed() } }

    fun getLoginHandler(): com.zomato.loginkit.LoginHandler = handler

    /** Opens the email login page. */
    fun openLoginPage(view: android.view.View) {
        startActivity(android.content.Intent(view.context, ZomatoActivity::class.java).putExtra(EXTRA_LOGIN_TYPE, "email").putExtra(EXTRA_SOURCE, trackingSource))
    }

    /** The email hint picker is offered while the email field is empty. */
    val shouldShowEmailHint: Boolean
        get() = viewBinding.emailInput.editText?.text.isNullOrEmpty()

    /** Google's API client for the hint picker. */
    val googleApiClient = com.google.android.gms.common.api.GoogleApiClient()

    /** Offers the email field's hint picker for [activity]. */
    class EmailHintHandler(val activity: ZomatoActivity)

    /** Puts the cursor in the email field and brings up the keyboard. */
    fun focusEmailField(editText: android.widget.EditText?) {
        com.zomato.commons.helpers.KeyboardUtils.showKeyboard(editText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.clearPhoneButton.setOnClickListener(MultiActionClickListener(this, 1))
        // The sign-in options the server allows, fetched once for the app.
        CropViewportConfig.allowedLoginsResponse?.let { showLoginOptions(it) } ?: loadAllowedLogins()
        // The content moves up while the phone number is typed, and back down after.
        val contentTop = viewBinding.contentContainer.paddingTop
        viewBinding.phoneInput.setOnFocusChangeListener { _, hasFocus -> animateContentTopPadding(if (hasFocus) 0 else contentTop) }
        // The email login page offers the email hint once the screen is up.
        if (intent.getStringExtra(EXTRA_LOGIN_TYPE) == "email") {
            viewBinding.root.post(androidx.camera.core.DispatchingRunnable(EmailHintHandler(this), 4))
        }
        // A login asked for with a sign-in method starts once the screen is up.
        (intent.getSerializableExtra(EXTRA_LOGIN_SOURCE) as com.zomato.loginkit.LoginSource?)?.let { source ->
            viewBinding.root.post(androidx.camera.core.v0(this, source, CropViewportConfig.allowedLoginsResponse, intent.getBooleanExtra(EXTRA_LOGIN_FLAG, false), 1))
        }
    }

    /** Asks the server for the allowed sign-in options; they show once it answers. */
    private fun loadAllowedLogins() {
        com.application.zomato.app.AppApiService.get().getAllowedLogins().enqueueOnMain(object : retrofit2.Callback<AllowedLoginsResponse> {
            override fun onResponse(call: retrofit2.Call<AllowedLoginsResponse>, response: retrofit2.Response<AllowedLoginsResponse>) {
                val allowed = response.body() ?: return showAllowedLoginsRetry()
                CropViewportConfig.allowedLoginsResponse = allowed
                if (!isDestroyed) showLoginOptions(allowed)
            }

            override fun onFailure(call: retrofit2.Call<AllowedLoginsResponse>, t: Throwable) {
                showAllowedLoginsRetry()
            }
        })
    }

    /** Shows an error in place of the sign-in options; tapping it asks the server again. */
    private fun showAllowedLoginsRetry() {
        if (isDestroyed) return
        viewBinding.contentContainer.addView(android.widget.TextView(this).apply {
            setText(com.application.zomato.R.string.something_went_wrong_generic)
            setOnClickListener { viewBinding.contentContainer.removeView(it); loadAllowedLogins() }
        })
    }

    /** The first [PAGE_OPTIONS] options are buttons on the page; the others are in the "more options" sheet. */
    private fun showLoginOptions(allowed: AllowedLoginsResponse) {
        val options = allowed.loginOptions.orEmpty()
        options.take(PAGE_OPTIONS).forEach { option ->
            viewBinding.contentContainer.addView(android.widget.Button(this).apply {
                text = option.text
                setOnClickListener(ClickDispatcher(0, this@ZomatoActivity, option))
            })
        }
        val more = options.drop(PAGE_OPTIONS).takeIf { it.isNotEmpty() } ?: return
        viewBinding.contentContainer.addView(android.widget.TextView(this).apply {
            setText(com.application.zomato.R.string.more_login_options)
            setOnClickListener { MoreLoginBottomSheet.newInstance(more, this@ZomatoActivity).show(supportFragmentManager, MoreLoginBottomSheet::class.java.name) }
        })
    }

    /** An option picked in the "more options" sheet works as its button on the page would. */
    override fun onLoginOptionSelected(option: LoginOptionButtonV2) {
        ClickDispatcher(0, this, option).onClick(viewBinding.root)
    }

    /** Moves the login content to a top padding of [top] pixels, animated. */
    fun animateContentTopPadding(top: Int): ValueAnimator =
        ValueAnimator.ofInt(viewBinding.contentContainer.paddingTop, top).apply {
            addUpdateListener(AnimatorUpdateHandler(this@ZomatoActivity, 0))
            start()
        }

    companion object {
        /** How many sign-in options the page shows as buttons. */
        const val PAGE_OPTIONS = 2
        const val EXTRA_SOURCE = "source"
        const val EXTRA_LOGIN_TYPE = "login_type"
        const val EXTRA_LOGIN_SOURCE = "login_source"
        const val EXTRA_LOGIN_FLAG = "login_flag"
        const val EXTRA_LOGIN_CONFIG = "login_config"
        const val EXTRA_USER_LOCATION = "user_location"
        const val EXTRA_LOGIN_TAG = "login_tag"
        const val EXTRA_AUTO_LOGIN = "auto_login"
        const val EXTRA_GUEST_ALLOWED = "guest_allowed"

        /** A login may start for a known sign-in method that the server's allowed logins ([allowedLogins]) do not offer disabled. */
        @JvmStatic
        fun canProceedWithLogin(source: com.zomato.loginkit.LoginSource?, allowedLogins: Any?): Boolean {
            if (source == null) return false
            val option = (allowedLogins as? AllowedLoginsResponse)?.loginOptions?.firstOrNull { source.type.equals(it.type, ignoreCase = true) }
            return option == null || option.enabled == true
        }
    }
}
