package com.google.android.datatransport;

/** Stands in for Google datatransport's Priority (not served). */
public enum Priority { DEFAULT, VERY_LOW, HIGHEST }
