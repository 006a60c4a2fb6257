package com.application.zomato.activities

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZTextView

/** The About-Us screen: a row for each page it links to (titles and urls from the intent), opening in a web view. */
class AboutUsActivity : AppCompatActivity() {

    lateinit var binding: AboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val titles = intent.getStringArrayListExtra(TITLES).orEmpty()
        val urls = intent.getStringArrayListExtra(URLS).orEmpty()
        titles.zip(urls).forEach { (title, url) ->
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
