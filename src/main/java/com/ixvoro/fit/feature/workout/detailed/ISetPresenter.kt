/*
 * Callbacks a set view sends to its presenter, each keyed by the set's index.
 */
package com.ixvoro.fit.feature.workout.detailed

interface ISetPresenter {
    fun onAdSeen(index: Int)

    fun onClickLastRecord(index: Int)

    fun onClickSuggestion(index: Int)

    fun onClickWeightInput(index: Int)

    fun onClickRepInput(index: Int)
}
