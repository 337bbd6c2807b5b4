/*
 * Keeps the weight suggestion and raw one-rep max for one exercise, plus a current value that
 * starts equal to the suggestion and may change locally.
 */
package com.ixvoro.fit.model;

import com.ixvoro.fit.util.WeightUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WeightSuggestion extends RealmObject {

    @JsonIgnore
    public String id;
    @JsonProperty("weight_suggestion")
    public float initial;
    @JsonProperty("raw_one_rep_max")
    public float raw;
    @JsonIgnore
    public float current;

    public WeightSuggestion() {
        this.id = UUID.randomUUID().toString();
    }

    /**
     * Sets both values so that current begins at the suggested weight.
     */
    public void setInitial(float weightSuggestion) {
        this.initial = weightSuggestion;
        this.current = weightSuggestion;
    }

    /**
     * Converts both weights without recording their unit, so calling it twice with the same flag
     * converts twice; raw is left unchanged.
     */
    public void convertTo(boolean metric) {
        initial = metric ? WeightUtil.INSTANCE.lbToKg(initial) : WeightUtil.INSTANCE.kgToLb(initial);
        current = metric ? WeightUtil.INSTANCE.lbToKg(current) : WeightUtil.INSTANCE.kgToLb(current);
    }

    public float realmGet$raw() { return raw; }
}
