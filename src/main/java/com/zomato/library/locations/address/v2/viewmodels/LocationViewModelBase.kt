package com.zomato.library.locations.address.v2.viewmodels

/** What every view model of the address screens is. */
interface LocationViewModelBase
