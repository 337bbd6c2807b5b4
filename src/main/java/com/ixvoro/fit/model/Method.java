/*
 * Realm entity of a training method, read from JSON by Jackson. Snake_case keys are mapped through
 * JsonProperty, and unknown keys are ignored. It holds rep and intensity ranges, timing values and
 * a list of explanation pages. getSetDuration derives the length of one set from the rep range,
 * seconds per rep and the break. The realmGet$ accessors return the stored fields directly.
 */
package com.ixvoro.fit.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Training method of a plan: rep and intensity ranges, breaks and timers. The type selects the
 * workout screens, e.g. 0 antagonist, 2 isometric, 3 superset, 7 extended reps, 8 additional sets,
 * 9 cadence.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Method extends RealmObject {

    public int id;
    public String name;
    public int type;
    public int goal;
    public int difficulty;
    /**
     * min_rep and max_rep form the rep range whose middle getSetDuration uses.
     */
    @JsonProperty("min_rep")
    public int minRep;
    @JsonProperty("max_rep")
    public int maxRep;
    @JsonProperty("min_int")
    public int minInt;
    @JsonProperty("max_int")
    public int maxInt;
    @JsonProperty("rep_factor")
    public float repFactor;
    /**
     * Break between sets in seconds.
     */
    @JsonProperty("max_break")
    public int maxBreak;
    /**
     * Subsets per set, e.g. 2 for extended reps; 1 for methods without subsets.
     */
    @JsonProperty("additional_sets")
    public int additionalSets;
    /**
     * Seconds per repetition.
     */
    @JsonProperty("one_rep_duration")
    public int oneRepDuration;
    @JsonProperty("iso_time")
    public int isoTime;
    @JsonProperty("cadence_time")
    public int cadenceTime;
    public String icon;
    @JsonProperty("outlined_icon")
    public String outlinedIcon;
    public RealmList<MethodExplanation> explanations;
    /**
     * Parsed from a string in UTC with a numeric zone offset, using English locale rules.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ", locale = "en_US", timezone = "UTC")
    public Date updated;

    public Method() {
        // Starts empty, so a new method never has a null explanations list.
        this.explanations = new RealmList<>();
    }

    public int getAdditionalSets() {
        return additionalSets;
    }

    public float getRepFactor() {
        return repFactor;
    }

    /**
     * Seconds one set takes at the middle of the rep range, with the break after it or without,
     * e.g. 8 to 12 reps at 3 s with a 90 s break give 120 s.
     */
    public int getSetDuration(boolean withBreak) {
        // Integer division takes the lower middle, e.g. 9 to 12 reps give 10 rather than 10.5, so
        // at 3 s the set lasts 30 s.
        int duration = (minRep + maxRep) / 2 * oneRepDuration;
        return withBreak ? duration + maxBreak : duration;
    }

    public int realmGet$type() { return type; }

    public int realmGet$minRep() { return minRep; }

    public int realmGet$maxRep() { return maxRep; }
}
