package com.zomato.gamification.trivia.lobby

import java.io.Serializable

/** The trivia lobby response; the toolbar to show comes in its pre-result config. */
class TriviaLobbyResponseModel(var preResultConfig: PreResultConfig? = null) : Serializable {
    class PreResultConfig(var triviaToolbarData: com.zomato.gamification.trivia.views.TriviaToolbar.ToolbarData? = null) : Serializable
}
