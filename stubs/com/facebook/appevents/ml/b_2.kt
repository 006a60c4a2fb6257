package com.facebook.appevents.ml

/** Stands in for the Facebook SDK's on-device model (shrunk name b_2; not served). */
class b_2
