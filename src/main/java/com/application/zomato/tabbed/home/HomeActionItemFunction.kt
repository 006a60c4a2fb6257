/*
 * Passes each non-null ActionItemData through unchanged after setting it synchronously on the view
 * model's clickActionLiveData; null yields null.
 */
package com.application.zomato.tabbed.home

import androidx.arch.core.util.Function
import com.zomato.ui.atomiclib.data.action.ActionItemData

class HomeActionItemFunction(val viewModel: HomeViewModel) : Function<ActionItemData, ActionItemData> {
	override fun apply(input: ActionItemData?): ActionItemData? {
		return input?.also {
			viewModel.clickActionLiveData.value = it
		}
	}
}
