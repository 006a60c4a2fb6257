package com.application.zomato.language.sideProfile

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.DispatchClickListener

/** Shows the app's language; confirming it tracks the choice and closes. */
class ChooseLanguageActivity : AppCompatActivity() {

    var languageSource: String? = null

    /** The app's language when the screen opened, and the one picked since. */
    var initialLanguageCode: String? = null
    var selectedLanguageCode: String? = null

    val zomatoFeatures: com.application.zomato.app.ZomatoFeatures
        get() = com.application.zomato.app.ZomatoFeatures((application as com.application.zomato.app.ZomatoApp).featureFlags)

    val vernacStringsRepo = VernacStringsRepo()

    lateinit var applyButton: android.view.View

    /** The app's languages; checking one selects it. */
    lateinit var languageOptions: android.widget.RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageSource = intent.getStringExtra("source")
        val root = FrameLayout(this)
        root.setOnClickListener(DispatchClickListener(this, 1))
        initialLanguageCode = com.application.zomato.utils.LanguageUtils.getAppLanguage()
        selectedLanguageCode = initialLanguageCode
        val page = android.widget.LinearLayout(this).apply { orientation = android.widget.LinearLayout.VERTICAL }.also { root.addView(it) }
        languageOptions = android.widget.RadioGroup(this).also { page.addView(it) }
        com.application.zomato.language.addLanguageOptions(languageOptions, selectedLanguageCode) { selectedLanguageCode = it }
        applyButton = android.widget.Button(this).also { it.setText(com.application.zomato.R.string.apply); it.setOnClickListener(TaggedClickListener(this, 0)); page.addView(it) }
        setContentView(root)
    }
}
