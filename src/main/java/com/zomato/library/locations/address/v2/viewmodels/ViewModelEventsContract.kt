package com.zomato.library.locations.address.v2.viewmodels

/** The events an address view model sends its screen. */
interface ViewModelEventsContract
