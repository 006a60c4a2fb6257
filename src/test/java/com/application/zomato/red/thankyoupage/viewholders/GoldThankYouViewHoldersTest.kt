package com.application.zomato.red.thankyoupage.viewholders

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.GoldThankYouListener
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoldThankYouViewHoldersTest {
    @Test
    fun rowsInflateTheirLayouts() {
        val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        val listener = object : GoldThankYouListener { override fun onDeeplinkClicked(deeplink: String?) {} }
        val renderer = GoldThankYouContentRenderer(listener)
        val content = renderer.createViewHolder(parent)
        renderer.bindView(GoldThankYouContentRenderer.Data(title = "Welcome to Gold", goldThankYouModel = GoldThankYouModel(actionButton2 = GoldThankYouModel.ActionButton("Explore"))), content)
        assertSame(listener, content.listener)
        assertEquals("Welcome to Gold", content.titleView.text.toString())
        assertEquals("Explore", content.secondaryButton.text.toString())
        val header = GoldThankYouHeaderViewHolder(parent)
        assertEquals(Resources.getSystem().displayMetrics.heightPixels * 35 / 100, header.imageView!!.layoutParams.height)
    }
}
