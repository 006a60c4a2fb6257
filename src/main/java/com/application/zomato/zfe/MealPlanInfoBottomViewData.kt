package com.application.zomato.zfe

import java.io.Serializable

/** The meal-plan info at the bottom of the ZFE onboarding page: its label and the details a tap shows. */
class MealPlanInfoBottomViewData(var title: String? = null, var infoText: String? = null) : Serializable
