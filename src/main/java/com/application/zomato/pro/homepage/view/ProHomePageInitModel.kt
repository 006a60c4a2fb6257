package com.application.zomato.pro.homepage.view

import java.io.Serializable

/** What the pro home page opens with, handed over by the pro plan page once loaded. */
class ProHomePageInitModel : Serializable
