/*
 * Callback with a single notification that statistic data is ready.
 */
package com.ixvoro.fit.feature.statistic;

public interface IStatisticView {
    void onDataReady();
}
