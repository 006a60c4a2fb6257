package com.application.zomato.bookmarks.views.actionsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bookmark collection action sheet; its messages show as toasts (DispatchingObserver kind 0). */
class BottomSheetBookmarkCollectionAction : BottomSheetDialogFragment()
