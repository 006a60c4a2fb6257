package com.zomato.ui.atomiclib.init.providers

/** The provider held by AtomicLibInit, under the name the library's own files use. */
typealias AtomicLibProviders = unnamed.AtomicLibProviders
