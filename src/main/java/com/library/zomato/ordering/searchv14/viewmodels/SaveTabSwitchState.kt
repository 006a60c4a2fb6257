/*
 * Stores the interaction's current state, or null, in the result repo.
 */
package com.library.zomato.ordering.searchv14.viewmodels

internal suspend fun SearchViewModel.saveTabSwitchState() {
    searchResultRepo.saveState(interaction?.get()?.currentState)
}
