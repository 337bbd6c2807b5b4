/*
 * Receives everything the presenter shows: sport choices and pulse, the duration and distance
 * lists with selected positions, formatted selected values, the recommended duration and the last
 * training values. Positions arrive one past the array index.
 */
package com.ixvoro.fit.feature.session.endurance

import com.ixvoro.fit.activity.IView

interface IEnduranceSessionView : IView {

    fun displaySportOptions(sports: Iterable<EnduranceSessionPresenter.SportOption>, selected: EnduranceSessionPresenter.SportOption)
    fun displaySelectedSport(sportOption: EnduranceSessionPresenter.SportOption)
    fun displayPulse(pulse: String)
    fun displayDuration(durations: Array<String>, selectedIndex: Int)
    fun displayDistance(sportDistances: Array<String>, selectedIndex: Int)
    fun displaySelectedDuration(selectedDuration: Int)
    fun displaySelectedDistance(value: String, unit: String)
    fun displayRecommendedDuration(recommendedDuration: Int)
    fun displayLastTrainingValues(lastDuration: String, distance: String)
}
