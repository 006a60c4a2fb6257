package com.library.zomato.ordering.menucart.viewmodels

/** The state of one menu tab. */
class MenuTabFragmentViewModelImpl : androidx.lifecycle.ViewModel()
