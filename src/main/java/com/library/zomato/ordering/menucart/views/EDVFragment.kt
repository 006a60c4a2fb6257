package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The EDV page's list; it can be asked to scroll to a row. Its review button shows the text it is given, when there is one. */
class EDVFragment : Fragment() {

    val adapter = UniversalAdapter()
    var recyclerView: RecyclerView? = null

    /** The row to bring into view. */
    val scrollPositionLD = MutableLiveData<Int>()

    /** The menu the page shows, and the names of its categories by id. */
    var repo: com.library.zomato.ordering.menucart.repo.MenuSelectionRepo? = null
    val categoryNames = HashMap<String, String>()

    fun getCategoryName(categoryId: String?): String? = categoryId?.let { categoryNames[it] }

    lateinit var reviewButton: android.widget.TextView

    /** Shows [text] on the review button once the page is laid out; no text hides it. */
    fun setReviewButtonText(text: String?) {
        view?.post(androidx.camera.core.v1(6, this, text))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@EDVFragment.adapter
            recyclerView = this
        }
        reviewButton = android.widget.TextView(inflater.context).apply { visibility = View.GONE }
        return android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(list)
            addView(reviewButton)
        }
    }

    companion object
}
