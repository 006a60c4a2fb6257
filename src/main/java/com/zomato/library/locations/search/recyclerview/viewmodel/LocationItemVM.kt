package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/** A location row's view model: its item. */
class LocationItemVM(val item: LocationItemData)
