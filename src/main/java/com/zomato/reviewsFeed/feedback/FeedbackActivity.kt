/*
 * Reads a FeedbackInitModel from its start intent and, on first creation only, puts a
 * FeedbackFragment carrying it into the content view. newIntent builds the intent it expects.
 */
package com.zomato.reviewsFeed.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel

/** Shows the feedback form ([FeedbackFragment]) for the init model it is started with. */
class FeedbackActivity : AppCompatActivity() {

    /**
     * Read from the intent anew on each access. It is null when the extra is missing or of another
     * type.
     */
    val initModel: FeedbackInitModel?
        get() = intent.getSerializableExtra(KEY_INIT_MODEL) as? FeedbackInitModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, and the fragment restores its
        // own initModel from saved state, so it is added only once.
        if (savedInstanceState == null) {
            val fragment = FeedbackFragment().apply { initModel = this@FeedbackActivity.initModel }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: FeedbackInitModel): Intent =
            Intent(context, FeedbackActivity::class.java).putExtra(KEY_INIT_MODEL, initModel)
    }
}
