package com.google.firebase.sessions

/** Stands in for Firebase Sessions' event sender (shrunk name i; not served). */
class i
