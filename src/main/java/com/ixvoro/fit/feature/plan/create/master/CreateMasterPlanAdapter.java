/*
 * Supplies the eight steps of the master plan wizard to a ViewPager, inflating one step layout per
 * position. It records which positions have been inflated at least once. When the count of
 * distinct positions reaches getCount, it subscribes the supplied callback observable on the main
 * thread, so the owner can react once every page exists.
 */
package com.ixvoro.fit.feature.plan.create.master;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvoro.fit.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.HashSet;
import java.util.Set;

public class CreateMasterPlanAdapter extends PagerAdapter {

    protected Context context;

    /**
     * Emitted values are ignored; it is subscribed only for its side effects once all pages are
     * loaded.
     */
    private Observable<Void> callback;
    private int loadedPages = 0;
    private final Set<Integer> loadedPositions = new HashSet<>();

    public CreateMasterPlanAdapter(Context context, Observable<Void> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        ViewGroup page = null;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The position order here sets the wizard's step order: goal, frequency, workout duration,
        // split, plan duration, muscle, priority muscle, method.
        switch(position) {
            case 0: {
                page = (ViewGroup) inflater.inflate(R.layout.step_create_plan_goal, parent, false);
                break;
            }
            case 1: {
                page = (ViewGroup) inflater.inflate(R.layout.step_create_plan_frequency, parent, false);
                break;
            }
            case 2: {
                page = (ViewGroup) inflater.inflate(R.layout.step_create_plan_workout_duration, parent, false);
                break;
            }
            case 3: {
                page = (ViewGroup) inflater.inflate(R.layout.step_create_pro_plan_split, parent, false);
                break;
            }
            case 4: {
                page = (ViewGroup) inflater.inflate(R.layout.step_create_pro_plan_duration_plan, parent, false);
                break;
            }
            case 5: {
                page = (ViewGroup) inflater.inflate(R.layout.step_create_plan_muscle, parent, false);
                break;
            }
            case 6: {
                page = (ViewGroup) inflater.inflate(R.layout.step_create_plan_prio_muscle, parent, false);
                break;
            }
            case 7: {
                page = (ViewGroup) inflater.inflate(R.layout.step_create_pro_plan_method, parent, false);
                break;
            }
            default: {
                // Positions outside 0 to 7 are only logged; getCount keeps the pager within those
                // eight.
                Timber.d("Unsupported position %d", position);
                break;
            }
        }

        parent.addView(page);

        // Counts distinct pages only; a page recreated after destruction is not counted again.
        if (loadedPositions.add(position)) {
            loadedPages++;
        }
        //once all pages are loaded, subscribe the callback
        if(loadedPages == getCount()) {
            callback
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        }

        return page;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView((View) object);
    }

    @Override
    public int getCount() {
        // This fixed count must match the eight cases above and is the threshold for the callback.
        return 8;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as the key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
