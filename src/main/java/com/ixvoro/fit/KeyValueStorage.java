/*
 * Maps the app's persisted settings, login and profile data, one-time hint flags, pending-retry
 * flags and analytics-event flags onto named keys in ValueStorage.INSTANCE. Each accessor reads or
 * writes one key and supplies a default for when that key is absent. Objects such as the user,
 * fitness profile, subscription and plan-request entities are kept as Gson JSON text, with Date
 * fields written and read as FormatUtil timestamp strings. Some defaults are derived from other
 * keys: the weight unit from the language, the bar weights, weight steps and max weights from the
 * unit, and a few flags from sibling flags. Listener methods hand out change listeners bound to
 * single keys so observers can react when those keys are written.
 */
package com.ixvoro.fit;

import android.content.SharedPreferences;

import com.ixvoro.fit.model.FitnessProfile;
import com.ixvoro.fit.model.Role;
import com.ixvoro.fit.model.Subscription;
import com.ixvoro.fit.model.User;
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity;
import com.ixvoro.fit.networking.requests.CreatePlanEntity;
import com.ixvoro.fit.networking.requests.CreateProPlanEntity;
import com.ixvoro.fit.util.FormatUtil;
import com.ixvoro.fit.util.WeightUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

/**
 * Nothing is cached here: every getter re-reads storage, and JSON getters re-parse it, so each
 * call returns a newly built object. Changing a returned object has no effect until it is passed
 * back to the matching setter. The class has no instance fields, so any instance reads and writes
 * the same stored values.
 */
public class KeyValueStorage {

    /**
     * These strings are the keys actually written to storage, so changing a string value leaves
     * data saved under the old key unreachable. Renaming only the Java constant is harmless. The
     * language key is the one value that clear() carries over.
     */
    private static final String LANGUAGE = "language";

    /**
     * Holds the whole User as JSON. isLoggedIn, getRole and setRole all work through this one
     * entry rather than through separate keys.
     */
    private static final String USER = "user";
    /**
     * Username, email and token live under their own plain-string keys, independent of the User
     * JSON, so writing one place does not update the other.
     */
    private static final String USERNAME = "username";
    private static final String EMAIL = "email";
    /**
     * Boolean flag kept apart from the User JSON; isLoggedIn does not consult it.
     */
    private static final String PASSWORD_LOGIN = "password_login";
    private static final String TOKEN = "token";
    private static final String SUBSCRIPTION = "subscription";
    /**
     * Holds the FitnessProfile as JSON; body weight and fitness level are read out of it on demand
     * rather than stored on their own.
     */
    private static final String FITNESS_PROFILE = "fitnessProfile";
    /**
     * Boolean unit flag; per getMeasuringUnit, true means kg, and getUnit turns it into 1 for true
     * and 0 for false.
     */
    private static final String MEASURING_UNIT = "measuring_unit";

    /**
     * Bar weights, max weights and weight steps are JSON float arrays whose defaults depend on the
     * unit until a value is stored.
     */
    private static final String BAR_WEIGHTS = "bar_weights";
    private static final String MAX_WEIGHTS = "max_weights";
    private static final String WEIGHT_STEPS = "weight_steps";
    /**
     * JSON array of Integer ids that reads back as an empty array when nothing is stored.
     */
    private static final String MISSING_TOOLS = "missing_tools";
    /**
     * Setting keys whose getters default to true for vibrate, sound and motivation, 60 for break
     * time and false for data usage.
     */
    private static String VIBRATE_SETTING = "vibrate_setting";
    private static String SOUND_SETTING = "sound_setting";
    private static String BREAK_SETTING = "break_time_setting";
    private static String DATA_USAGE_SETTING = "data_usage_setting";
    private static String MOTIVATION_SETTING = "motivation_setting";


    /**
     * The preload boolean and the image preload int are separate keys with separate defaults,
     * false and 1.
     */
    private static final String PRELOAD_IMAGES = "preload_images";
    private static final String IMAGE_PRELOAD_SETTING = "image_preload_setting";
    /**
     * Break timer end, stored as epoch milliseconds.
     */
    private static final String BREAK_TIMER_END = "break_timer_end";

    /**
     * JSON String array indexed by position; slots between written positions may hold null.
     */
    private static final String SELF_MOTIVATIONS = "self_motivations";
    private static final String SHOW_DATA_PROTECTION_AGREEMENT = "show_data_protection_agreement";

    /**
     * Tutorial flags; every getter defaults to true except the overview tutorial, which defaults
     * to false.
     */
    private static final String SHOW_CREATE_ONBOARDING = "show_create_onboarding";
    private static final String SHOW_METHOD_TUT = "show_method_tut";
    private static final String SHOW_OVERVIEW_TUT = "show_overview_tut";
    private static final String SHOW_SPLIT_TUT = "show_split_tut";
    private static final String SHOW_REPLACE_TUT = "show_replace_tut";
    private static final String SHOW_NEXT_WORKOUT_TUT = "show_next_workout_tut";
    private static final String SHOW_LAST_BREAK_TUT = "show_last_break_tut";
    private static final String SHOW_WEIGHT_SUGGESTION_TUT = "show_weight_suggestion_tut";
    private static final String SHOW_SET_INPUT_TUT = "show_set_input_tut";
    private static final String SHOW_HELP_TUT = "show_help_tut";

    /**
     * Prompt and advice flags, mostly true by default, plus two int counters and one string.
     */
    private static final String ASK_RECORD_SAVE = "ask_record_save";
    private static final String ASK_COMPLETE_SESSION = "ask_complete_session";
    private static final String ASK_APP_STORE_RATING = "ask_app_store_rating";
    /**
     * Both are plain int counters, defaulting to 2 and 0; nothing in this class relates them to
     * each other.
     */
    private static final String NEXT_RATING_REQUEST = "next_rating_request";
    private static final String COMPLETED_SESSIONS = "completed_sessions";
    private static final String ASK_WORKOUT_FEEDBACK = "ask_workout_feedback";
    private static final String ASK_PLAN_FEEDBACK = "ask_plan_feedback";
    private static final String LAST_DONE_INTERVIEW = "last_done_interview";
    private static final String SHOW_ANTAGONIST_ADVICE = "show_antagonist_advice";
    private static final String SHOW_CIRCUIT_ADVICE = "show_circuit_advice";
    private static final String SHOW_METHOD_REMINDER = "show_method_reminder";
    private static final String SHOW_DONE_TODAY_ADVICE = "show_done_today_advice";
    private static final String SHOW_PLAN_CHANGE_ADVICE = "show_plan_change_advice";
    private static final String SHOW_PLAN_OVERWRITE_ADVICE = "show_plan_overwrite_advice";
    private static final String SHOW_METHOD_INFO = "show_method_info";
    private static final String SHOW_AD_INFO = "show_ad_info";
    private static final String SHOW_AD_IN_BREAK = "show_ad_in_break";
    private static final String SHOW_TRIAL_GIFT = "show_trial_gift";
    private static final String SHOW_BESTFIT_HOME = "show_bestfit_home";
    private static final String SHOW_BESTFIT_GO = "show_bestfit_go";
    private static final String SHOW_BESTFIT_PRO = "show_bestfit_pro";
    private static final String SHOW_OPTIMAL_WORKOUT_ADVICE = "show_optimal_workout_advice";

    /**
     * Read with a default of 7 when nothing has been stored.
     */
    private static final String REALM_VERSION = "realm_version";
    /**
     * Workout start and motivation alarm time are epoch milliseconds, with -1 written for "no
     * value".
     */
    private static final String WORKOUT_START = "workout_start";
    private static final String MOTIVATION_ALARM_TIME = "motivation_alarm_time";
    private static final String MOTIVATION_REPEAT_COUNT = "motivation_repeat_count";

    /**
     * Update flags default to false.
     */
    private static final String UPDATE_METHODS = "update_methods";
    private static final String UPDATE_EXERCISES = "update_exercises";
    private static final String UPDATE_TOOLS = "update_tools";
    /**
     * End time and duration of the update alarm, both in milliseconds; each defaults to one week.
     */
    private static final String UPDATE_ALARM_END = "update_alarm_end";
    private static final String UPDATE_ALARM_DURATION = "update_alarm_duration";

    /**
     * Plan-request entities are stored as JSON with a plain Gson, without the Date adapter used
     * for the user, profile and subscription.
     */
    private static final String CREATE_PLAN_ENTITY = "create_plan_entity";
    private static final String CREATE_PRO_PLAN_ENTITY = "create_pro_plan_entity";
    private static final String CREATE_GO_PLAN_ENTITY = "create_go_plan_entity";

    /**
     * Retry flags for server calls; every getter defaults to false.
     */
    private static final String RETRY_FITNESS_PROFILE_REQUEST = "retry_fitness_profile_request";
    private static final String RETRY_MISSING_TOOLS_REQUEST = "retry_missing_tools_request";
    private static final String RETRY_BAR_WEIGHTS_REQUEST = "retry_bar_weights_request";
    private static final String RETRY_WEIGHT_STEPS_REQUEST = "retry_weight_steps_request";
    private static final String RETRY_USERNAME_CHANGE_REQUEST = "retry_username_change_request";
    private static final String RETRY_METHOD_TRANSLATION_REQUEST = "retry_method_translation_request";
    private static final String RETRY_EXERCISE_TRANSLATION_REQUEST = "retry_exercise_translation_request";
    private static final String RETRY_RESTRICT_DATA_USAGE_REQUEST = "retry_restrict_data_usage_request";
    private static final String RETRY_DATA_PROTECTION_REQUEST = "retry_data_protection_request";
    private static final String RETRY_FIREBASE_TOKEN_REQUEST = "retry_firebase_token_request";
    private static final String RETRY_GET_MISSING_PLANS = "retry_get_missing_plans";
    private static final String RETRY_GET_MISSING_ENDURANCE_RECORDS = "retry_get_missing_endurance_records";
    /**
     * JSON arrays of Long ids, read back into a sorted TreeSet.
     */
    private static final String MISSING_WEIGHT_SUGGESTIONS = "missing_weight_suggestions";
    /**
     * Upper-case keys, like the event keys below, are stored exactly as written, so their case
     * must not be changed.
     */
    private static final String QUEST_WEIGHT_SUGGESTION = "QUEST_WEIGHT_SUGGESTION";
    private static final String RETRY_GET_LATEST_PLAN = "retry_get_latest_plan";
    private static final String EDITED_PLANS = "edited_plans";
    private static final String RETRY_GET_SUBSCRIPTION = "retry_get_subscription";
    private static final String RETRY_SEND_SUBSCRIPTION = "retry_send_subscription";
    private static final String RETRY_GET_USER = "retry_get_user";
    private static final String RETRY_ACCEPT_TRAINER_PLAN = "retry_accept_trainer_plan";

    /**
     * Event flags; every getter defaults to true unless a false has been stored, and two of them
     * fall back to the plan-seen flag instead.
     */
    private static final String SEND_YAZIO_EVENT = "SEND_YAZIO_EVENT";
    private static final String SEND_PLAN_SEEN_EVENT = "SEND_PLAN_SEEN_EVENT";
    private static final String SEND_PLAN_OVERVIEW_SEEN_EVENT = "SEND_PLAN_OVERVIEW_SEEN_EVENT";
    private static final String SEND_NEXT_SESSION_SEEN_EVENT = "SEND_NEXT_SESSION_SEEN_EVENT";
    private static final String SEND_FIRST_SESSION_START_EVENT = "SEND_FIRST_SESSION_START_EVENT";
    private static final String SEND_FIRST_EXERCISE_START_EVENT = "SEND_FIRST_EXERCISE_START_EVENT";
    private static final String SEND_FIRST_EXERCISE_COMPLETION_EVENT = "SEND_FIRST_EXERCISE_COMPLETION_EVENT";
    private static final String SEND_WARMUP_SET_SEEN_EVENT = "SEND_WARMUP_SET_SEEN_EVENT";
    private static final String SEND_METHOD_SEEN_EVENT = "SEND_METHOD_SEEN_EVENT";
    private static final String SEND_WORKOUT_SET_SEEN_EVENT = "SEND_WORKOUT_SET_SEEN_EVENT";
    private static final String SEND_FIRST_WARMUP_DONE_EVENT = "SEND_FIRST_WARMUP_DONE_EVENT";
    private static final String SEND_FIRST_SET_DONE_EVENT = "SEND_FIRST_SET_DONE_EVENT";
    private static final String SEND_FIRST_SESSION_COMPLETION_EVENT = "SEND_FIRST_SESSION_COMPLETION_EVENT";
    /**
     * An int counter that sits among the event keys and defaults to 0.
     */
    private static final String COMPLETED_PLANS_NUMBER = "COMPLETED_PLANS_NUMBER";
    private static final String SEND_REPLACE_TRIED_EVENT = "SEND_REPLACE_TRIED_EVENT";
    private static final String SEND_STATISTIC_SEEN_EVENT = "SEND_STATISTIC_SEEN_EVENT";
    private static final String SEND_EXERCISE_STATISTIC_SEEN_EVENT = "SEND_EXERCISE_STATISTIC_SEEN_EVENT";
    private static final String SEND_PLAN_EDIT_SEEN_EVENT = "SEND_PLAN_EDIT_SEEN_EVENT";
    private static final String SEND_PLAN_EDIT_TRIED_EVENT = "SEND_PLAN_EDIT_TRIED_EVENT";
    private static final String SEND_FIRST_PLAN_INFO_UNDERSTOOD_EVENT = "SEND_FIRST_PLAN_INFO_UNDERSTOOD_EVENT";
    private static final String SEND_QUESTS_COMPLETED_EVENT = "SEND_QUESTS_COMPLETED_EVENT";
    private static final String SEND_DAY_SELECTION_SEEN_EVENT = "SEND_DAY_SELECTION_SEEN_EVENT";
    private static final String SEND_COUPON_DIALOG_OPENED_EVENT = "SEND_COUPON_DIALOG_OPENED_EVENT";
    private static final String SEND_PUSHUP_CHALLENGE_OPENED_EVENT = "SEND_PUSHUP_CHALLENGE_OPENED_EVENT";

    /**
     * Created eagerly when the class loads.
     */
    private static KeyValueStorage instance = new KeyValueStorage();

    /**
     * Returns the shared instance; because there is no per-instance state, it serves mainly as a
     * common access point.
     */
    public static KeyValueStorage get() {
        return instance;
    }

    /**
     * Returns the stored version number, or 7 when none has been stored.
     */
    public Long getRealmVersion() {
        return ValueStorage.INSTANCE.getLong(REALM_VERSION, 7);
    }

    public void setRealmVersion(long version) {
        ValueStorage.INSTANCE.setLong(REALM_VERSION, version);
    }

    /**
     * The language must be read before the wipe, because afterwards it is gone; writing it back
     * keeps the chosen language across a clear while every other key is dropped.
     */
    public void clear() {
        String language = getLanguage();

        ValueStorage.INSTANCE.clear();

        setLanguage(language);
    }

    /**
     * Reads the JSON text with a null default, and Gson returns null for null input, so with no
     * user stored this returns null. The registered deserializer turns each Date field's timestamp
     * string back into a Date through FormatUtil, so it must match the format setUser writes.
     * Malformed stored text makes fromJson throw.
     */
    public User getUser() {
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> json == null ? null : FormatUtil.INSTANCE.parseTimestamp(json.getAsString()).getTime()).create();
        return gson.fromJson(ValueStorage.INSTANCE.getString(USER, null), User.class);
    }

    /**
     * Writes each Date field as a FormatUtil timestamp string, the format getUser parses back.
     * Passing null makes Gson write the text "null", which getUser reads back as null, so
     * isLoggedIn then returns false.
     */
    public void setUser(User user) {
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonSerializer<Date>) (src, typeOfSrc, context) -> src == null ? null : new JsonPrimitive(FormatUtil.INSTANCE.getTimestamp(src))).create();
        ValueStorage.INSTANCE.setString(USER, gson.toJson(user));
    }

    /**
     * Returns the listener ValueStorage builds for the user key, so the observer can react when
     * setUser, setRole or clear writes it.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener addUserListener(Observable<Void> observable) {
        return ValueStorage.INSTANCE.addListener(USER, observable);
    }

    /**
     * Parses the whole stored User just to read its role; returns null when no user is stored.
     */
    public Role getRole() {
        User user = getUser();
        return user != null ? user.getRole() : null;
    }

    /**
     * Read-modify-write on the User JSON: the role is changed on a freshly parsed copy, and the
     * change exists only once setUser writes it back. When no user is stored this does nothing, so
     * no user is created from a role alone.
     */
    public void setRole(Role role) {
        User user = getUser();
        if (user != null) {
            user.setRole(role);
            setUser(user);
        }
    }

    /**
     * Reads the standalone username key, not the User JSON.
     */
    @Deprecated
    public String getUsername() {
        return ValueStorage.INSTANCE.getString(USERNAME, "");
    }

    @Deprecated
    public void setUsername(String username) {
        ValueStorage.INSTANCE.setString(USERNAME, username);
    }

    @Deprecated
    public String getEmail() {
        return ValueStorage.INSTANCE.getString(EMAIL, "");
    }

    @Deprecated
    public void setEmail(String email) {
        ValueStorage.INSTANCE.setString(EMAIL, email);
    }

    @Deprecated
    public String getToken() {
        return ValueStorage.INSTANCE.getString(TOKEN, "");
    }

    @Deprecated
    public void setToken(String token) {
        ValueStorage.INSTANCE.setString(TOKEN, token);
    }

    /**
     * Logged-in means only that a User JSON is stored and parses to a non-null object; the
     * password flag and the deprecated token are not checked.
     */
    public boolean isLoggedIn() {
        return getUser() != null;
    }

    /**
     * Defaults to false.
     */
    public boolean isLoggedInWithPassword() {
        return ValueStorage.INSTANCE.getBoolean(PASSWORD_LOGIN, false);
    }

    /**
     * Setter overload that shares the getter's name and writes the password-login flag.
     */
    public void isLoggedInWithPassword(boolean isLoggedInWithPassword) {
        ValueStorage.INSTANCE.setBoolean(PASSWORD_LOGIN, isLoggedInWithPassword);
    }

    /**
     * Same Date handling as getUser, so Date fields must be written by setFitnessProfile for this
     * to parse them; returns null when no profile is stored.
     */
    public FitnessProfile getFitnessProfile() {
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> json == null ? null : FormatUtil.INSTANCE.parseTimestamp(json.getAsString()).getTime()).create();
        return gson.fromJson(ValueStorage.INSTANCE.getString(FITNESS_PROFILE, null), FitnessProfile.class);
    }

    /**
     * Writes Date fields as FormatUtil timestamp strings, the format getFitnessProfile reads back.
     */
    public void setFitnessProfile(FitnessProfile fitnessProfile) {
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonSerializer<Date>) (src, typeOfSrc, context) -> src == null ? null : new JsonPrimitive(FormatUtil.INSTANCE.getTimestamp(src))).create();
        ValueStorage.INSTANCE.setString(FITNESS_PROFILE, gson.toJson(fitnessProfile));
    }

    /**
     * Parses the full profile on each call and returns 0 when none is stored, so a 0 result cannot
     * be told apart from a missing profile.
     */
    public float getBodyWeight() {
        FitnessProfile profile = getFitnessProfile();
        return profile != null ? profile.getWeight() : 0;
    }

    /**
     * Same fallback as getBodyWeight: 0 when no profile is stored, otherwise the profile's real
     * level.
     */
    public double getFitnessLevel() {
        FitnessProfile profile = getFitnessProfile();
        return profile != null ? profile.getRealLevel() : 0;
    }

    /**
     * getMeasuringUnit compares this value with "en" to choose its default, and clear() reads it
     * before wiping storage.
     */
    public String getLanguage() {
        return ValueStorage.INSTANCE.getString(LANGUAGE, "");
    }

    public void setLanguage(String language) {
        ValueStorage.INSTANCE.setString(LANGUAGE, language);
    }

    /**
     * Getter and setter share the name preloadImages; the boolean default is false.
     */
    public boolean preloadImages() {
        return ValueStorage.INSTANCE.getBoolean(PRELOAD_IMAGES, false);
    }

    public void preloadImages(boolean preload) {
        ValueStorage.INSTANCE.setBoolean(PRELOAD_IMAGES, preload);
    }

    /**
     * Stores only the epoch milliseconds, so time zone and other calendar fields are not kept; end
     * must not be null.
     */
    public void setBreakTimerEnd(GregorianCalendar end) {
        ValueStorage.INSTANCE.setLong(BREAK_TIMER_END, end.getTimeInMillis());
    }

    /**
     * With nothing stored, the fallback is the current time, so callers get a timer that ends now
     * rather than null.
     */
    public GregorianCalendar getBreakTimerEnd() {
        GregorianCalendar end = new GregorianCalendar();
        long timeInMillis = new GregorianCalendar().getTimeInMillis();
        end.setTimeInMillis(ValueStorage.INSTANCE.getLong(BREAK_TIMER_END, timeInMillis));

        return end;
    }

    /**
     * Defaults to false.
     */
    public boolean showAdInBreak() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_AD_IN_BREAK, false);
    }

    public void showAdInBreak(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_AD_IN_BREAK, show);
    }

    /**
     * Lets an observer react whenever setBreakTimerEnd writes a new end time.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener addBreakTimerListener(Observable<Void> observable) {
        return ValueStorage.INSTANCE.addListener(BREAK_TIMER_END, observable);
    }

    /**
     * Plain Gson with no Date adapter; returns null when nothing is stored. The Pro and Go
     * variants below follow the same pattern under their own keys.
     */
    public CreatePlanEntity getCreatePlanEntity() {
        return new Gson().fromJson(ValueStorage.INSTANCE.getString(CREATE_PLAN_ENTITY, null), CreatePlanEntity.class);
    }

    /**
     * Serialized with default Gson settings, the same settings the getter uses to read it back.
     */
    public void setCreatePlanEntity(CreatePlanEntity entity) {
        final Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(CREATE_PLAN_ENTITY, gson.toJson(entity));
    }

    public CreateProPlanEntity getCreateProPlanEntity() {
        return new Gson().fromJson(ValueStorage.INSTANCE.getString(CREATE_PRO_PLAN_ENTITY, null), CreateProPlanEntity.class);
    }

    public void setCreateProPlanEntity(CreateProPlanEntity entity) {
        final Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(CREATE_PRO_PLAN_ENTITY, gson.toJson(entity));
    }

    public CreateGoPlanEntity getCreateGoPlanEntity() {
        return new Gson().fromJson(ValueStorage.INSTANCE.getString(CREATE_GO_PLAN_ENTITY, null), CreateGoPlanEntity.class);
    }

    public void setCreateGoPlanEntity(CreateGoPlanEntity entity) {
        final Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(CREATE_GO_PLAN_ENTITY, gson.toJson(entity));
    }

    /**
     * Returns null, not an empty array, when nothing has been stored.
     */
    public String[] getSelfMotivations() {
        return new Gson().fromJson(ValueStorage.INSTANCE.getString(SELF_MOTIVATIONS, null), String[].class);
    }

    public void setSelfMotivations(String[] motivations) {
        final Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(SELF_MOTIVATIONS, gson.toJson(motivations));
    }

    /**
     * Returns null when nothing is stored, when position is past the end, or when that slot holds
     * null. position must not be negative, because -1 passes the length check and then fails as an
     * array index.
     */
    public String getSelfMotivation(int position) {
        String[] motivations = getSelfMotivations();
        return motivations != null && motivations.length > position ? motivations[position] : null;
    }

    /**
     * Writes one slot and stores the whole array again, growing it with null slots as needed. As
     * in getSelfMotivation, position must be non-negative.
     */
    public void setSelfMotivation(String motivation, int position) {
        String[] motivations = getSelfMotivations();

        // With nothing stored, the array is created exactly large enough for position; for
        // example, position 2 gives three slots, the first two null.
        if (motivations == null) {
            motivations = new String[position + 1];
        }
        // Pads with nulls up to position. Example: stored ["a"] and position 3 gives ["a", null,
        // null], then one more null, size 4, and the next step puts the new text into slot 3. A
        // position inside the current length skips this block and overwrites in place.
        if (motivations.length <= position) {
            List<String> motivationList = new LinkedList<>(Arrays.asList(motivations));
            while (position >= motivationList.size()) {
                motivationList.add(null);
            }
            motivations = new String[motivationList.size()];
            motivationList.toArray(motivations);
        }
        // Writes the text into its slot, then persists the whole array, so the other positions are
        // written back unchanged.
        motivations[position] = motivation;
        setSelfMotivations(motivations);
    }

    /**
     * Same Date adapter as getUser and getFitnessProfile; returns null when no subscription is
     * stored.
     */
    public Subscription getSubscription() {
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> json == null ? null : FormatUtil.INSTANCE.parseTimestamp(json.getAsString()).getTime()).create();
        return gson.fromJson(ValueStorage.INSTANCE.getString(SUBSCRIPTION, null), Subscription.class);
    }

    /**
     * Writes Date fields as FormatUtil timestamp strings so getSubscription can read them back.
     */
    public void setSubscription(Subscription subscription) {
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonSerializer<Date>) (src, typeOfSrc, context) -> src == null ? null : new JsonPrimitive(FormatUtil.INSTANCE.getTimestamp(src))).create();
        ValueStorage.INSTANCE.setString(SUBSCRIPTION, gson.toJson(subscription));
    }

    /**
     * Lets an observer react when setSubscription writes the subscription key.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener addSubscriptionListener(Observable<Void> observable) {
        return ValueStorage.INSTANCE.addListener(SUBSCRIPTION, observable);
    }

    /**
     * With no stored choice, the default is true for any language other than "en" and false for
     * "en"; once setMeasuringUnit is called, the language no longer affects the result.
     */
    public boolean getMeasuringUnit() {
        // kg is default for all non english speaking users
        return ValueStorage.INSTANCE.getBoolean(MEASURING_UNIT, !getLanguage().equals("en"));
    }

    public void setMeasuringUnit(boolean measuringUnit) {
        ValueStorage.INSTANCE.setBoolean(MEASURING_UNIT, measuringUnit);
    }

    /**
     * Example: with nothing stored and the language "de", getMeasuringUnit returns true, so this
     * returns 1.
     */
    public int getUnit() {
        return getMeasuringUnit() ? 1 : 0;
    }

    /**
     * Copies the first six entries of the kg resource array into floats; that resource must hold
     * at least six values, or the loop throws. The lb method below does the same with the lb
     * array.
     */
    private float[] getDefaultKgBarWeight() {
        float[] barWeights = new float[6];
        int[] defaultBarWeights = App.Companion.getContext().getResources().getIntArray(R.array.default_bar_weights_kg);
        for (int i = 0; i < 6; i++) {
            barWeights[i] = defaultBarWeights[i];
        }
        return barWeights;
    }

    private float[] getDefaultLbBarWeight() {
        float[] barWeights = new float[6];
        int[] defaultBarWeights = App.Companion.getContext().getResources().getIntArray(R.array.default_bar_weights_lb);
        for (int i = 0; i < 6; i++) {
            barWeights[i] = defaultBarWeights[i];
        }
        return barWeights;
    }

    /**
     * Stored weights win; otherwise the defaults for the current unit are built on each call but
     * not saved, so until something is stored the result follows unit changes.
     */
    public float[] getBarWeights() {
        float[] barWeights = new Gson().fromJson(ValueStorage.INSTANCE.getString(BAR_WEIGHTS, null), float[].class);
        if (barWeights == null) {
            barWeights = getMeasuringUnit() ? getDefaultKgBarWeight() : getDefaultLbBarWeight();
        }
        return barWeights;
    }

    public void setBarWeights(float[] barWeights) {
        Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(BAR_WEIGHTS, gson.toJson(barWeights));
    }

    /**
     * Saves the current unit's defaults, so from then on getBarWeights returns these fixed values
     * even if the unit later changes.
     */
    public void resetBarWeights() {
        setBarWeights(getMeasuringUnit() ? getDefaultKgBarWeight() : getDefaultLbBarWeight());
    }

    /**
     * Same fallback pattern as getBarWeights, but the defaults come from WeightUtil for the
     * current unit and are not saved.
     */
    public float[] getWeightSteps() {
        float[] weightSteps = new Gson().fromJson(ValueStorage.INSTANCE.getString(WEIGHT_STEPS, null), float[].class);
        if (weightSteps == null) {
            weightSteps = WeightUtil.INSTANCE.getDefaultWeightSteps(getMeasuringUnit());
        }
        return weightSteps;
    }

    public void setWeightSteps(float[] weightSteps) {
        Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(WEIGHT_STEPS, gson.toJson(weightSteps));
    }

    public SharedPreferences.OnSharedPreferenceChangeListener addWeightStepsListener(Observable<Void> observable) {
        return ValueStorage.INSTANCE.addListener(WEIGHT_STEPS, observable);
    }

    /**
     * Falls back to WeightUtil's unit-dependent defaults when nothing is stored; the fallback is
     * not saved.
     */
    public float[] getMaxWeights() {
        float[] maxWeights = new Gson().fromJson(ValueStorage.INSTANCE.getString(MAX_WEIGHTS, null), float[].class);
        if (maxWeights == null) {
            maxWeights = WeightUtil.INSTANCE.getDefaultMaxWeights(getMeasuringUnit());
        }
        return maxWeights;
    }

    public void setMaxWeights(float[] maxWeights) {
        Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(MAX_WEIGHTS, gson.toJson(maxWeights));
    }

    /**
     * The JSON default "[]" means an empty array comes back when nothing is stored, unlike the
     * float-array getters, which build defaults.
     */
    public Integer[] getMissingTools() {
        Integer[] tools = new Gson().fromJson(ValueStorage.INSTANCE.getString(MISSING_TOOLS, "[]"), Integer[].class);
        return tools;
    }

    public void setMissingTools(Integer[] tools) {
        Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(MISSING_TOOLS, gson.toJson(tools));
    }

    /**
     * Sound and motivation settings below follow the same pattern and also default to true.
     */
    public boolean getVibrateSetting() {
        return ValueStorage.INSTANCE.getBoolean(VIBRATE_SETTING, true);
    }

    public boolean getSoundSetting() {
        return ValueStorage.INSTANCE.getBoolean(SOUND_SETTING, true);
    }

    public boolean getMotivationSetting() {
        return ValueStorage.INSTANCE.getBoolean(MOTIVATION_SETTING, true);
    }

    /**
     * Defaults to 60 when no break setting has been stored.
     */
    public int getBreakSetting() {
        return ValueStorage.INSTANCE.getInt(BREAK_SETTING, 60);
    }

    public void setBreakSetting(int breakSetting) {
        ValueStorage.INSTANCE.setInt(BREAK_SETTING, breakSetting);
    }

    /**
     * Defaults to 1 when no preload setting has been stored.
     */
    public int getImagePreloadSetting() {
        return ValueStorage.INSTANCE.getInt(IMAGE_PRELOAD_SETTING, 1);
    }

    public void setImagePreloadSetting(int preloadSetting) {
        ValueStorage.INSTANCE.setInt(IMAGE_PRELOAD_SETTING, preloadSetting);
    }

    /**
     * Defaults to false.
     */
    public boolean getDataUsageSetting() {
        return ValueStorage.INSTANCE.getBoolean(DATA_USAGE_SETTING, false);
    }

    public void setDataUsageSetting(boolean setting) {
        ValueStorage.INSTANCE.setBoolean(DATA_USAGE_SETTING, setting);
    }

    /**
     * Setter and getter share a name; the getter defaults to true.
     */
    public void showDataProtectionAgreement(boolean data) {
        ValueStorage.INSTANCE.setBoolean(SHOW_DATA_PROTECTION_AGREEMENT, data);
    }

    public boolean showDataProtectionAgreement() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_DATA_PROTECTION_AGREEMENT, true);
    }

    /**
     * Getter defaults to true, so the onboarding flag reads as set until false is stored.
     */
    public void showCreateTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_CREATE_ONBOARDING, show);
    }

    public boolean showCreateTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_CREATE_ONBOARDING, true);
    }

    public void showMethodTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_METHOD_TUT, show);
    }

    public boolean showMethodTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_METHOD_TUT, true);
    }

    public void showOverviewTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_OVERVIEW_TUT, show);
    }

    /**
     * The only tutorial flag that defaults to false.
     */
    public boolean showOverviewTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_OVERVIEW_TUT, false);
    }

    public void showSplitTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_SPLIT_TUT, show);
    }

    public boolean showSplitTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_SPLIT_TUT, true);
    }

    public void showReplaceTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_REPLACE_TUT, show);
    }

    public boolean showReplaceTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_REPLACE_TUT, true);
    }

    public void showNextWorkoutTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_NEXT_WORKOUT_TUT, show);
    }

    public boolean showNextWorkoutTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_NEXT_WORKOUT_TUT, true);
    }

    public void showLastBreakTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_LAST_BREAK_TUT, show);
    }

    public boolean showLastBreakTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_LAST_BREAK_TUT, true);
    }

    public void showWeightSuggestionTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_WEIGHT_SUGGESTION_TUT, show);
    }

    public boolean showWeightSuggestionTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_WEIGHT_SUGGESTION_TUT, true);
    }

    public void showSetInputTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_SET_INPUT_TUT, show);
    }

    public boolean showSetInputTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_SET_INPUT_TUT, true);
    }

    /**
     * Its getter, showHelpTut(), appears further down and defaults to true.
     */
    public void showHelpTut(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_HELP_TUT, show);
    }

    /**
     * The trial-gift flag and the three flags below it default to true.
     */
    public boolean showTrialGift() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_TRIAL_GIFT, true);
    }

    public void showTrialGift(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_TRIAL_GIFT, show);
    }

    public boolean showBestFitHome() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_BESTFIT_HOME, true);
    }

    public void showBestFitHome(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_BESTFIT_HOME, show);
    }

    public boolean showBestFitGo() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_BESTFIT_GO, true);
    }

    public void showBestFitGo(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_BESTFIT_GO, show);
    }

    public boolean showBestFitPro() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_BESTFIT_PRO, true);
    }

    public void showBestFitPro(boolean show) {
        ValueStorage.INSTANCE.setBoolean(SHOW_BESTFIT_PRO, show);
    }

    /**
     * Getter for the help tutorial flag set by showHelpTut(boolean).
     */
    public boolean showHelpTut() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_HELP_TUT, true);
    }

    /**
     * Setter and getter use different names, setRecordSave and getRecordSave; the default is true.
     */
    public void setRecordSave(boolean record) {
        ValueStorage.INSTANCE.setBoolean(ASK_RECORD_SAVE, record);
    }

    public boolean getRecordSave() {
        return ValueStorage.INSTANCE.getBoolean(ASK_RECORD_SAVE, true);
    }

    public void setCompleteSession(boolean complete) {
        ValueStorage.INSTANCE.setBoolean(ASK_COMPLETE_SESSION, complete);
    }

    public boolean getCompleteSession() {
        return ValueStorage.INSTANCE.getBoolean(ASK_COMPLETE_SESSION, true);
    }

    /**
     * Getter and setter share the name showRatingRequest; defaults to true.
     */
    public void showRatingRequest(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(ASK_APP_STORE_RATING, ask);
    }

    public boolean showRatingRequest() {
        return ValueStorage.INSTANCE.getBoolean(ASK_APP_STORE_RATING, true);
    }

    /**
     * Stores a session count; this class does not compare it with getCompletedSessions, so any
     * such comparison happens in callers.
     */
    public void setNextRatingRequest(int sessions) {
        ValueStorage.INSTANCE.setInt(NEXT_RATING_REQUEST, sessions);
    }

    public int getNextRatingRequest() {
        return ValueStorage.INSTANCE.getInt(NEXT_RATING_REQUEST, 2);
    }

    /**
     * Counter that defaults to 0; incrementing is left to callers through a get then a set.
     */
    public void setCompletedSessions(int sessions) {
        ValueStorage.INSTANCE.setInt(COMPLETED_SESSIONS, sessions);
    }

    public int getCompletedSessions() {
        return ValueStorage.INSTANCE.getInt(COMPLETED_SESSIONS, 0);
    }

    public void showWorkoutFeedback(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(ASK_WORKOUT_FEEDBACK, ask);
    }

    public boolean showWorkoutFeedback() {
        return ValueStorage.INSTANCE.getBoolean(ASK_WORKOUT_FEEDBACK, true);
    }

    public void showPlanFeedback(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(ASK_PLAN_FEEDBACK, ask);
    }

    public boolean showPlanFeedback() {
        return ValueStorage.INSTANCE.getBoolean(ASK_PLAN_FEEDBACK, true);
    }

    /**
     * Stores whatever day string the caller passes; no format is checked.
     */
    public void lastDoneInterview(String day) {
        ValueStorage.INSTANCE.setString(LAST_DONE_INTERVIEW, day);
    }

    public String lastDoneInterview() {
        return ValueStorage.INSTANCE.getString(LAST_DONE_INTERVIEW, "");
    }

    /**
     * Antagonist and circuit advice flags use set/get names and default to true.
     */
    public void setAntagonistAdvice(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(SHOW_ANTAGONIST_ADVICE, ask);
    }

    public boolean getAntagonistAdvice() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_ANTAGONIST_ADVICE, true);
    }

    public void setCircuitAdvice(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(SHOW_CIRCUIT_ADVICE, ask);
    }

    public boolean getCircuitAdvice() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_CIRCUIT_ADVICE, true);
    }

    /**
     * Defaults to false, unlike the other advice flags.
     */
    public boolean showMethodReminder() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_METHOD_REMINDER, false);
    }

    public void showMethodReminder(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(SHOW_METHOD_REMINDER, ask);
    }

    public boolean showDoneTodayAdvice() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_DONE_TODAY_ADVICE, true);
    }

    public void showDoneTodayAdvice(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(SHOW_DONE_TODAY_ADVICE, ask);
    }

    public boolean showPlanChangeAdvice() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_PLAN_CHANGE_ADVICE, true);
    }

    public void showPlanChangeAdvice(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(SHOW_PLAN_CHANGE_ADVICE, ask);
    }

    /**
     * Until a value is stored, this follows showMethodTut, so disabling the method tutorial also
     * disables this info until it is set directly.
     */
    public boolean showMethodInfo() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_METHOD_INFO, showMethodTut());
    }

    public void showMethodInfo(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(SHOW_METHOD_INFO, ask);
    }

    /**
     * Defaults to true.
     */
    public boolean showAdInfo() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_AD_INFO, true);
    }

    public void showAdInfo(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(SHOW_AD_INFO, ask);
    }

    public boolean showPlanOverwriteAdvice() {
        return ValueStorage.INSTANCE.getBoolean(SHOW_PLAN_OVERWRITE_ADVICE, true);
    }

    public void showPlanOverwriteAdvice(boolean ask) {
        ValueStorage.INSTANCE.setBoolean(SHOW_PLAN_OVERWRITE_ADVICE, ask);
    }

    /**
     * Takes raw epoch milliseconds, unlike the calendar-based setters.
     */
    public void setUpdateAlarmEnd(long updateAlarmEnd) {
        ValueStorage.INSTANCE.setLong(UPDATE_ALARM_END, updateAlarmEnd);
    }

    /**
     * The fallback is now plus 7 * 24 * 3600000 = 604,800,000 ms, one week; the L suffix keeps the
     * arithmetic in long.
     */
    public GregorianCalendar getUpdateAlarmEnd() {
        GregorianCalendar end = new GregorianCalendar();
        // get timer end from shared preferences, or initialize it with one week
        long timeInMillis = new GregorianCalendar().getTimeInMillis() + 7 * 24 * 3600000L;
        end.setTimeInMillis(ValueStorage.INSTANCE.getLong(UPDATE_ALARM_END, timeInMillis));

        return end;
    }

    public void setUpdateAlarmDuration(long updateAlarmDuration) {
        ValueStorage.INSTANCE.setLong(UPDATE_ALARM_DURATION, updateAlarmDuration);
    }

    /**
     * Defaults to the same one-week span in milliseconds used by getUpdateAlarmEnd.
     */
    public long getUpdateAlarmDuration() {
        return ValueStorage.INSTANCE.getLong(UPDATE_ALARM_DURATION, 7 * 24 * 3600000L);
    }

    /**
     * The methods, exercises and tools update flags share a name between setter and getter and
     * default to false.
     */
    public void updateMethods(boolean update) {
        ValueStorage.INSTANCE.setBoolean(UPDATE_METHODS, update);
    }

    public boolean updateMethods() {
        return ValueStorage.INSTANCE.getBoolean(UPDATE_METHODS, false);
    }

    public void updateExercises(boolean update) {
        ValueStorage.INSTANCE.setBoolean(UPDATE_EXERCISES, update);
    }

    public boolean updateExercises() {
        return ValueStorage.INSTANCE.getBoolean(UPDATE_EXERCISES, false);
    }

    public void updateTools(boolean update) {
        ValueStorage.INSTANCE.setBoolean(UPDATE_TOOLS, update);
    }

    public boolean updateTools() {
        return ValueStorage.INSTANCE.getBoolean(UPDATE_TOOLS, false);
    }

    /**
     * null is stored as -1, which getMotivationAlarmTime maps back to null.
     */
    public void setMotivationAlarmTime(GregorianCalendar motivationAlarmTime) {
        long timeInMillis = -1;
        if (motivationAlarmTime != null) {
            timeInMillis = motivationAlarmTime.getTimeInMillis();
        }
        ValueStorage.INSTANCE.setLong(MOTIVATION_ALARM_TIME, timeInMillis);
    }

    /**
     * Returns null for any stored value of 0 or less, so the -1 written for null and an epoch-zero
     * time both read back as null.
     */
    public GregorianCalendar getMotivationAlarmTime() {
        GregorianCalendar time = new GregorianCalendar();
        long value = ValueStorage.INSTANCE.getLong(MOTIVATION_ALARM_TIME, -1);
        if (value > 0) {
            time.setTimeInMillis(value);
        }
        return value <= 0 ? null : time;
    }

    /**
     * Defaults to 0.
     */
    public void setMotivationRepeatCount(int repeatCount) {
        ValueStorage.INSTANCE.setInt(MOTIVATION_REPEAT_COUNT, repeatCount);
    }

    public int getMotivationRepeatCount() {
        return ValueStorage.INSTANCE.getInt(MOTIVATION_REPEAT_COUNT, 0);
    }

    /**
     * Each retry flag below is a boolean with a shared setter/getter name and a default of false.
     */
    public void retryFitnessProfileRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_FITNESS_PROFILE_REQUEST, retry);
    }

    public boolean retryFitnessProfileRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_FITNESS_PROFILE_REQUEST, false);
    }

    public void retrySetMissingToolsRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_MISSING_TOOLS_REQUEST, retry);
    }

    public boolean retrySetMissingToolsRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_MISSING_TOOLS_REQUEST, false);
    }

    public void retrySetBarWeightsRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_BAR_WEIGHTS_REQUEST, retry);
    }

    public boolean retrySetBarWeightsRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_BAR_WEIGHTS_REQUEST, false);
    }

    public void retrySetWeightStepsRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_WEIGHT_STEPS_REQUEST, retry);
    }

    public boolean retrySetWeightStepsRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_WEIGHT_STEPS_REQUEST, false);
    }

    public void retryUsernameChangeRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_USERNAME_CHANGE_REQUEST, retry);
    }

    public boolean retryUsernameChangeRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_USERNAME_CHANGE_REQUEST, false);
    }

    public void retryMethodTranslationRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_METHOD_TRANSLATION_REQUEST, retry);
    }

    public boolean retryMethodTranslationRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_METHOD_TRANSLATION_REQUEST, false);
    }

    public void retryExerciseTranslationRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_EXERCISE_TRANSLATION_REQUEST, retry);
    }

    public boolean retryExerciseTranslationRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_EXERCISE_TRANSLATION_REQUEST, false);
    }

    public void retryRestrictDataUsageRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_RESTRICT_DATA_USAGE_REQUEST, retry);
    }

    public boolean retryRestrictDataUsageRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_RESTRICT_DATA_USAGE_REQUEST, false);
    }

    public void retryDataProtectionRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_DATA_PROTECTION_REQUEST, retry);
    }

    public boolean retryDataProtectionRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_DATA_PROTECTION_REQUEST, false);
    }

    public void retryFirebaseTokenRequest(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_FIREBASE_TOKEN_REQUEST, retry);
    }

    public boolean retryFirebaseTokenRequest() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_FIREBASE_TOKEN_REQUEST, false);
    }

    public void retryGetMissingPlans(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_GET_MISSING_PLANS, retry);
    }

    public boolean retryGetMissingPlans() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_GET_MISSING_PLANS, false);
    }

    public void retryGetMissingEnduranceRecords(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_GET_MISSING_ENDURANCE_RECORDS, retry);
    }

    public boolean retryGetMissingEnduranceRecords() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_GET_MISSING_ENDURANCE_RECORDS, false);
    }

    /**
     * Gson writes the set as a JSON array in the TreeSet's ascending order.
     */
    public void setMissingWeightSuggestions(TreeSet<Long> suggestionIds) {
        final Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(MISSING_WEIGHT_SUGGESTIONS, gson.toJson(suggestionIds));
    }

    /**
     * A TypeToken is needed because generic type arguments are erased, so Gson builds a TreeSet of
     * Long rather than a list of doubles. The "[]" default gives an empty set, so this does not
     * return null when nothing is stored, and duplicate ids in the stored text collapse into one
     * entry.
     */
    public TreeSet<Long> getMissingWeightSuggestions() {
        return new Gson().fromJson(ValueStorage.INSTANCE.getString(MISSING_WEIGHT_SUGGESTIONS, "[]"), new TypeToken<TreeSet<Long>>() {
        }.getType());
    }

    /**
     * Same storage scheme as the missing weight suggestions: a JSON array of ids in ascending
     * order.
     */
    public void setEditedPlans(TreeSet<Long> editedPlanIds) {
        final Gson gson = new Gson();
        ValueStorage.INSTANCE.setString(EDITED_PLANS, gson.toJson(editedPlanIds));
    }

    /**
     * Same TypeToken approach as getMissingWeightSuggestions; returns an empty set when nothing is
     * stored.
     */
    public TreeSet<Long> getEditedPlans() {
        return new Gson().fromJson(ValueStorage.INSTANCE.getString(EDITED_PLANS, "[]"), new TypeToken<TreeSet<Long>>() {
        }.getType());
    }

    public void retryGetLatestPlan(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_GET_LATEST_PLAN, retry);
    }

    public boolean retryGetLatestPlan() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_GET_LATEST_PLAN, false);
    }

    public void retryGetSubscription(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_GET_SUBSCRIPTION, retry);
    }

    public boolean retryGetSubscription() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_GET_SUBSCRIPTION, false);
    }

    public void retrySendSubscription(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_SEND_SUBSCRIPTION, retry);
    }

    public boolean retrySendSubscription() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_SEND_SUBSCRIPTION, false);
    }

    public void retryGetUser(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_GET_USER, retry);
    }

    public boolean retryGetUser() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_GET_USER, false);
    }

    public void retryAcceptTrainerPlan(boolean retry) {
        ValueStorage.INSTANCE.setBoolean(RETRY_ACCEPT_TRAINER_PLAN, retry);
    }

    public boolean retryAcceptTrainerPlan() {
        return ValueStorage.INSTANCE.getBoolean(RETRY_ACCEPT_TRAINER_PLAN, false);
    }

    /**
     * The event flags from here on share one pattern: the setter stores the given boolean, and the
     * getter returns true until a false has been stored.
     */
    public void sendPlanSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_PLAN_SEEN_EVENT, sent);
    }

    public boolean sendPlanSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_PLAN_SEEN_EVENT, true);
    }

    public void sendPlanOverviewSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_PLAN_OVERVIEW_SEEN_EVENT, sent);
    }

    /**
     * Until set directly, this reports whatever sendPlanSeenEvent reports.
     */
    public boolean sendPlanOverviewSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_PLAN_OVERVIEW_SEEN_EVENT, sendPlanSeenEvent());
    }

    public void sendNextSessionSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_NEXT_SESSION_SEEN_EVENT, sent);
    }

    /**
     * Falls back to sendPlanSeenEvent when unset, and addStartWorkoutListener watches this key.
     */
    public boolean sendNextSessionSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_NEXT_SESSION_SEEN_EVENT, sendPlanSeenEvent());
    }

    public void sendFirstSessionStartEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_FIRST_SESSION_START_EVENT, sent);
    }

    public boolean sendFirstSessionStartEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_FIRST_SESSION_START_EVENT, true);
    }

    public void sendFirstExerciseStartEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_FIRST_EXERCISE_START_EVENT, sent);
    }

    public boolean sendFirstExerciseStartEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_FIRST_EXERCISE_START_EVENT, true);
    }

    public void sendFirstExerciseCompletionEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_FIRST_EXERCISE_COMPLETION_EVENT, sent);
    }

    public boolean sendFirstExerciseCompletionEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_FIRST_EXERCISE_COMPLETION_EVENT, true);
    }

    public void sendWarmupSetSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_WARMUP_SET_SEEN_EVENT, sent);
    }

    public boolean sendWarmupSetSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_WARMUP_SET_SEEN_EVENT, true);
    }

    public void sendMethodSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_METHOD_SEEN_EVENT, sent);
    }

    public boolean sendMethodSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_METHOD_SEEN_EVENT, true);
    }

    public void sendWorkoutSetSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_WORKOUT_SET_SEEN_EVENT, sent);
    }

    public boolean sendWorkoutSetSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_WORKOUT_SET_SEEN_EVENT, true);
    }

    public void sendFirstWarmupDoneEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_FIRST_WARMUP_DONE_EVENT, sent);
    }

    public boolean sendFirstWarmupDoneEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_FIRST_WARMUP_DONE_EVENT, true);
    }

    public void sendFirstSetDoneEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_FIRST_SET_DONE_EVENT, sent);
    }

    public boolean sendFirstSetDoneEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_FIRST_SET_DONE_EVENT, true);
    }

    public void sendFirstSessionCompletionEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_FIRST_SESSION_COMPLETION_EVENT, sent);
    }

    public boolean sendFirstSessionCompletionEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_FIRST_SESSION_COMPLETION_EVENT, true);
    }

    /**
     * Int counter that defaults to 0.
     */
    public void setCompletedPlansNumber(int completed) {
        ValueStorage.INSTANCE.setInt(COMPLETED_PLANS_NUMBER, completed);
    }

    public int getCompletedPlansNumber() {
        return ValueStorage.INSTANCE.getInt(COMPLETED_PLANS_NUMBER, 0);
    }

    public void sendReplaceTriedEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_REPLACE_TRIED_EVENT, sent);
    }

    public boolean sendReplaceTriedEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_REPLACE_TRIED_EVENT, true);
    }

    public void sendStatisticSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_STATISTIC_SEEN_EVENT, sent);
    }

    public boolean sendStatisticSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_STATISTIC_SEEN_EVENT, true);
    }

    public void sendExerciseStatisticSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_EXERCISE_STATISTIC_SEEN_EVENT, sent);
    }

    public boolean sendExerciseStatisticSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_EXERCISE_STATISTIC_SEEN_EVENT, true);
    }

    public void sendPlanEditSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_PLAN_EDIT_SEEN_EVENT, sent);
    }

    public boolean sendPlanEditSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_PLAN_EDIT_SEEN_EVENT, true);
    }

    public void sendPlanEditTriedEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_PLAN_EDIT_TRIED_EVENT, sent);
    }

    public boolean sendPlanEditTriedEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_PLAN_EDIT_TRIED_EVENT, true);
    }

    /**
     * Same true-by-default event flag pattern as the others.
     */
    public void sendYazioEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_YAZIO_EVENT, sent);
    }

    public boolean sendYazioEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_YAZIO_EVENT, true);
    }

    public boolean sendFirstPlanInfoUnderstoodEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_FIRST_PLAN_INFO_UNDERSTOOD_EVENT, true);
    }

    public void sendFirstPlanInfoUnderstoodEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_FIRST_PLAN_INFO_UNDERSTOOD_EVENT, sent);
    }

    public boolean sendQuestsCompletedEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_QUESTS_COMPLETED_EVENT, true);
    }

    public void sendQuestsCompletedEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_QUESTS_COMPLETED_EVENT, sent);
    }

    public boolean sendDaySelectionSeenEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_DAY_SELECTION_SEEN_EVENT, true);
    }

    public void sendDaySelectionSeenEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_DAY_SELECTION_SEEN_EVENT, sent);
    }

    public boolean sendCouponDialogOpenedEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_COUPON_DIALOG_OPENED_EVENT, true);
    }

    public void sendCouponDialogOpenedEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_COUPON_DIALOG_OPENED_EVENT, sent);
    }

    public boolean sendPushupChallengeOpenedEvent() {
        return ValueStorage.INSTANCE.getBoolean(SEND_PUSHUP_CHALLENGE_OPENED_EVENT, true);
    }

    public void sendPushupChallengeOpenedEvent(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(SEND_PUSHUP_CHALLENGE_OPENED_EVENT, sent);
    }

    /**
     * Quest flag that, unlike the event flags, defaults to false; addWeightSuggestionListener
     * watches its key.
     */
    public void isWeightSuggestionQuestDone(boolean sent) {
        ValueStorage.INSTANCE.setBoolean(QUEST_WEIGHT_SUGGESTION, sent);
    }

    public boolean isWeightSuggestionQuestDone() {
        return ValueStorage.INSTANCE.getBoolean(QUEST_WEIGHT_SUGGESTION, false);
    }

    /**
     * Each of these four listener methods watches one key: the method tutorial flag, the
     * replace-tried event, the next-session-seen event and the weight-suggestion quest.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener addMethodListener(Observable<Void> observable) {
        return ValueStorage.INSTANCE.addListener(SHOW_METHOD_TUT, observable);
    }

    public SharedPreferences.OnSharedPreferenceChangeListener addReplaceListener(Observable<Void> observable) {
        return ValueStorage.INSTANCE.addListener(SEND_REPLACE_TRIED_EVENT, observable);
    }

    public SharedPreferences.OnSharedPreferenceChangeListener addStartWorkoutListener(Observable<Void> observable) {
        return ValueStorage.INSTANCE.addListener(SEND_NEXT_SESSION_SEEN_EVENT, observable);
    }

    public SharedPreferences.OnSharedPreferenceChangeListener addWeightSuggestionListener(Observable<Void> observable) {
        return ValueStorage.INSTANCE.addListener(QUEST_WEIGHT_SUGGESTION, observable);
    }

    /**
     * null is stored as -1, the sentinel getWorkoutStart turns back into null.
     */
    public void setWorkoutStart(GregorianCalendar workoutStart) {
        long timeInMillis = -1;
        if (workoutStart != null) {
            timeInMillis = workoutStart.getTimeInMillis();
        }
        ValueStorage.INSTANCE.setLong(WORKOUT_START, timeInMillis);
    }

    /**
     * Only a positive stored value produces a calendar; -1, 0 or any negative value returns null,
     * and no calendar is built in those cases.
     */
    public GregorianCalendar getWorkoutStart() {
        long timeInMillis = ValueStorage.INSTANCE.getLong(WORKOUT_START, -1);
        GregorianCalendar time = null;
        if (timeInMillis > 0) {
            time = new GregorianCalendar();
            time.setTimeInMillis(timeInMillis);
        }
        return time;
    }
}
