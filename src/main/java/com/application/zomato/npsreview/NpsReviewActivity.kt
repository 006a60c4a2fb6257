package com.application.zomato.npsreview

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment

/** Hosts the NPS review page. */
class NpsReviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.content.inv() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, NpsReviewPageItemsFragment()).commitNow()
        }
    }

    fun onClickBackButton() {
        finish()
    }
}
