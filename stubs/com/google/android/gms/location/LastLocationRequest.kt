package com.google.android.gms.location

/** Stands in for Play services' LastLocationRequest: a request for the last known location. */
class LastLocationRequest private constructor() {
    class Builder {
        fun build(): LastLocationRequest = LastLocationRequest()
    }
}
