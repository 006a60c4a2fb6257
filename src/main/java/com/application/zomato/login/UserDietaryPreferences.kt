/*
 * Holds dietary preference data, a post body string and a user preference label that defaults to
 * "none". equals, hashCode and toString cover all three values, as a data class would.
 */
package com.application.zomato.login

import com.application.zomato.data.DietaryPreferenceData

class UserDietaryPreferences(
        var dietaryPreferenceData: DietaryPreferenceData? = null,
        var dietaryPreferencePostBody: String? = null,
        var dietaryPreferenceOfUser: String = "none"
) {

    /**
     * Combines the three hashes with 31 as the multiplier and 0 for null. Every field is a var, so
     * an instance changed after it was used as a hash key lands in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = dietaryPreferenceData?.hashCode() ?: 0
        result = 31 * result + (dietaryPreferencePostBody?.hashCode() ?: 0)
        result = 31 * result + dietaryPreferenceOfUser.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDietaryPreferences) return false
        if (dietaryPreferenceData != other.dietaryPreferenceData) return false
        if (dietaryPreferencePostBody != other.dietaryPreferencePostBody) return false
        if (dietaryPreferenceOfUser != other.dietaryPreferenceOfUser) return false
        return true
    }

    override fun toString(): String {
        return "UserDietaryPreferences(dietaryPreferenceData=$dietaryPreferenceData, dietaryPreferencePostBody=$dietaryPreferencePostBody, dietaryPreferenceOfUser=$dietaryPreferenceOfUser)"
    }
}
