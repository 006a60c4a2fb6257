/*
 * Click handler that runs the stored retry action on every click, the same way for any branch
 * value.
 */
package com.library.zomato.ordering.gifting

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface

class OfflineRetryClickListener(val branch: Int, val block1: () -> Unit) : AtomicDataInterface {
  override fun onClick(v: View) {
    when (branch) {
        0 -> block1.invoke()
        else -> block1.invoke()
    }
  }
}
