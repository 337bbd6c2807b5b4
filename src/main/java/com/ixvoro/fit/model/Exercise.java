/*
 * Exercise is a Realm-stored exercise record that Jackson can fill from JSON; its snake_case keys
 * map to camelCase fields through JsonProperty. Besides data, it answers equipment questions by
 * scanning its tools list for certain tool ids or flags, and it answers side questions by scanning
 * notes and variations. getGif and getRectGif turn the frame URL lists into playback sequences,
 * and they optionally append the inner frames in reverse so that the animation plays forward and
 * then back.
 */
package com.ixvoro.fit.model;

import com.ixvoro.fit.extension.BuildConfigExtensionsKt;
import com.ixvoro.fit.model.exercise.Addition;
import com.ixvoro.fit.model.exercise.Grip;
import com.ixvoro.fit.model.exercise.Note;
import com.ixvoro.fit.model.exercise.Position;
import com.ixvoro.fit.model.exercise.Tool;
import com.ixvoro.fit.model.exercise.Variation;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Keys in the JSON that have no matching field are skipped rather than making deserialization
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Exercise extends RealmObject {

    public int id;

    public RealmList<String> description;
    public String embodiment;
    public RealmList<Note> notes;
    public String name;
    public RealmList<Position> positions;
    public RealmList<Tool> tools;
    @JsonProperty("iso_description")
    public RealmList<String> isoDescription;
    @JsonProperty("isometric_image")
    public int isometricImage;
    @JsonProperty("rect_isometric_image")
    public int rectIsometricImage;
    public RealmList<Addition> additions;
    public RealmList<Grip> grips;
    public RealmList<Variation> variations;

    @JsonProperty("video")
    public String videoUrl;
    @JsonProperty("show_images_backwards")
    public boolean showImagesBackwards;
    @JsonProperty("rect_image_alignment")
    public int rectImageAlignment;
    @JsonProperty("images")
    public RealmList<String> imageUrls;
    @JsonProperty("rect_images")
    public RealmList<String> rectImageUrls;

    /**
     * updated is read from a string in the given pattern, where Z expects a numeric offset and the
     * parse is fixed to UTC and the en_US locale.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ", locale = "en_US", timezone = "UTC")
    public Date updated;

    @JsonProperty("prim_muscle")
    public int primMuscle;
    @JsonProperty("sec_muscle")
    public int secMuscle;

    /**
     * This is a boxed Float rather than a float, so it can hold null when no value is set.
     */
    @JsonProperty("used_body_weight")
    public Float usedBodyWeight;

    public List<String> getGif() {
        // The returned list is a new LinkedList, so appending frames never changes the
        // Realm-backed imageUrls.
        List<String> gif = new LinkedList<>(imageUrls);

        // play the inner frames in reverse so the animation loops back and forth
        if (showImagesBackwards) {
            // The loop skips the last and first frames, so neither is shown twice at a turn. For
            // example, [a,b,c,d] becomes [a,b,c,d,c,b], and with two or fewer frames nothing is
            // added.
            for (int i = imageUrls.size() - 2; i > 0; i--) {
                gif.add(imageUrls.get(i));
            }
        }
        return gif;
    }

    public List<String> getRectGif() {
        // This repeats the getGif logic for the rectangular frame list, using the same
        // showImagesBackwards flag.
        List<String> gif = new LinkedList<>(rectImageUrls);

        // play the inner frames in reverse so the animation loops back and forth
        if (showImagesBackwards) {
            for (int i = rectImageUrls.size() - 2; i > 0; i--) {
                gif.add(rectImageUrls.get(i));
            }
        }
        return gif;
    }

    public boolean isBodyweightExercise() {
        // The result is true only when tool 126 is present and no external-weight tool is: no
        // machine, no tool 125 and no tool 129.
        boolean bodyweight = hasTool(126);
        boolean externalWeight = hasMachine() || hasDumbbell() || hasTool(129);

        return bodyweight && !externalWeight;
    }

    public boolean hasTool(int id) {
        // This is a linear scan that returns on the first match, so duplicate ids in tools do not
        // change the result.
        for (Tool tool : tools) {
            if (tool.getId() == id) return true;
        }
        return false;
    }

    public boolean hasMachine() {
        for (Tool tool : tools) {
            if (tool.isMachine()) return true;
        }
        return false;
    }

    public boolean hasBar() {
        for (Tool tool : tools) {
            if (tool.isBar()) return true;
        }
        // If no tool reports isBar, tool 95 alone still counts as a bar.
        return hasTool(95);
    }

    public boolean hasDumbbell() {
        return hasTool(125);
    }

    public boolean hasCableMachine() {
        boolean hasCable = hasTool(92);

        // In the home build, tools 93 and 94 also count as a cable machine, while other builds
        // check only tool 92.
        if (BuildConfigExtensionsKt.isHomeApp()) {
            return hasCable || hasTool(93) || hasTool(94);
        } else {
            return hasCable;
        }
    }

    public boolean hasPullUpMachine() {
        return hasTool(84);
    }

    public boolean isOnesided() {
        // This method reads the notes, unlike hasOnesidedVariation, which looks at the variations.
        for (Note note : notes) {
            if (note.isOnesided()) return true;
        }
        return false;
    }

    public boolean hasOnesidedVariation() {
        for (Variation variation : variations) {
            // Any one of the four variation flags is enough, so this is true for every exercise
            // where isAlternating is true.
            if (variation.isOneArmed() || variation.isOneLegged() || variation.isAlternating() || variation.isOnesided()) return true;
        }
        return false;
    }

    public boolean isAlternating() {
        for (Variation variation : variations) {
            if (variation.isAlternating()) return true;
        }
        return false;
    }

    /**
     * These accessors read and write the public fields directly, and only the fields listed here
     * have them.
     */
    public int realmGet$id() { return id; }

    public void realmSet$id(int id) { this.id = id; }

    public String realmGet$name() { return name; }

    public String realmGet$embodiment() { return embodiment; }

    public int realmGet$isometricImage() { return isometricImage; }

    public RealmList<String> realmGet$imageUrls() { return imageUrls; }

    public RealmList<String> realmGet$rectImageUrls() { return rectImageUrls; }

    public int realmGet$primMuscle() { return primMuscle; }

    public void realmSet$primMuscle(int primMuscle) { this.primMuscle = primMuscle; }

    public Float realmGet$usedBodyWeight() { return usedBodyWeight; }
}
