/*
 * Shows the photo paths from the intent in a ViewPager, with one ImageView per path. The current
 * position and the button text are held in a view model that survives configuration changes.
 * onCreate sets the position only on a fresh start and then observes both values. start() packs
 * the two extras that onCreate reads.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.library.mediakit.databinding.MediaPreviewBinding

/** Pages through a set of photos (extra [EXTRA_PHOTOS]) from [EXTRA_POSITION]; the pager follows the view model's position. */
class MediaPreviewActivity : AppCompatActivity() {

    /**
     * Kept across rotation, so a recreated activity keeps the last stored position rather than
     * going back to the intent's.
     */
    class MediaPreviewViewModel : ViewModel() {
        val currentPosition = MutableLiveData<Int>()
        /** The bottom button's text. */
        val buttonText = MutableLiveData<String?>()
    }

    /**
     * Set at the start of onCreate, before anything reads it.
     */
    lateinit var binding: MediaPreviewBinding
    /**
     * Resolved on first access; the same instance is returned for this activity's store after
     * recreation.
     */
    val viewModel: MediaPreviewViewModel by lazy { ViewModelProvider(this)[MediaPreviewViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaPreviewBinding.inflate(this)
        setContentView(binding.root)
        // A missing extra gives an empty list, so the pager shows no pages.
        val photos = intent.getStringArrayListExtra(EXTRA_PHOTOS).orEmpty()
        binding.viewPager.adapter = object : androidx.viewpager.widget.PagerAdapter() {
            override fun getCount() = photos.size
            // instantiateItem returns the page view itself, so a view is its own key.
            override fun isViewFromObject(view: android.view.View, obj: Any) = view === obj
            override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
                android.widget.ImageView(container.context).apply { contentDescription = photos[position] }.also { container.addView(it) }
            override fun destroyItem(container: android.view.ViewGroup, position: Int, obj: Any) = container.removeView(obj as android.view.View)
        }
        // A recreated activity keeps the view model's value; a missing extra gives page 0.
        if (savedInstanceState == null) viewModel.currentPosition.value = intent.getIntExtra(EXTRA_POSITION, 0)
        viewModel.currentPosition.observe(this, DispatchObserver(this, 2))
        viewModel.buttonText.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 26))
    }

    companion object {
        const val EXTRA_PHOTOS = "photos"
        const val EXTRA_POSITION = "position"

        /** Opens the preview of [photos] (their paths) at [position]. */
        @JvmStatic
        fun start(context: android.content.Context, photos: ArrayList<String>, position: Int) {
            context.startActivity(android.content.Intent(context, MediaPreviewActivity::class.java).putStringArrayListExtra(EXTRA_PHOTOS, photos).putExtra(EXTRA_POSITION, position))
        }
    }
}
