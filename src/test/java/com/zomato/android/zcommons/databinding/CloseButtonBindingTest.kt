package com.zomato.android.zcommons.databinding

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloseButtonBindingTest {

    @Test
    fun bindsTheCloseButtonOrNamesTheMissingId() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val button = ZIconFontTextView(context).apply { id = R.id.closeButton }
        root.addView(button)
        assertSame(button, CloseButtonBinding.bind(root).closeButton)
        val error = runCatching { CloseButtonBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException && error.message!!.endsWith("id/closeButton"))
    }
}
