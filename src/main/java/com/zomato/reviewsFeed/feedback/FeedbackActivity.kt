package com.zomato.reviewsFeed.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel

/** Hosts the feedback form for the init model it is started with. */
class FeedbackActivity : AppCompatActivity() {

    val initModel: FeedbackInitModel?
        get() = intent.getSerializableExtra(KEY_INIT_MODEL) as? FeedbackInitModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: FeedbackInitModel): Intent =
            Intent(context, FeedbackActivity::class.java).putExtra(KEY_INIT_MODEL, initModel)
    }
}
