package com.application.zomato.zfe

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The meal-plan info centre of the ZFE onboarding page: its button. */
class MealPlanInfoCenterViewData(var buttonData: ButtonData? = null) : Serializable
