/*
 * The hand-cricket play screen, built in code from its arguments as a FrameLayout. It holds the
 * top image, an optional tooltip with two images and an optional game button. Each tappable view
 * gets a listener object with a number, this fragment and its data. handleClickAction resolves
 * actions against the fragment's context. A demo advances through steps while the observed step is
 * below the argument "demo_steps", each step scheduled STATE_DELAY ms apart.
 */
package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The hand-cricket game screen; its top image (argument "top_image") runs its click action when tapped. */
class HCGamePlayFragment : Fragment() {
    /**
     * Arguments are read while the views are built, so views are made only for the arguments that
     * are present.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = android.widget.FrameLayout(requireContext())
        // A missing or wrongly typed "top_image" gives null, which is passed on together with the
        // placeholder drawable.
        root.addView(ImageView(requireContext()).apply { AtomicViewUtils.setImageData(this, arguments?.getSerializable("top_image") as? ImageData, context.getDrawable(com.application.zomato.R.drawable.placeholder_action)) })
        // The listener is set on the whole frame, not on the image view.
        root.setOnClickListener(MultiActionClickListener(10, this, arguments?.getSerializable("top_image") as? ImageData))
        // The game's tooltip (argument "tooltip"): its second bottom image runs its action when tapped.
        (arguments?.getSerializable("tooltip") as? com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3)?.let { tooltip ->
            root.addView(ImageView(requireContext()).apply { AtomicViewUtils.setImageData(this, tooltip.bottomImage1Data, context.getDrawable(com.application.zomato.R.drawable.placeholder_action)); setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(10, this@HCGamePlayFragment, tooltip)) })
            // Unlike the first tooltip image, this one is kept in a field.
            tooltipBottomImage2 = ImageView(requireContext()).also {
                AtomicViewUtils.setImageData(it, tooltip.bottomImage2Data, it.context.getDrawable(com.application.zomato.R.drawable.placeholder_action))
                it.setOnClickListener(com.application.zomato.login.MultiClickListener(12, this, tooltip))
                root.addView(it)
            }
        }
        // The game's button (argument "game_button") runs its action.
        (arguments?.getSerializable("game_button") as? com.zomato.android.zcommons.data.GameButtonDataType1)?.let { button ->
            root.addView(android.widget.Button(requireContext()).apply { text = button.text; setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(9, this@HCGamePlayFragment, button)) })
        }
        // The game button, when present, is the last child added, so the frame draws it on top.
        return root
    }

    /**
     * Written only in onCreateView; it stays null when there is no tooltip argument.
     */
    var tooltipBottomImage2: ImageView? = null
        private set

    /** The game's states, each shown in turn; a demo's steps (argument "demo_steps") play one after another. */
    val gameRepo = HCGamePlayRepo(STATE_DELAY)
    /**
     * The game and the demo share the same one-second delay.
     */
    val demoRepo = HCGameDemoRepo(STATE_DELAY)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getInt gives 0 for a missing key, and ?: 0 covers missing arguments, so without
        // "demo_steps" no step is scheduled.
        val demoSteps = arguments?.getInt("demo_steps") ?: 0
        // The observer first fires with the initial value 0. With demo_steps=3, the values 0, 1
        // and 2 each schedule a next step, and 3 schedules nothing.
        demoRepo.stepLiveData.observe(viewLifecycleOwner) { if (it < demoSteps) demoRepo.scheduleNextStep() }
    }

    companion object {
        /**
         * In milliseconds: one second between states or demo steps.
         */
        const val STATE_DELAY = 1000L
    }

    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        // Passes the fragment's current context, which is null while the fragment is detached.
        ActionItemResolver.resolve(action, context)
    }
}
