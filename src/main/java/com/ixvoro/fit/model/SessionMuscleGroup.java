/*
 * Links one planned muscle to a session, with the number of exercises it starts with; Session sums
 * these numbers per region.
 */
package com.ixvoro.fit.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionMuscleGroup extends RealmObject {

    @JsonIgnore
    public String id;
    @JsonProperty("muscle")
    public int muscle;
    @JsonProperty("initial_exercise_number")
    public int initialExerciseNumber;

    public SessionMuscleGroup() {
        this.id = UUID.randomUUID().toString();
    }
}
