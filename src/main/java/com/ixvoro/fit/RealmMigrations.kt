/*
 * Upgrades a stored Realm database schema, one step at a time, from the version it was saved with
 * up to the current one. migrate moves a single mutable version counter through a chain of if
 * blocks in ascending order. Each block matches exactly one version, applies that version's
 * changes through the DynamicRealm schema, and bumps the counter so the next block fires in the
 * same call. Later steps rely on classes and fields made by earlier ones, so the blocks must keep
 * this order. A file saved at version 5, for example, passes through every block from 5 to 38 in
 * one call.
 */
package com.ixvoro.fit

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmList
import io.realm.RealmMigration
import java.util.Date

class RealmMigrations : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        val schema = realm.schema

        // Shadows the parameter so it can be advanced; it is the cursor that each block below
        // tests and moves forward.
        var oldVersion = oldVersion

        // Versions below 2 have no steps of their own, so they start the chain at 2.
        if (oldVersion < 2) {
            oldVersion = 2
        }

        if (oldVersion == 2L) {
            // The !! makes migration throw if the class is absent from the schema; the same holds
            // for every schema.get below.
            val plan = schema.get("Plan")!!
            plan.addRealmListField("muscles", Int::class.java)
            oldVersion++
        }

        if (oldVersion == 3L) {
            val exercise = schema.get("Exercise")!!
            exercise.addRealmListField("isoDescription", String::class.java)
            oldVersion++
        }

        if (oldVersion == 4L) {
            // Creates the explanation class keyed by a String id; later steps (9) extend it, so it
            // must exist before them.
            schema.create("MethodExplanation")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("title", String::class.java)
                .addField("text", String::class.java)
                .addField("gif", String::class.java)
                .run {
                    // Inside run the new MethodExplanation class already exists, so Method can be
                    // given a list of links to it.
                    val method = schema.get("Method")!!
                    val methodExplanationSchema = schema.get("MethodExplanation")!!
                    method.addRealmListField("explanations", methodExplanationSchema)
                }
            oldVersion++
        }

        if (oldVersion == 5L) {
            val method = schema.get("Method")!!
            method.addField("icon", String::class.java)
            oldVersion++
        }

        if (oldVersion == 6L) {
            val exercise = schema.get("Exercise")!!
            exercise.addRealmListField("rectImageUrls", String::class.java)
                    .addField("rectIsometricImage", Int::class.java)
                    .addField("rectImageAlignment", Int::class.java)

            // transform visits every existing Exercise, so old rows get -1 for the isometric
            // image, 1 for the alignment and an empty url list.
            schema.get("Exercise")!!.transform {
                it.setInt("rectIsometricImage", -1)
                it.setInt("rectImageAlignment", 1)
                it.setList("rectImageUrls", RealmList())
            }
            oldVersion++
        }

        // A block that only increments makes no schema change; it keeps the counter moving so the
        // next block matches.
        if (oldVersion == 7L) {
            oldVersion++
        }

        if (oldVersion == 8L) {
            val recordEntry = schema.get("RecordEntry")!!
            recordEntry.addField("unit", Int::class.java)
            oldVersion++
        }

        if (oldVersion == 9L) {
            val methodExplanationSchema = schema.get("MethodExplanation")!!
            // Depends on MethodExplanation, created in the version 4 block.
            methodExplanationSchema.addField("textHtml", String::class.java)
            oldVersion++
        }

        // Versions 10 and 11 both jump straight to 12 with no changes, so a file at 10 skips the
        // 11 check entirely.
        if (oldVersion == 10L || oldVersion==11L) {
            // Nothing to do here
            oldVersion = 12
        }

        if (oldVersion == 12L) {
            // EnduranceRecord starts with an Int distance here; the version 15 block converts it
            // to Float.
            schema.create("EnduranceRecord")
                    .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("planId", Long::class.java)
                    .addField("session", Int::class.java)
                    .addField("sport", Int::class.java)
                    .addField("duration", Int::class.java)
                    .addField("distance", Int::class.java)
                    .addField("distanceUnit", Int::class.java)
                    .addField("timestamp", Date::class.java)
            oldVersion++
        }

        if (oldVersion == 13L) {
            val recordEntry = schema.get("RecordEntry")!!
            recordEntry.addField("bodyweight", Float::class.java)
            oldVersion++
        }

        if (oldVersion == 14L) {
            oldVersion++
        }

        if (oldVersion == 15L) {
            val enduranceRecord = schema.get("EnduranceRecord")!!
            // Changes distance from Int to Float without losing data: a temporary field takes each
            // row's converted value (3000 becomes 3000.0), then the old field is removed and the
            // temporary one is renamed to distance.
            enduranceRecord
                    .addField("exact_distance", Float::class.java)
                    .transform {
                        it.setFloat("exact_distance", it.getInt("distance").toFloat())
                    }
                    .removeField("distance")
                    .renameField("exact_distance", "distance")
            oldVersion++
        }

        if (oldVersion == 16L) {
            val sessionSchema = schema.get("Session")!!
            // Existing sessions get an empty float list.
            sessionSchema
                    .addRealmListField("weightSuggestions", Float::class.java)
                    .transform {
                        it.setList("weightSuggestions", RealmList())
                    }
            oldVersion++
        }

        if (oldVersion == 17L) {
            val exerciseSchema = schema.get("Exercise")!!
            // javaObjectType gives a nullable Float column, so existing exercises can hold null
            // rather than 0.
            exerciseSchema
                .addField("usedBodyWeight", Float::class.javaObjectType)
                .transform {
                    it.setNull("usedBodyWeight")
                }
            oldVersion++
        }

        if (oldVersion == 18L) {
            oldVersion++
        }

        if (oldVersion == 19L) {
            schema.create("WeightSuggestion")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("initial", Float::class.java)
                    .addField("current", Float::class.java)

            // weightSuggestions changes from the float list added at version 16 to a list of
            // WeightSuggestion objects; the old float values are dropped, and every session starts
            // with an empty list.
            val session = schema.get("Session")!!
            session
                    .removeField("weightSuggestions")
                    .addRealmListField("weightSuggestions",
                            schema.get("WeightSuggestion")!!)
                    .transform {
                        it.setList("weightSuggestions", RealmList())
                    }
            oldVersion++
        }

        if (oldVersion == 20L) {
            val weightSuggestion = schema.get("WeightSuggestion")!!
            weightSuggestion.addField("raw", Float::class.java)

            // Every session's weightSuggestions is set to an empty list, so suggestions stored
            // before this step are not carried over.
            schema.get("Session")!!
                    .transform {
                        it.setList("weightSuggestions", RealmList())
                    }
            oldVersion++
        }
        if (oldVersion == 21L) {
            oldVersion++
        }

        if (oldVersion == 22L) {
            oldVersion++
        }

        if (oldVersion == 23L) {
            oldVersion++
        }

        if (oldVersion == 24L) {
            val sessionMuscleGroup = schema.create("SessionMuscleGroup")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("muscle", Int::class.java)
                    .addField("initialExerciseNumber", Int::class.java)
            val session = schema.get("Session")!!
            // Each existing session gets an empty muscleGroups list.
            session
                    .addRealmListField("muscleGroups",
                    schema.get("SessionMuscleGroup")!!)
                    .transform { it ->
                        it.setList("muscleGroups", RealmList())
                    }

            oldVersion++
        }

        if (oldVersion == 25L) {
            val method = schema.get("Method")!!
            method.addField("difficulty", Int::class.java)

            oldVersion++
        }

        if (oldVersion == 26L) {
            oldVersion++
        }

        if (oldVersion == 27L) {
            //Add weeks to plan
            val plan = schema.get("Plan")!!
            // Existing plans get 4 weeks instead of the column default.
            plan.addField("weeks", Int::class.java)
                    .transform { it.setInt("weeks", 4) }

            oldVersion++
        }

        if (oldVersion == 28L) {
            oldVersion++
        }

        if (oldVersion == 29L) {
            oldVersion++
        }

        if (oldVersion == 30L) {
            oldVersion++
        }

        if (oldVersion == 31L) {
            oldVersion++
        }

        if (oldVersion == 32L) {
            oldVersion++
        }

        if (oldVersion == 33L) {
            oldVersion++
        }

        if (oldVersion == 34L) {
            oldVersion++
        }

        if (oldVersion == 35L) {
            oldVersion++
        }

        if (oldVersion == 36L) {
            oldVersion++
        }

        if (oldVersion == 37L) {
            //Add days list to plan
            val plan = schema.get("Plan")!!
            plan.addRealmListField("days", Integer::class.java)
            oldVersion++
        }

        if (oldVersion == 38L) {
            val warmupRecord = schema.create("WarmupRecord")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("reps", Int::class.java)
                    .addField("weight", Float::class.java)
                    .addField("unit", Int::class.java)
                    .addField("timestamp", Date::class.java)

            val session = schema.get("Session")!!
            // Each existing session gets an empty warmupRecords list.
            session
                    .addRealmListField("warmupRecords",
                            schema.get("WarmupRecord")!!)
                    .transform {
                        it.setList("warmupRecords", RealmList())
                    }
        }

    }


}
