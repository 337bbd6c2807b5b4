/*
 * Stores the start and end time of one workout as a Realm object, written to JSON as UTC strings.
 */
package com.ixvoro.fit.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;

import java.util.Date;
import java.util.UUID;

/**
 * The listed names are ignored because Jackson would otherwise treat the state getters of a
 * RealmObject as properties.
 */
@JsonIgnoreProperties(value = {"managed", "valid", "loaded", "realm"}, ignoreUnknown = true)
public class WorkoutRecord extends RealmObject implements Cloneable {

    @JsonIgnore
    public String id;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern="yyyy-MM-dd'T'HH:mm:ssZ", locale = "en_US", timezone = "UTC")
    public Date start;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern="yyyy-MM-dd'T'HH:mm:ssZ", locale = "en_US", timezone = "UTC")
    public Date end;

    public WorkoutRecord() {
        this.id = UUID.randomUUID().toString();
    }

    // Builds a new record with a new random id; the copy shares the same Date instances as this
    // record.
    @Override
    public WorkoutRecord clone() {
        WorkoutRecord record = new WorkoutRecord();
        record.start = start;
        record.end = end;
        return record;
    }

    public Date realmGet$end() { return end; }
}
