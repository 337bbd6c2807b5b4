/*
 * Holds one overview card's display data; type selects muscle or endurance rendering and the ints
 * drive the adapter's progress bar.
 */
package com.ixvoro.fit.feature.statistic.overview;

public class OverviewStatisticVM {

    protected static final int TYPE_MUSCLE = 0;
    protected static final int TYPE_ENDURANCE = 1;

    public int type = TYPE_MUSCLE;
    public int id;

    public String title;
    public String currProgressText;
    public int maxProgress;
    public int maxUserProgress;
    public int currentProgress;

}
