package com.daldelia.quickdelivery.common.helpers

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.zomato.ui.lib.utils.InformationStripHost

/** Shows [host]'s information strip text; with no text (or no host) the strip is hidden. */
fun setupInformationStrip(binding: InformationStripBinding, owner: LifecycleOwner, host: InformationStripHost?) {
    val text = host?.getInformationStripText()
    binding.title.text = text
    binding.title.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
