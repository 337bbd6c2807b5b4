/*
 * Turns recorded workouts into per-muscle-group strength curves for the graph view. The
 * constructor starts a job on the computation scheduler. For each trained plan, the job stores a
 * per-muscle average one rep max estimate, which bridges plan changes, and collects raw points per
 * workout record. It then sorts the points by time, damps outlier jumps, builds the chart entries,
 * and calls onDataReady on the main thread. With no requested muscles it builds demo points under
 * key -1 instead. The readers hasData, getData, getValidMuscles and getPredictionData only see
 * results after onDataReady.
 */
package com.ixvoro.fit.feature.statistic.muscle;

import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.feature.statistic.IStatisticView;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.RecordEntry;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.Set;
import com.ixvoro.fit.model.WeightSuggestion;
import com.ixvoro.fit.model.WorkoutRecord;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.util.RepsUtil;
import com.ixvoro.fit.util.WeightUtil;
import com.ixvoro.fit.util.WorkoutUtil;
import com.github.mikephil.charting.data.Entry;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class MuscleStatisticPresenter {
    // raw data organized by muscle ids
    private SparseArray<List<RawDataPoint>> muscleDataPoints;
    // some precalculations for data points because of plan changes
    private LongSparseArray<SparseArray<Float>> planPreCalculations;
    /**
     * Stays null until the background job finishes. getData and getPredictionData read it, so they
     * must wait for onDataReady.
     */
    private SparseArray<List<Entry>> chartData;

    // indexes of the raw data points behind each chart entry after the first one, per muscle
    private SparseArray<List<Integer>> chartDataIndexes;

    /**
     * Kept so onDestroy can dispose the job if it is still running.
     */
    private Disposable disposable;

    /**
     * Only exercises whose muscle group appears in this list produce raw data points.
     */
    protected List<Integer> requestedMuscles;

    public MuscleStatisticPresenter(IStatisticView iView, List<Integer> muscles) {
        planPreCalculations = new LongSparseArray<>();
        muscleDataPoints = new SparseArray<>();
        chartDataIndexes = new SparseArray<>();

        requestedMuscles = muscles;

        if (!muscles.isEmpty()) {
            disposable = Observable.create(emitter -> {
                // The Realm instance is opened on the worker thread and closed on that same thread
                // once the work is done.
                Realm realm = Realm.getDefaultInstance();

                List<Plan> plans = PlanRepo.INSTANCE.getAllTrained(realm);

                for (Plan plan : plans) {
                    // If a Plan is not trained, there is no data to calculate the pre calculation.
                    if (plan.realmGet$sessions().first().realmGet$workoutRecords().isEmpty()) {
                        continue;
                    }

                    // Must be stored before calcChartData runs, because each plan-change step
                    // looks up the values of both plans here.
                    SparseArray<Float> planPreCalculation = doPlanPreCalculation(plan);
                    planPreCalculations.put(plan.realmGet$id(), planPreCalculation);

                    calcRawDataPoints(plan);
                }

                // sort the entries ascending by time.
                for (int i = 0; i < muscleDataPoints.size(); i++) {
                    List<RawDataPoint> muscleDataPoint = muscleDataPoints.get(muscleDataPoints.keyAt(i));
                    // Both later steps treat neighbouring list items as consecutive sessions, so
                    // sorting has to happen first.
                    Collections.sort(muscleDataPoint, new RawDataPoint.RawDataPointComparator());
                }

                // Builds the chart once to find outliers and writes correction factors into the
                // raw points. The calcChartData call below then applies those factors.
                correctOutliers();

                chartData = calcChartData(muscleDataPoints);

                realm.close();
                emitter.onComplete();
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        // Runs on the main thread, so the view can update its widgets directly.
                        iView.onDataReady();
                    }).subscribe();
            return;
        }
        // If there were no muscles supplied, create dummy data to show a demo.
        else {
            disposable = Observable.create(emitter -> {
                createDummyData();
                chartData = calcChartData(muscleDataPoints);
                emitter.onComplete();
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        iView.onDataReady();
                    }).subscribe();
        }
    }

    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Averages the estimated one rep max per muscle group over the sessions of the passed plan.
     * Muscle groups of a session with an exercise that has no usable weight are removed.
     */
    private SparseArray<Float> doPlanPreCalculation(Plan plan) {
        SparseIntArray countedReps = new SparseIntArray();
        SparseArray<Float> planPreCalculation = new SparseArray<>();

        int preferredUnit = KeyValueStorage.get().getUnit();

        // The bodyweight comes from the first entry of the first record of the first session, and
        // the caller's skip check ensures that session has workout records.
        RecordEntry firstRecordEntryForCalculation = plan.realmGet$sessions().first().realmGet$records().first().realmGet$entries().first();

        // kg or lbs?
        float bodyweight = WeightUtil.INSTANCE.convertWeight(firstRecordEntryForCalculation.realmGet$bodyweight(), firstRecordEntryForCalculation.realmGet$metricUnit(), preferredUnit == 1);

        // This rep count is used for every fixed-load estimate below, whatever reps were actually
        // done.
        int calculateTargetRepFromPlan = RepsUtil.INSTANCE.getTargetRep(plan.realmGet$method(), plan.realmGet$method().realmGet$minRep(), plan.realmGet$method().realmGet$maxRep());
        for (Session session : plan.realmGet$sessions()) {
            List<Integer> muscleFilter = new ArrayList<>();
            // Weight suggestions and exercises share the same index, so both lists must line up
            // per session.
            for (int exerciseNumber = 0; exerciseNumber < session.realmGet$weightSuggestions().size(); exerciseNumber += 1) {
                WeightSuggestion weightSuggestion = session.getSuggestion(exerciseNumber);

                Exercise exercise = session.realmGet$exercises().get(exerciseNumber);

                int muscle = Muscle.getMuscleGroup(exercise.realmGet$primMuscle());

                // weight could be NULL
                Float usedBodyWeight = exercise.realmGet$usedBodyWeight();

                float weight = 0;
                // A positive suggested weight is used directly. Otherwise the estimate falls back
                // on equipment, in order: bodyweight, tool 126, then bar.
                if (weightSuggestion.realmGet$raw() > 0) {
                    weight = WeightUtil.INSTANCE.calcTotalWeightForMuscleStatistic(exercise, weightSuggestion.realmGet$raw(), bodyweight);
                } else if (exercise.isBodyweightExercise()) {
                    float absoluteWeight = bodyweight;
                    if (usedBodyWeight != null) {
                        absoluteWeight = exercise.realmGet$usedBodyWeight() * bodyweight;
                    }
                    weight += WorkoutUtil.INSTANCE.getOneRepMax(absoluteWeight, calculateTargetRepFromPlan);
                } else if (exercise.hasTool(126)) {
                    // Same bodyweight-based estimate as for bodyweight exercises, scaled by
                    // usedBodyWeight when it is set.
                    float absoluteWeight = bodyweight;
                    if (usedBodyWeight != null) {
                        absoluteWeight = exercise.realmGet$usedBodyWeight() * bodyweight;
                    }
                    weight += WorkoutUtil.INSTANCE.getOneRepMax(absoluteWeight, calculateTargetRepFromPlan);
                } else if (exercise.hasBar()) {
                    float barWeight = WeightUtil.INSTANCE.getBarWeight(exercise);
                    weight += WorkoutUtil.INSTANCE.getOneRepMax(barWeight, calculateTargetRepFromPlan);
                } else {
                    // no usable weight: this muscle gets removed for the session
                    muscleFilter.add(muscle);
                }

                // Sum and count are always added or removed together, so every muscle left in
                // planPreCalculation has a count of at least 1.
                planPreCalculation.put(muscle, planPreCalculation.get(muscle, 0f) + weight);

                countedReps.put(muscle, countedReps.get(muscle, 0) + 1);
            }

            for (Integer muscleId : muscleFilter) {
                // Removes the running sum and the count, so weight added later is averaged on its
                // own.
                planPreCalculation.remove(muscleId);
                countedReps.delete(muscleId);
            }
        }

        // For example, two exercises for one group with estimates of 80 and 100 give a sum of 180
        // and a count of 2, so the average is 90.
        for (int i = 0; i < planPreCalculation.size(); i++) {
            int muscle = planPreCalculation.keyAt(i);
            float weight;

            weight = planPreCalculation.get(muscle);

            // avg
            weight /= (float) countedReps.get(muscle);
            planPreCalculation.put(muscle, weight);
        }

        return planPreCalculation;
    }

    /**
     * Collects one raw data point per muscle group and workout record of the plan,
     * holding the one rep max of every matching exercise.
     */
    private void calcRawDataPoints(Plan plan) {
        // Reps are multiplied by this factor before the one rep max is estimated.
        float repFactor = plan.realmGet$method().getRepFactor();

        for (Session session : plan.realmGet$sessions()) {
            for (int recordNumber = 0; recordNumber < session.realmGet$workoutRecords().size(); recordNumber++) {
                if (session.isEnduranceSession()) {
                    continue;
                }

                SparseArray<RawDataPoint> rawDataPoints = new SparseArray<>();

                for (int exerciseNumber = 0; exerciseNumber < session.realmGet$exercises().size(); exerciseNumber++) {
                    Exercise exercise = session.realmGet$exercises().get(exerciseNumber);

                    // Only the first set is used. Records are indexed by exercise number, and
                    // their entries by workout record number.
                    Set relevantSet = session.realmGet$records().get(exerciseNumber).realmGet$entries().get(recordNumber).getSet(0);

                    boolean isCorrectMuscleGroup = requestedMuscles.contains(Muscle.getMuscleGroup(exercise.realmGet$primMuscle()));
                    // Bodyweight exercises need reps > 0, while all others need weight > -1, so a
                    // weight of 0 still counts.
                    boolean isValidData = exercise.isBodyweightExercise() && relevantSet.reps > 0 || !exercise.isBodyweightExercise() && relevantSet.weight > -1;
                    if (!isCorrectMuscleGroup || !isValidData) {
                        continue;
                    }

                    float totalWeight = WeightUtil.INSTANCE.calcTotalWeight(exercise, relevantSet.weight, relevantSet.extraWeight, relevantSet.bodyWeight, relevantSet.weightUnit);
                    float oneRepMax = WorkoutUtil.INSTANCE.getOneRepMax(totalWeight, relevantSet.reps * repFactor);

                    // A negative estimate becomes 1 for pull-up machine exercises. For anything
                    // else it is recomputed from the set's weight alone.
                    if (oneRepMax < 0 && exercise.hasPullUpMachine()) {
                        oneRepMax = 1;
                    } else if (oneRepMax < 0) {
                        oneRepMax = WorkoutUtil.INSTANCE.getOneRepMax(relevantSet.weight, relevantSet.reps * repFactor);
                    }

                    int muscle = Muscle.getMuscleGroup(exercise.realmGet$primMuscle());
                    // Exercises of the same group within one record share a single point, stamped
                    // with the record's end time.
                    RawDataPoint rawDataPoint = rawDataPoints.get(muscle, new RawDataPoint(plan.realmGet$id(), session.realmGet$workoutRecords().get(recordNumber).realmGet$end()));
                    rawDataPoint.add(exercise.realmGet$id(), oneRepMax);
                    rawDataPoints.put(muscle, rawDataPoint);
                }

                // add all raw data points to the muscle lists
                for (int j = 0; j < rawDataPoints.size(); j++) {
                    int muscle = rawDataPoints.keyAt(j);
                    List<RawDataPoint> muscleDataPoint = muscleDataPoints.get(muscle, new ArrayList<>());

                    RawDataPoint rawDataPoint = rawDataPoints.get(muscle);
                    // The average is taken only once every exercise of the record has been added.
                    rawDataPoint.calcAverageOneRepMax();
                    muscleDataPoint.add(rawDataPoint);
                    muscleDataPoints.put(muscle, muscleDataPoint);
                }
            }
        }
    }

    // Sets a correction factor on data points whose progress change lies outside the tolerance interval.
    private void correctOutliers() {
        // This call also rebuilds chartDataIndexes, which maps each deviation back to the raw
        // point that caused it.
        SparseArray<List<Entry>> chartData = calcChartData(muscleDataPoints);

        for (int j = 0; j < chartData.size(); j++) {
            int muscle = muscleDataPoints.keyAt(j);
            List<Entry> muscleChartData = chartData.get(muscle);
            List<Integer> indexes = chartDataIndexes.get(muscle);

            List<Double> deviations = new ArrayList<>();

            // percentage changes between neighbouring entries
            double sum = 0;
            for (int i = 1; i < muscleChartData.size(); i++) {
                double diff = muscleChartData.get(i).getY() - muscleChartData.get(i - 1).getY();
                // Turns the log step into signed percent. For example, a diff of 0.05 gives
                // 10^0.05·100 - 100 ≈ 12.2, and a drop of -0.05 gives -12.2.
                double diffChangeScale = Math.pow(10, Math.abs(diff)) * 100 - 100;
                diffChangeScale *= (diff < 0) ? -1 : 1;
                deviations.add(diffChangeScale);
                sum += diffChangeScale;
            }
            // A curve with a single entry has no deviations, so the correction loop below does
            // nothing for it.
            double mean = sum / deviations.size();

            double squaredDiffSum = 0;
            for (Double deviation : deviations) {
                squaredDiffSum += Math.pow(deviation - mean, 2);
            }

            // 1.644854 is the 95% quantile of the standard normal distribution
            double tolerance = 1.644854 * Math.sqrt(squaredDiffSum / muscleChartData.size());
            double minTolerance = mean - tolerance;
            double maxTolerance = mean + tolerance;

            for (int i = 0; i < deviations.size(); i++) {

                double value = deviations.get(i);
                double correctionFactor = 1;
                int maxIterations = 10;
                int iteration = 0;
                // Damps the value by ln|value| until it falls inside the interval or to 10% or
                // less, for at most 10 rounds. For example, 50 → factor ln 50 ≈ 3.91 → 12.8, then
                // factor × ln 12.8 ≈ 9.97 → 5.0, which stops.
                while (iteration++ < maxIterations && (value < minTolerance || value > maxTolerance) && Math.abs(value) > 10.d) {
                    correctionFactor *= Math.log(Math.abs(value));
                    value = deviations.get(i) / correctionFactor;

                    // go through chart entry list to find datapoint
                    int index = indexes.get(i);
                    // The factor goes on the later point of the pair, and calcChartData divides
                    // that step's progress by it.
                    muscleDataPoints.get(muscle).get(index).correctionFactor = (float) correctionFactor;
                }
            }
        }
    }

    public List<Integer> getValidMuscles() {
        List<Integer> muscles = new ArrayList<>();
        // Lists the muscle groups that have at least one raw point, which is not limited to those
        // with chart entries after a start time.
        for (int i = 0; i < muscleDataPoints.size(); i++) {
            muscles.add(muscleDataPoints.keyAt(i));
        }
        return muscles;
    }

    public boolean hasData(long startTime, long endTime) {
        for (int i = 0; i < muscleDataPoints.size(); i++) {
            int muscle = muscleDataPoints.keyAt(i);
            for (RawDataPoint rawDataPoint : muscleDataPoints.get(muscle)) {
                long timestamp = rawDataPoint.timestamp;
                // The range is half-open: a point exactly at endTime belongs to the next span.
                if (timestamp >= startTime && timestamp < endTime) {
                    return true;
                }
            }
        }
        return false;
    }

    public SparseArray<List<Entry>> getData(long startTime) {
        return filterChartData(startTime);
    }

    public List<Entry> getPredictionData(int muscle) {
        // The prediction works from the full, unfiltered curve of the muscle.
        return new GetStatsPredictionUseCase().getPredictionData(muscle, chartData.get(muscle));
    }

    private SparseArray<List<Entry>> filterChartData(long startTime) {
        SparseArray<List<Entry>> filteredChartData = new SparseArray<>();
        for (int j = 0; j < chartData.size(); j++) {
            int muscle = chartData.keyAt(j);
            List<Entry> muscleChartData = chartData.get(muscle);
            int i;
            for (i = 0; i < muscleChartData.size(); i++) {
                // Finds the first entry strictly after startTime.
                if (muscleChartData.get(i).getX() > startTime) {
                    break;
                }
            }
            // A muscle with no entry after startTime is left out of the result entirely.
            if (i >= muscleChartData.size()) {
                continue;
            }
            // Keeps one entry before the window. For example, with x = 10, 20, 30 and start 25, i
            // = 2, so the sublist from index 1 holds 20 and 30.
            filteredChartData.put(muscle, muscleChartData.subList(Math.max(i - 1, 0), muscleChartData.size()));
        }
        return filteredChartData;
    }

    /**
     * Builds the chart entries per muscle: x is the time, y the log10 of the relative one rep max development,
     * starting at 1 and shifted so that the lowest value is 1.
     *
     * @param muscleDataPoints raw data points per muscle, sorted by time
     * @return chart entries per muscle
     */
    private SparseArray<List<Entry>> calcChartData(SparseArray<List<RawDataPoint>> muscleDataPoints) {
        SparseArray<List<Entry>> chartData = new SparseArray<>();
        // Replaced on every call, so the indexes always match the chart data returned last.
        chartDataIndexes = new SparseArray<>();

        for (int j = 0; j < muscleDataPoints.size(); j++) {
            int muscle = muscleDataPoints.keyAt(j);
            List<RawDataPoint> muscleChartData = muscleDataPoints.get(muscle);
            List<Entry> muscleGraphData = new ArrayList<>();
            List<Integer> muscleIndexList = new ArrayList<>();

            // starts always at 1, the first session is the anchor.
            RawDataPoint firstDataPoint = muscleChartData.get(0);
            Entry firstDataEntry = new Entry(firstDataPoint.timestamp, 1);
            muscleGraphData.add(firstDataEntry);
            float minValue = 1;

            // for i > 0
            float newValue = 1;
            for (int i = 1; i < muscleChartData.size(); i++) {
                RawDataPoint oldPlanPoint = muscleChartData.get(i - 1);
                RawDataPoint planPoint = muscleChartData.get(i);
                if (planPoint.planId == oldPlanPoint.planId) {
                    // compare only exercises done in both sessions
                    HashSet<Integer> intersection = new HashSet<>(planPoint.exerciseIds);
                    intersection.retainAll(oldPlanPoint.exerciseIds);

                    if (intersection.isEmpty()) {
                        // The skipped session adds no entry and no index. The next step then
                        // compares against this session, because it is still at i - 1.
                        continue;
                    }

                    float newOneRepMax = planPoint.getAverageOneRepMax(intersection);
                    float oldOneRepMax = oldPlanPoint.getAverageOneRepMax(intersection);
                    // For example, a new value of 110 against an old one of 100 gives a diff of
                    // 0.1, so the curve rises from 1 to 1.1.
                    float diff = newOneRepMax / oldOneRepMax - 1;
                    diff = correctedProgressChange(diff, planPoint.correctionFactor);

                    newValue += diff;
                    muscleIndexList.add(i);

                } else {
                    // plan change: scale the old one rep max by the ratio of the plan pre calculations
                    Float oldMaxValue = planPreCalculations.get(oldPlanPoint.planId).get(muscle);
                    Float newMaxValue = planPreCalculations.get(planPoint.planId).get(muscle);
                    // If either plan lacks a value for this muscle, the entry repeats the previous
                    // level.
                    if ((oldMaxValue != null) && (newMaxValue != null)) {
                        // For example, old plan 100 and new plan 120 give a factor of 1.2. An old
                        // max of 80 scales to 96, so a new max of 96 counts as no progress.
                        float factor = newMaxValue / oldMaxValue;

                        float newOneRepMax = planPoint.averageOneRepMax;
                        float oldOneRepMax = oldPlanPoint.averageOneRepMax;
                        oldOneRepMax *= factor;

                        float diff = newOneRepMax / oldOneRepMax - 1;
                        newValue += correctedProgressChange(diff, planPoint.correctionFactor);
                    }

                    muscleIndexList.add(i);
                }

                minValue = Math.min(minValue, newValue);
                Entry entry = new Entry(planPoint.timestamp, newValue);
                muscleGraphData.add(entry);
            }

            // logarithmic scaling of the data, shifted so the minimum becomes 1.
            float scaleFactor = 1 - minValue;
            for (Entry entry : muscleGraphData) {
                entry.setY((float) Math.log10(entry.getY() + scaleFactor));
            }

            chartData.put(muscle, muscleGraphData);
            chartDataIndexes.put(muscle, muscleIndexList);
        }

        return chartData;
    }

    /**
     * Scales a progress change down by the outlier correction factor.
     */
    public float correctedProgressChange(float progress, float correctFactor) {
        // For example, a factor of 2 halves a 10% step to 5%.
        return progress / correctFactor;
    }

    /**
     * Creates demo data points for one week each over the last twelve weeks.
     */
    protected void createDummyData() {
        List<RawDataPoint> data = new LinkedList<>();
        float[] muscleDevelopment = {0, .2f, .4f, .45f, .5f, .45f, .6f, .75f, .8f, .9f, .8f, .8f};
        float[] sessionChanges = new float[muscleDevelopment.length];
        sessionChanges[0] = 100;
        for (int i = 1; i < sessionChanges.length; i++) {
            // Each step multiplies by 1 plus the change in development. For example, 100·1.2 =
            // 120, then 120·1.2 = 144.
            sessionChanges[i] = sessionChanges[i - 1] * (1 + muscleDevelopment[i] - muscleDevelopment[i - 1]);
        }

        for (int i = 0; i < sessionChanges.length; i++) {
            GregorianCalendar date = new GregorianCalendar();
            // Point i is dated 12 - i weeks ago, so the points run from 12 weeks ago to 1 week
            // ago.
            date.add(Calendar.WEEK_OF_YEAR, -(sessionChanges.length - i));
            // All points share plan id -1 and exercise id -1, so calcChartData always takes the
            // same-plan branch with a non-empty intersection.
            RawDataPoint day = new RawDataPoint(-1, date.getTime());
            day.averageOneRepMax = sessionChanges[i];
            day.exerciseIds.add(-1);
            day.exerciseOneRepMax.put(-1, day.averageOneRepMax);
            data.add(day);
        }
        // Key -1 matches the id the view uses for the demo.
        muscleDataPoints.put(-1, data);
    }
}
