package com.zomato.android.zcommons.uploadManager

/** Told how uploads go. */
interface UploadManagerListener
