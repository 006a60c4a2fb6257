/*
 * Builds the NPS review screen in code: a close image, a view wired to the view model's retry
 * listener, and a container for the page fragment. The page fragment gets its view model from this
 * activity, so both work on the same loaded items.
 */
package com.application.zomato.npsreview

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.loginConsent.ClickDispatcher
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel

/** Hosts the NPS review page under its back button; the retry view asks for the page again. */
class NpsReviewActivity : AppCompatActivity() {

    var viewModel: NpsReviewViewModel? = null
    var backButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NpsReviewViewModel::class.java)
        // Giving the container a fixed id of its own, the inverse of the platform content id, lets
        // the fragment manager put a restored page fragment back into it.
        val container = FrameLayout(this).apply { id = android.R.id.content.inv() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).also { backButton = it }.apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(ClickDispatcher(this@NpsReviewActivity, 1)) })
            addView(TextView(context).apply { setOnClickListener(viewModel?.retryClickListener) })
            addView(container)
        })
        // The page is requested and the fragment added only on first creation. After recreation,
        // the restored fragment is used instead.
        if (savedInstanceState == null) {
            viewModel?.loadData()
            supportFragmentManager.beginTransaction().replace(container.id, NpsReviewPageItemsFragment()).commitNow()
        }
    }

    fun onClickBackButton() {
        finish()
    }
}
