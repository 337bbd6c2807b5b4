/*
 * Reads endurance records from EnduranceRepo by sport and date range. getValidSports checks every
 * known sport from the year 2000 up to now and keeps those with records, and hasData runs the same
 * non-empty check for one sport in a given window.
 */
package com.ixvoro.fit.feature.statistic.endurance;

import com.ixvoro.fit.model.EnduranceRecord;
import com.ixvoro.fit.model.EnduranceSport;
import com.ixvoro.fit.model.repository.EnduranceRepo;

import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

public class EnduranceStatisticPresenter {

    public RealmResults<EnduranceRecord> getStatisticData(int sport, Date startDate, Date endDate) {
        return EnduranceRepo.INSTANCE.getValidBy(sport, startDate, endDate);
    }

    public List<Integer> getValidSports() {
        // Only the year is replaced, so the lower bound is today's day and time in the year 2000.
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, 2000);
        Date endDate = (new GregorianCalendar()).getTime();

        List<Integer> validSports = new LinkedList<>();

        for (int sport: EnduranceSport.INSTANCE.getAll()) {
            RealmResults<EnduranceRecord> data = getStatisticData(sport, calendar.getTime(), endDate);

            if (!data.isEmpty()) {
                validSports.add(sport);
            }
        }

        return validSports;
    }

    /**
     * from <= 0 means no lower bound and falls back to the year 2000; to is epoch milliseconds.
     */
    public boolean hasData(long from, long to, int sport) {
        Calendar calendar = new GregorianCalendar();
        if (from > 0) {
            calendar.setTimeInMillis(from);
        } else {
            calendar.set(Calendar.YEAR, 2000);
        }

        Date endDate = new Date(to);
        RealmResults<EnduranceRecord> data = getStatisticData(sport, calendar.getTime(), endDate);

        return !data.isEmpty();
    }
}
