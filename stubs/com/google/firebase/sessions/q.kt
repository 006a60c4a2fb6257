package com.google.firebase.sessions

/** Stands in for Firebase Sessions' session event (shrunk name q; not served). */
class q(val sessionId: String = "")
