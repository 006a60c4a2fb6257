package com.zomato.android.zcommons.uploadManager

/** Receives the upload manager's callbacks. */
interface UploadManagerCallback
