/*
 * Holds one workout attempt as parallel per-set lists: reps, weights, timestamps and break-end
 * times, all indexed by set number. A value of -1 in reps or weights marks a set with no input,
 * and a null timestamp marks a set not yet completed. addSet and getSet move between these lists
 * and Set objects. The validate and has… methods inspect the inputs, and validateRM checks
 * estimated one-rep maxes for plausibility. The clone methods copy the entry with chosen parts
 * reset, and convertWeight returns a kg/lb-converted copy of the weights. Most loops are bounded
 * by the size of reps, so the lists are expected to stay the same length.
 */
package com.ixvoro.fit.model;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.networking.json.JsonTimestampDeserializer;
import com.ixvoro.fit.networking.json.JsonTimestampSerializer;
import com.ixvoro.fit.util.WeightUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ixvoro_fit_model_RecordEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true, value = { "managed", "valid" , "loaded", "realm"})
public class RecordEntry extends RealmObject implements Cloneable, com_ixvoro_fit_model_RecordEntryRealmProxyInterface {

    @JsonIgnore
    public String id;

    public RealmList<Integer> reps;
    public RealmList<Float> weights;
    @JsonSerialize(contentUsing = JsonTimestampSerializer.class)
    @JsonDeserialize(contentUsing = JsonTimestampDeserializer.class)
    public RealmList<Date> timestamps;
    // Starts at -1 from the constructor. Callers set 1 when metricUnit is true and 0 otherwise,
    // and entries with unit 2 are never converted between kg and lb.
    @JsonProperty("unit")
    public int unit;
    @JsonProperty("metric_unit")
    public boolean metricUnit;
    // May be null; getSet passes -1 in that case.
    @JsonProperty("extra_weight")
    public Float extraWeight;
    // Not serialized, so after deserialization it can be shorter than the other lists; getSet
    // guards for this.
    @JsonIgnore
    public RealmList<Date> breakEndTimestamps;
    public float bodyweight;

    // Each new entry, including every clone, gets its own UUID and empty lists.
    public RecordEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
        realmSet$reps(new RealmList<>());
        realmSet$weights(new RealmList<>());
        realmSet$timestamps(new RealmList<>());
        realmSet$unit(-1);
        realmSet$breakEndTimestamps(new RealmList<>());
    }

    public Set getSet(int index) {
        // Weights, reps and timestamps are read without a bounds check, so index must be below the
        // size of reps. Only the break-end list is allowed to be shorter.
        Set set = new Set((Float) realmGet$weights().get(index), (Integer) realmGet$reps().get(index),
                (Date) realmGet$timestamps().get(index),
                index < realmGet$breakEndTimestamps().size() ?
                        (Date) realmGet$breakEndTimestamps().get(index) : null,
                realmGet$bodyweight(), realmGet$extraWeight() != null ? realmGet$extraWeight() : -1);
        set.weightUnit = realmGet$unit();
        return set;
    }

    public void addSet(Set set) {
        // Appends to all four lists together so they keep matching indices.
        realmGet$reps().add(set.reps);
        realmGet$weights().add(set.weight);
        realmGet$timestamps().add(set.timestamp);
        realmGet$breakEndTimestamps().add(set.breakEndTimestamp);
    }

    /**
     * Returns whether each set is valid, checks only for valid inputs. For example if all weight
     * inputs are 0 this will still return true.
     *
     * @param repsOnly Whether the record's sets only contain repetitions (no weights)
     * @return Whether every set has a valid input
     */
    public boolean validate(boolean repsOnly) {
        // An entry with no sets returns true.
        for (int i = 0; i < realmGet$reps().size(); i++) {
            if (repsOnly) {
                if ((Integer) realmGet$reps().get(i) < 0) {
                    return false;
                }
            } else {
                if ((Integer) realmGet$reps().get(i) < 0 || (Float) realmGet$weights().get(i) < 0) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns true if some valid rep input is present, doesn't check weight inputs at all.
     */
    public boolean hasRepInput() {
        for (int i = 0; i < realmGet$reps().size(); i++) {
            if ((Integer) realmGet$reps().get(i) >= 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true if some valid weight input is present when expected.
     * @param repsOnly whether a weight input is expected to be present or not.
     */
    public boolean hasWeightInput(boolean repsOnly) {
        // A reps-only exercise never reports weight input, whatever the list holds.
        if (repsOnly) return false;
        for (int i = 0; i < realmGet$reps().size(); i++) {
            if ((Float) realmGet$weights().get(i) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if some set of the entry was completed and should be saved to realm.
     */
    public boolean hasCompletedSet(boolean repsOnly) {
        // The result depends only on whether any timestamp is non-null.
        for (Date timestamp : (RealmList<Date>) realmGet$timestamps()) {
            if (timestamp != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a status as described below:
     * 0 = No error, everything is within bounds and consistent.
     * 1 = Max allowed one rep max has been exceeded.
     * 2 = Inconsistent inputs detected (estimated one rep max differs by more than a factor of 3
     * from an earlier corresponding set).
     */
    public int validateRM(Method method, Exercise exercise) {
        // Method type 2 uses the divisor 75 instead of 30. Example: 100 kg for 10 reps estimates
        // 100 × (1 + 10/30) ≈ 133.3 normally, but 100 × (1 + 10/75) ≈ 113.3 for hypertrophy.
        boolean isHypertrophy = method.realmGet$type() == 2;
        int additionalSets = method.getAdditionalSets();
        float[] estimatedRM = new float[realmGet$reps().size()];
        boolean[] isSetValid = new boolean[realmGet$reps().size()];
        float bodyWeight = KeyValueStorage.get().getBodyWeight();
        for (int i = 0; i < realmGet$reps().size(); i++) {
            int reps = (Integer) realmGet$reps().get(i);
            float barWeight = WeightUtil.INSTANCE.getBarWeight(exercise);
            // The raw weight is combined with the exercise's bar weight by WeightUtil before any
            // estimate is made.
            float weight = WeightUtil.INSTANCE.calcTotalWeightForWeightTools(exercise, (Float) realmGet$weights().get(i), barWeight, false);
            if (reps < 0 || weight < 0) {
                isSetValid[i] = false;
                continue; //skip uninitialized sets
            }

            // Bodyweight hypertrophy exercises that have tool 129 add the lifted weight to the
            // body weight. Other bodyweight exercises ignore the lifted weight entirely.
            if (exercise.isBodyweightExercise() && isHypertrophy && exercise.hasTool(129)) {
                estimatedRM[i] = ((float) (bodyWeight + weight) * (1 + reps / 75f));
            } else if (exercise.isBodyweightExercise() && isHypertrophy) {
                estimatedRM[i] = bodyWeight * (1 + reps / 75f);
            } else if (exercise.isBodyweightExercise()) {
                estimatedRM[i] = bodyWeight * (1 + reps / 30f);
            } else if (isHypertrophy) {
                estimatedRM[i] = weight * (1 + reps / 75f);
            } else {
                estimatedRM[i] = weight * (1 + reps / 30f);
            }

            // The first set whose estimate exceeds 600 returns 1 at once, before any consistency
            // check.
            if (estimatedRM[i] > 600) {
                return 1;
            }

            //check if the one rep max of corresponding sets in different cycles differs by more than a factor of 3
            if (i % additionalSets == 0) {
                for (int n = 0; n < i; n += additionalSets) {
                    if (isSetValid[n] && (estimatedRM[n] * 3 < estimatedRM[i] || estimatedRM[i] * 3 < estimatedRM[n])) {
                        return 2;
                    }
                }
            }

            // Set only after all checks pass. Skipped sets keep false and are never used as a
            // comparison base.
            isSetValid[i] = true;
        }
        return 0;
    }

    public RecordEntry clone(boolean keepValues, boolean keepTimestamps) {
        // Uses one flag for both weights and reps.
        return clone(keepValues, keepValues, keepTimestamps);
    }

    public RecordEntry clone(boolean keepWeight, boolean keepReps, boolean keepTimestamps) {
        // The copy keeps the per-set layout but not the id. Reset values become -1, reset
        // timestamps become null, and the units, extra weight and body weight are always copied.
        RecordEntry recordEntry = new RecordEntry();

        if (keepWeight) {
            recordEntry.realmGet$weights().addAll(realmGet$weights());
        }

        if (keepReps) {
            recordEntry.realmGet$reps().addAll(realmGet$reps());
        }

        // Padding length comes from the reps list. Kept weights and padded reps therefore line up
        // only when both lists were the same size.
        for (int i = 0; i < realmGet$reps().size(); i++) {
            if (!keepReps) {
                recordEntry.realmGet$reps().add(-1);
            }
            if (!keepWeight) {
                recordEntry.realmGet$weights().add(-1f);
            }
        }

        if (keepTimestamps) {
            recordEntry.realmGet$timestamps().addAll(realmGet$timestamps());
            recordEntry.realmGet$breakEndTimestamps().addAll(realmGet$breakEndTimestamps());
        } else {
            for (int i = 0; i < realmGet$reps().size(); i++) {
                recordEntry.realmGet$timestamps().add(null);
                recordEntry.realmGet$breakEndTimestamps().add(null);
            }
        }

        recordEntry.realmSet$metricUnit(realmGet$metricUnit());
        recordEntry.realmSet$unit(realmGet$unit());
        recordEntry.realmSet$extraWeight(realmGet$extraWeight());
        recordEntry.realmSet$bodyweight(realmGet$bodyweight());
        return recordEntry;
    }

    // Returns the index of the last set before the first missing one, or -1 if the first set is
    // missing or the entry is empty. Example: reps {8, 8, -1} gives 1.
    public int getLastValidSetIndex(boolean repsOnly) {
        int index = -1;

        for (int i = 0; i < realmGet$reps().size(); i++) {

            if (repsOnly) {
                if ((Integer) realmGet$reps().get(i) == -1) {
                    index = i - 1;
                    break;
                }
            } else {
                // Because && binds tighter than ||, a set counts as missing when its reps are -1,
                // or when its weight lies strictly between -2 and 0. A weight of -2 or lower does
                // not end the run.
                if ((Integer) realmGet$reps().get(i) == -1 || (Float) realmGet$weights().get(i) < 0 &&
                        (Float) realmGet$weights().get(i) > -2) {
                    index = i - 1;
                    break;
                }
            }

            index = i;
        }

        return index;
    }

    public boolean hasFirstSetData(boolean repsOnly) {
        // Zero reps count as no data here, while a weight of 0 is accepted.
        return repsOnly
                ? (Integer) realmGet$reps().first() > 0
                : (Integer) realmGet$reps().first() > 0 && (Float) realmGet$weights().first() >= 0;
    }

    /**
     * Convert weight from kg to lb or vice versa.
     *
     * @param kg If true, conversion is lb to kg, else kg to lb.
     * @return The list containing the converted weight entries.
     */
    public List<Float> convertWeight(boolean kg) {
        // Returns a new list and leaves the stored weights unchanged; Plan.initPlan writes the
        // result back itself. Negative markers pass through unconverted.
        List<Float> recalculatedWeights = new LinkedList<>();
        for (float weight : (RealmList<Float>) realmGet$weights()) {
            if (weight < 0) {
                recalculatedWeights.add(weight);
            } else {
                float recalculatedWeight = kg ? WeightUtil.INSTANCE.lbToKg(weight) : WeightUtil.INSTANCE.kgToLb(weight);
                recalculatedWeights.add(recalculatedWeight);
            }
        }

        return recalculatedWeights;
    }

    public void setTimestamps() {
        for (int i = 0; i < realmGet$timestamps().size(); i++) {
            // Only empty slots get the current time. Removing and re-inserting at i keeps the
            // position, and break-end times are left untouched.
            if (realmGet$timestamps().get(i) == null) {
                realmGet$timestamps().remove(i);
                realmGet$timestamps().add(i, new GregorianCalendar().getTime());
            }
        }
    }

    @Override
    public float realmGet$bodyweight() {
        return bodyweight;
    }

    @Override
    public RealmList realmGet$breakEndTimestamps() {
        return breakEndTimestamps;
    }

    @Override
    public Float realmGet$extraWeight() {
        return extraWeight;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$metricUnit() {
        return metricUnit;
    }

    @Override
    public RealmList realmGet$reps() {
        return reps;
    }

    @Override
    public RealmList realmGet$timestamps() {
        return timestamps;
    }

    @Override
    public int realmGet$unit() {
        return unit;
    }

    @Override
    public RealmList realmGet$weights() {
        return weights;
    }

    @Override
    public void realmSet$bodyweight(float bodyweight) {
        this.bodyweight = bodyweight;
    }

    @Override
    public void realmSet$breakEndTimestamps(RealmList breakEndTimestamps) {
        this.breakEndTimestamps = breakEndTimestamps;
    }

    @Override
    public void realmSet$extraWeight(Float extraWeight) {
        this.extraWeight = extraWeight;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$metricUnit(boolean metricUnit) {
        this.metricUnit = metricUnit;
    }

    @Override
    public void realmSet$reps(RealmList reps) {
        this.reps = reps;
    }

    @Override
    public void realmSet$timestamps(RealmList timestamps) {
        this.timestamps = timestamps;
    }

    @Override
    public void realmSet$unit(int unit) {
        this.unit = unit;
    }

    @Override
    public void realmSet$weights(RealmList weights) {
        this.weights = weights;
    }
}
