package com.application.zomato.activities

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.ui.atomiclib.atom.ZTextView

/** The About-Us screen: a row for each page it links to (titles and urls from the intent), opening in a web view. */
class AboutUsActivity : AppCompatActivity() {

    lateinit var binding: AboutUsBinding

    /** The row of the app's own page (the first page the intent links to). */
    var aboutItem: ZTextView? = null

    /** Opens the first linked page; with no pages nothing opens. */
    fun onAboutItemClicked() {
        val title = intent.getStringArrayListExtra(TITLES)?.firstOrNull()
        val url = intent.getStringArrayListExtra(URLS)?.firstOrNull() ?: return
        startActivity(WebViewActivity.createIntent(this, title, url))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val titles = intent.getStringArrayListExtra(TITLES).orEmpty()
        val urls = intent.getStringArrayListExtra(URLS).orEmpty()
        aboutItem = ZTextView(this).also { list.addView(it) }.apply { text = titles.firstOrNull(); setOnClickListener(IndexedClickListener(this@AboutUsActivity, 0)) }
        titles.zip(urls).drop(1).forEach { (title, url) ->
            list.addView(ZTextView(this).apply {
                text = title
                setOnClickListener(MultiActionClickListener(this@AboutUsActivity, 0, url, title))
            })
        }
        binding = AboutUsBinding(list, AboutUsViewModel())
        list.setOnClickListener(DispatchClickListener(this, 0))
        setContentView(list)
    }

    companion object {
        const val TITLES = "titles"
        const val URLS = "urls"
    }
}
