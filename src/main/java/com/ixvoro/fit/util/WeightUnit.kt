/*
 * Weight units tagged with the codes UnitFactory.getWeightUnit decodes.
 */
package com.ixvoro.fit.util

sealed class WeightUnit(val unit: Int) {

    object Lb: WeightUnit(0)

    object Kg: WeightUnit(1)

    object Steps: WeightUnit(2)
}
