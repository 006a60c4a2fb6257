/*
 * Casts an untyped input according to the constructor's type. Type 0 passes a nullable Boolean
 * through, type 1 pulls a trivia toolbar out of a Resource, and any other value yields a Boolean.
 */
package com.zomato.crystal.viewmodel

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel

// Shared LiveData mapping; the branch used is chosen by type.
class ResultMapper(val type: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        when (type) {
            0 -> {
                val b = input as Boolean?
                return b
            }
            1 -> {
                val it = input as Resource<*>
                if (it.status == Resource.Status.SUCCESS) {
                    // A non-success status, a null payload or a null preResultConfig all give
                    // null.
                    return (it.data as TriviaLobbyResponseModel?)?.let {
                        it.preResultConfig?.triviaToolbarData
                    }
                }
                return null
            }
            else -> {
                // Both null and false map to false, so this branch never emits null.
                return (input as Boolean?) == true
            }
        }
    }
}
