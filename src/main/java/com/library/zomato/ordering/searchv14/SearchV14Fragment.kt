package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.room.s
import com.library.zomato.ordering.databinding.FragmentSearchVFourteenBinding
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The search page (v14): search bar, sticky tabs and pills over the result list; its trigger animation plays once the page is shown. */
class SearchV14Fragment : Fragment() {

    var binding: FragmentSearchVFourteenBinding? = null
        private set

    val lottieAnimationView: ZLottieAnimationView?
        get() = binding?.triggerAnimationView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchVFourteenBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(s(this, 8))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
