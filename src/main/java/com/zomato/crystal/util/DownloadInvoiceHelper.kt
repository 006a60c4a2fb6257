package com.zomato.crystal.util

/** Downloads an order's invoice. */
interface DownloadInvoiceHelper
