package com.application.zomato.data

import java.io.Serializable

/** The server's dietary-preference section of a user's profile. */
class DietaryPreferenceData : Serializable
