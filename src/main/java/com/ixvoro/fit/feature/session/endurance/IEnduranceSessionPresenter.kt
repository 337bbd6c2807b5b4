/*
 * Lets the view change sport, distance and duration through properties, and report completion and
 * teardown.
 */
package com.ixvoro.fit.feature.session.endurance

interface IEnduranceSessionPresenter {

    var selectedSportOption: EnduranceSessionPresenter.SportOption
    var selectedDistance: Float
    var selectedDuration: Int
    fun onCompleteSession()
    fun onDestroy()
}
