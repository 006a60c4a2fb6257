package com.library.zomato.ordering.views.reviews.bottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The review win-back sheet as the server sends it. */
class ReviewWinbackBottomSheetData : GenericBottomSheetData()
