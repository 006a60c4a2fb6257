package com.application.zomato.red.webview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.lifecycle.c_2
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject

/** The gold web page; a showcase can be shown over a picture of it. */
class GoldWebViewFragment : Fragment() {

    var webView: WebView? = null
    /** Whether a showcase is shown over the page. */
    var isShowcaseShowing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also { webView = it }

    /** The page opens its [ARG_URL]; once loaded, the showcase its arguments name is shown over it. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: return
        webView?.webViewClient = object : android.webkit.WebViewClient() {
            override fun onPageFinished(page: WebView?, url: String?) {
                val title = args.getString(ARG_SHOWCASE_TITLE) ?: return
                if (!isShowcaseShowing) showShowcase(ShowcaseViewObject(title, args.getString(ARG_SHOWCASE_DESCRIPTION)))
            }
        }
        args.getString(ARG_URL)?.let { webView?.loadUrl(it) }
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_SHOWCASE_TITLE = "showcase_title"
        const val ARG_SHOWCASE_DESCRIPTION = "showcase_description"
    }

    /** Shows [showcase] over a picture of the page as it is now (none before the page is laid out). */
    fun showShowcase(showcase: ShowcaseViewObject) {
        val page = view
        val bitmap = if (page != null && page.width > 0 && page.height > 0) {
            Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { page.draw(Canvas(it)) }
        } else null
        isShowcaseShowing = true
        c_2(0, this, showcase).onBitmapReady(bitmap)
    }
}
