package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Opens the rider tip cart, preselecting the default tip when the flag says so. */
class OpenTipCartAction(@SerializedName("default_tip_flag") val defaultTipFlag: Int? = null) : Serializable

/** A dish rating given on the tracking page. */
class DishRatingSnippetData(var id: String? = null, var rating: Int? = null) : Serializable

/** Adds cooking instructions. */
class AddCookingInstructionAction(var text: String? = null) : Serializable

/** Adds cooking instructions (v2 sheet). */
class AddCookingInstructionV2Action(var text: String? = null) : Serializable

/** Adds delivery instructions. */
class AddDeliveryInstructionAction(var text: String? = null) : Serializable
