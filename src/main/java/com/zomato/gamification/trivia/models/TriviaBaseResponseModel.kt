package com.zomato.gamification.trivia.models

import java.io.Serializable

/** A trivia game's page as the server sends it. */
open class TriviaBaseResponseModel : Serializable
