/*
 * Supplies the pages of the plan's session pager, one per session. Endurance sessions get a static
 * image layout, and the rest get a SessionView with an adapter chosen by the plan's method type.
 * Each page view is its own page key, and its position is stored as its tag. A counter of
 * instantiated pages subscribes to callback once it equals the number of sessions. That counter
 * assumes the plan's sessions do not change while the adapter is in use.
 */
package com.ixvoro.fit.feature.plan.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvoro.fit.GlideApp;
import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.ISessionView;
import com.ixvoro.fit.feature.session.BaseSessionAdapter;
import com.ixvoro.fit.feature.session.SessionAdapter;
import com.ixvoro.fit.feature.session.antagonist.AntagonistSessionAdapter;
import com.ixvoro.fit.feature.session.superset.SupersetSessionAdapter;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.view.SessionView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One page per session of the plan; callback is subscribed once as many pages were inflated as
 * the plan has sessions.
 */
public class SessionPagerAdapter extends PagerAdapter {
    protected Context context;
    protected ISessionView view;
    /**
     * Subscribed only for its side effects, once every page has been built.
     */
    protected Observable<Object> callback;
    protected Plan plan;

    /**
     * Counts every instantiateItem call and never goes down, including calls for pages rebuilt
     * after being destroyed.
     */
    protected int loadedPages = 0;

    public SessionPagerAdapter(Context context, ISessionView view, Observable<Object> callback, Plan plan) {
        this.context = context;
        this.view = view;
        this.callback = callback;
        this.plan = plan;
    }

    @Override
    public int getCount() {
        return plan.sessions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a plain identity check matches a page
        // to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Session session = plan.sessions.get(position);

        View layout = LayoutInflater.from(context).inflate(!session.isEnduranceSession() ? R.layout.view_plan_overview_session : R.layout.view_endurance, container, false);
        container.addView(layout);
        // The position tag lets other code find the page of a session.
        layout.setTag(position);

        if (session.isEnduranceSession()) {
            ImageView imgEndurance = layout.findViewById(R.id.imgEndurance);
            GlideApp.with(context)
                    .load(R.drawable.img_endurance_session)
                    .into(imgEndurance);
        } else {
            ((SessionView) layout).setAdapter(getAdapter(session));
        }

        loadedPages += 1;
        // Equality fires only once; e.g. with 3 sessions the third page built subscribes, and
        // rebuilt pages raise the counter to 4 and beyond without subscribing again.
        if (loadedPages == getCount()) {
            callback.subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }

        return layout;
    }

    protected BaseSessionAdapter<?> getAdapter(Session session) {
        // Method types 0 and 3 have their own adapters; every other type uses the plain
        // SessionAdapter.
        switch (plan.method.type) {
            case 0:
                return new AntagonistSessionAdapter(context, view, session, true);
            case 3:
                return new SupersetSessionAdapter(context, view, session, true, false);
            default:
                return new SessionAdapter(context, view, session, true);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view was returned as the key, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The label array is indexed by position, so it needs at least as many entries as the plan
        // has sessions.
        String sessionId = context.getResources().getStringArray(R.array.session_id)[position];
        String title = String.format(context.getString(R.string.session_), sessionId);
        // With more than two sessions each space becomes a line break, so every tab title spans
        // several lines.
        if (plan.sessions.size() > 2)
            title = title.replace(" ", "\n");

        return title;
    }
}
