/*
 * Carries a user's profile as nullable strings, and compares, hashes and prints them by value
 * across all seven fields; name is the only field that can be reassigned.
 */
package com.application.zomato.login

class UserProfileData(
        var name: String? = null,
        val email: String? = null,
        val gender: String? = null,
        val mobile: String? = null,
        val thumbUrl: String? = null,
        val birthday: String? = null,
        val anniversary:String? = null
) {
    /**
     * Folds the fields in constructor order with 31 as the multiplier and 0 for null, so an
     * instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (anniversary?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so the is check admits only UserProfileData itself, and a null field
        // equals only another null.
        if (other !is UserProfileData) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (gender != other.gender) return false
        if (mobile != other.mobile) return false
        if (thumbUrl != other.thumbUrl) return false
        if (birthday != other.birthday) return false
        if(anniversary != other.anniversary) return false
        return true
    }

    override fun toString(): String {
        return "UserProfileData(name=$name, email=$email, gender=$gender, mobile=$mobile, thumbUrl=$thumbUrl, birthday=$birthday, anniversary=$anniversary)"
    }
}
