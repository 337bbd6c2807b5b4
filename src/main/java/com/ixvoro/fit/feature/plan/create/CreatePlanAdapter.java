/*
 * Supplies the five plan-creation steps to a ViewPager, inflating each step's layout for its
 * position and adding it to the container. It counts how many pages it has built, and when that
 * count reaches the page count it subscribes to the callback Observable once. The pager calls
 * instantiateItem and destroyItem as pages enter and leave, and isViewFromObject matches a page to
 * its view by identity.
 */
package com.ixvoro.fit.feature.plan.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvoro.fit.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class CreatePlanAdapter extends PagerAdapter {

    protected Context context;
    /**
     * Subscribing to this Observable is the only way it is used, so its own side effects act as
     * the signal that all pages have been built.
     */
    private Observable<Void> callback;
    /**
     * Counts every instantiateItem call and never decreases, so the callback fires only at the
     * moment the count equals exactly 5.
     */
    private int loadedPages = 0;

    public CreatePlanAdapter(Context context, Observable<Void> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // Fixed at 5, matching the five layouts in the switch below; the callback also compares
        // against this count.
        return 5;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup view = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Positions 0 to 4 map to goal, frequency, workout duration, muscle and muscle priority,
        // in that order.
        switch(position) {
            case 0:
                view = (ViewGroup) inflater.inflate(R.layout.step_create_plan_goal, container, false);
                break;
            case 1:
                view = (ViewGroup) inflater.inflate(R.layout.step_create_plan_frequency, container, false);
                break;
            case 2:
                view = (ViewGroup) inflater.inflate(R.layout.step_create_plan_workout_duration, container, false);
                break;
            case 3:
                view = (ViewGroup) inflater.inflate(R.layout.step_create_plan_muscle, container, false);
                break;
            case 4:
                view = (ViewGroup) inflater.inflate(R.layout.step_create_plan_prio_muscle, container, false);
                break;
            default:
                Timber.d("Unsupported position %d", position);
        }

        container.addView(view);

        // Only the fifth page built triggers the callback; pages rebuilt later raise the count
        // past 5, so it does not fire again.
        loadedPages = loadedPages + 1;
        if (loadedPages == this.getCount()) {
            callback
                    .subscribeOn(Schedulers.trampoline()) // run on current thread regardless of Scheduler
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so comparing by reference is
        // enough.
        return view == object;
    }
}
