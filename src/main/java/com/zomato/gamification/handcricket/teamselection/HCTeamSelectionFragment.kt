/*
 * Shows a single continue button for hand-cricket team selection, backed by a fragment-scoped view
 * model whose continueEvent is set to true by onContinueClicked. The button's click goes to a
 * GenericFormClickListener that is built with this fragment.
 */
package com.zomato.gamification.handcricket.teamselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.ui.atomiclib.atom.ZButton

/** Hand cricket's team choice; its continue button goes on with the team picked. */
class HCTeamSelectionFragment : Fragment() {

    /** The team choice's state: the step asked for. */
    class HCTeamSelectionViewModel : ViewModel() {
        /**
         * It is only ever set to true, and setValue notifies observers on every call, so repeated
         * clicks still reach them.
         */
        val continueEvent = MutableLiveData<Boolean>()

        fun onContinueClicked() {
            continueEvent.value = true
        }
    }

    var viewModel: HCTeamSelectionViewModel? = null
    var continueButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is fetched here, so viewModel is null until the view is created.
        viewModel = ViewModelProvider(this).get(HCTeamSelectionViewModel::class.java)
        return ZButton(inflater.context).also {
            continueButton = it
            it.setOnClickListener(GenericFormClickListener(this, 25))
        }
    }
}
