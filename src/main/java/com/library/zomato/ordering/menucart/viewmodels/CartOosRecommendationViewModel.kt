package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The out-of-stock recommendation sheet's state: its repositories and the action a button asks for. */
class CartOosRecommendationViewModel(val repo: CartOosRecommendationRepo) : ViewModel() {
    val clickActionEvent = MutableLiveData<ActionItemData>()
}
