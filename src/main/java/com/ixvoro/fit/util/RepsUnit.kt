/*
 * Closed set of rep units; UnitFactory.getRepsUnit returns Seconds for type 2.
 */
package com.ixvoro.fit.util

sealed class RepsUnit {

    object DefaultReps : RepsUnit()

    object Seconds : RepsUnit()
}
