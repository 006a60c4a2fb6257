package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener

/** A TV show's page; its close button leaves it. */
class TvShowDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setOnClickListener(GenericFormClickListener(this@TvShowDetailActivity, 17)) })
    }
}
