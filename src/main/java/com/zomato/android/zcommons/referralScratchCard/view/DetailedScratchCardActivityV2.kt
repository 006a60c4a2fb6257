package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.h0
import com.zomato.android.zcommons.databinding.ActivityDetailedScratchCardV2Binding

/** A scratch card shown in full: once laid out, the scratch area takes the size of its reference view. */
class DetailedScratchCardActivityV2 : AppCompatActivity() {

    lateinit var binding: ActivityDetailedScratchCardV2Binding

    /** Slides the card's text in; started once the page is laid out. */
    var translateAnimation: android.view.animation.Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedScratchCardV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.addView(android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this@DetailedScratchCardActivityV2, 19)) })
        binding.sizeReferenceView.post(h0(this, 10))
        translateAnimation = android.view.animation.TranslateAnimation(0f, 0f, 100f, 0f).apply { duration = 300 }
        binding.animationTextWrapper.post(androidx.camera.core.GuardedTaskRunnable(this, 10))
    }

    fun onCloseClicked() {
        finish()
    }
}
