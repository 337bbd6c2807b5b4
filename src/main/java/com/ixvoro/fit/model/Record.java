/*
 * Stores the history of entries for one exercise record, each a RecordEntry, plus the number of
 * sets each entry should hold. getLastValidRecordEntry walks the entries from newest to oldest and
 * clones the first one that has usable data. If none has any, it builds a placeholder entry of -1
 * values sized by the set count. Either way it converts the weights to the measuring unit
 * currently saved in KeyValueStorage.
 */
package com.ixvoro.fit.model;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.util.WeightUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ixvoro_fit_model_RecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Record extends RealmObject implements com_ixvoro_fit_model_RecordRealmProxyInterface {
    /**
     * Not serialized; the constructor fills it with a random UUID string.
     */
    @JsonIgnore
    public String id;
    @JsonIgnore
    public int sets;
    public RealmList<RecordEntry> entries;

    /**
     * The proxy context is injected first so that the realmSet$ calls below go through the managed
     * proxy when one is in use.
     */
    public Record() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
        realmSet$entries(new RealmList<>());
    }

    /**
     * Returns a clone of the last meaningful RecordEntry of this Record. If there is none, a new
     * entry with empty sets is returned.
     *
     * @return The last meaningful RecordEntry, or a new empty one
     */
    public RecordEntry getLastValidRecordEntry(boolean weightRequirement) {
        RecordEntry resultEntry = null;

        // For some configurations we want to have at least weight AND rep data.
        for (int i = realmGet$entries().size() - 1; i >= 0; i--) {
            // Only the first set is checked: a negative first rep count marks an entry with
            // nothing recorded, so it is skipped. With weightRequirement, the first weight must
            // also be at least 0.
            RecordEntry entry = realmGet$entries().get(i);
            if ((Integer) entry.realmGet$reps().get(0) >= 0) {
                if (weightRequirement) {
                    // Validate weight Requirements.
                    if ((Float) entry.realmGet$weights().get(0) >= 0) {
                        // Keeps both weights and reps but gives the clone null timestamps.
                        resultEntry = entry.clone(true, false);
                        break;
                    }
                } else {
                    // No weight Requirements for this config.
                    resultEntry = entry.clone(true, false);
                    break;
                }
            }
        }


        boolean measuringUnit = KeyValueStorage.get().getMeasuringUnit();
        // The placeholder has one -1 rep, one -1 weight and null timestamps per set. With sets at
        // 0 it stays empty, and its unit stays at the constructor's -1.
        if (resultEntry == null) {
            resultEntry = new RecordEntry();
            for (int i = 0; i < realmGet$sets(); i++) {
                resultEntry.realmGet$reps().add(-1);
                resultEntry.realmGet$weights().add(-1.0f);
                resultEntry.realmGet$timestamps().add(null);
                resultEntry.realmGet$breakEndTimestamps().add(null);
                resultEntry.realmSet$metricUnit(KeyValueStorage.get().getMeasuringUnit());
                resultEntry.realmSet$unit(resultEntry.realmGet$metricUnit() ? 1 : 0);
            }
        }

        // Unit 2 is exempt. Example: an entry stored in lb (metricUnit false) while the saved
        // setting is metric converts each non-negative weight with lbToKg. The -1 placeholders
        // stay as they are. The loop is bounded by sets, not by the list size.
        if (resultEntry.realmGet$unit() != 2 && resultEntry.realmGet$metricUnit() != measuringUnit) {
            for (int i = 0; i < realmGet$sets(); i++) {
                // Convert all values that have actually been recorded.
                float oldWeight = (Float) resultEntry.realmGet$weights().get(i);
                if (oldWeight >= 0) {
                    float newWeight = measuringUnit ? WeightUtil.INSTANCE.lbToKg(oldWeight) : WeightUtil.INSTANCE.kgToLb(oldWeight);
                    resultEntry.realmGet$weights().set(i, newWeight);
                }

            }
            resultEntry.realmSet$metricUnit(measuringUnit);
            resultEntry.realmSet$unit(measuringUnit ? 1 : 0);
        }

        return resultEntry;
    }

    /**
     * Returns whether a record entry will be useful or not.
     */
    public boolean isReplaceBeneficial() {
        // True only when there are zero or one entries.
        return !(realmGet$entries().size() >= 2);
    }

    @Override
    public RealmList<RecordEntry> realmGet$entries() {
        return entries;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$sets() {
        return sets;
    }

    @Override
    public void realmSet$entries(RealmList entries) {
        this.entries = entries;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$sets(int sets) {
        this.sets = sets;
    }

    public RealmList<RecordEntry> getEntries() { return entries; }
}
