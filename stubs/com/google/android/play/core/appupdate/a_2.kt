package com.google.android.play.core.appupdate

/**
 * Stand-in for Play Core's app-update info (shrunk name `a`; Play Core is served only from Google's Maven).
 * It answers "no update available" unless a caller sets [updateAvailability] (2 = update available).
 */
class a_2(var updateAvailability: Int = 1)
