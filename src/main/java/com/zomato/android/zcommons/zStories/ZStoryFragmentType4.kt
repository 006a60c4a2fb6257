package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.app.orderkit.DispatchRunnable
import com.zomato.android.zcommons.databinding.FragmentZStoryType4Binding
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData

/** A type-4 story page: its text is replaced by an animation container in the story's colour. */
class ZStoryFragmentType4 : Fragment() {

    var binding: FragmentZStoryType4Binding? = null

    /** How far the animation moves: the text's width plus its padding. */
    var animationOffset = 0f

    /** Alpha of the container backgrounds. */
    var colorAlpha = 1f

    /** The story shown; its "more" icon is tracked when tapped. */
    var storyData: com.zomato.android.zcommons.zStories.data.ZStoryType4Data? = null

    /** The story's tracking rows. */
    val trackingData: com.zomato.android.zcommons.zStories.data.ZStoryType4Data?
        get() = storyData

    /** Plays the story's video; paused while the story is left. */
    var videoVM: StoryVideoVM? = null

    /** The story's running animation; paused with the video. */
    var animator: android.animation.Animator? = null

    /** How long the story's animation runs, in ms; the fade-outs run a little shorter. */
    var animationDuration = 500

    /** Whether the story is animating; cleared once the reverse has started. */
    var isAnimating = false

    /** Plays the story's animation back and fades its cover views out, once the page is laid out. */
    fun reverseAnimation() {
        isAnimating = true
        binding?.root?.post(androidx.camera.core.impl.MultiTaskRunnable(8, this, animator as? android.animation.ObjectAnimator))
    }

    /** The story's video player. */
    class StoryVideoVM(val player: android.media.MediaPlayer?) {
        fun pauseVideo() {
            if (player?.isPlaying == true) player.pause()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentZStoryType4Binding.inflate(inflater, container, false).also { binding = it }
        if (storyData == null) storyData = arguments?.getSerializable(ARG_STORY_DATA) as? com.zomato.android.zcommons.zStories.data.ZStoryType4Data
        // The story's "more" icon runs its action.
        storyData?.let { story ->
            binding.flContainer.addView(android.widget.ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_action); setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(5, this@ZStoryFragmentType4, story)) })
        }
        // The story's bottom container; a tap runs its action.
        storyData?.bottomContainer?.let { bottom ->
            binding.flContainer.addView(android.widget.TextView(inflater.context).apply {
                text = bottom.title
                setOnClickListener(com.application.zomato.login.MultiClickListener(8, this@ZStoryFragmentType4, bottom))
            })
        }
        return binding.root
    }

    companion object {
        const val ARG_STORY_DATA = "story_data"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Once [textView] is laid out, sizes the animation container to it and shows the container in [colorData]. */
    fun showAnimationContainer(textView: ZTextView, colorData: ColorData?) {
        textView.post(DispatchRunnable(2, colorData, this, textView))
    }
}
