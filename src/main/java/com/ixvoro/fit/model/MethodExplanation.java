/*
 * One explanation page of a method, read from JSON by Jackson with unknown keys ignored. The id is
 * not part of the JSON; the constructor sets a random UUID, so every new instance gets its own
 * key.
 */
package com.ixvoro.fit.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

import java.util.UUID;

/**
 * One page of a method's explanation. gif is an image URL ending in gif or png, or else the URL of
 * a Lottie animation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MethodExplanation extends RealmObject {

    /**
     * Ignored by Jackson, so JSON never reads or writes it.
     */
    @JsonIgnore
    public String id;
    public String title;
    public String text;
    /**
     * Filled from the text_html key.
     */
    @JsonProperty("text_html")
    public String textHtml;
    public String gif;

    public MethodExplanation() {
        this.id = UUID.randomUUID().toString();
    }
}
