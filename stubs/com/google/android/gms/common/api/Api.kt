package com.google.android.gms.common.api

/** Stands in for Play services' Api (not served under these shrunk names). */
class Api {
    /** A connected client of a Play services API (shrunk name b). */
    interface b
}
