package com.google.firebase.abt

/** Stands in for Firebase A/B Testing's error (not served). */
class AbtException(message: String) : Exception(message)
