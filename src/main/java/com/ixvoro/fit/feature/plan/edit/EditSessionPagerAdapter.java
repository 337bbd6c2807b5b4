/*
 * Provides one ViewPager page per session. Endurance sessions get their own layout with an image
 * loaded by Glide, and other sessions get the edit layout. Instantiated pages are counted, and
 * once the count equals the number of sessions the callback observable is subscribed, which lets
 * the caller run work after every page exists. Page titles are built from a session_id string
 * array indexed by position.
 */
package com.ixvoro.fit.feature.plan.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvoro.fit.GlideApp;
import com.ixvoro.fit.R;
import com.ixvoro.fit.model.Session;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditSessionPagerAdapter extends PagerAdapter {
    protected Context context;
    protected Observable<Void> callback;
    protected List<Session> sessions;

    /**
     * Incremented on each instantiateItem and not decremented in destroyItem. With 3 sessions the
     * callback fires on the third instantiation, and later re-instantiations push the count past 3
     * without firing again.
     */
    protected int loadedPages = 0;


    public EditSessionPagerAdapter(Context context, Observable<Void> callback, List<Session> sessions) {
        this.context = context;
        this.callback = callback;
        this.sessions = sessions;
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated layout itself, so identity comparison matches what
        // instantiateItem returned.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Session session = sessions.get(position);

        // A layout is inflated without attaching and then added explicitly, because the pager
        // needs the view returned as the page object.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(!session.isEnduranceSession() ? R.layout.view_edit_session : R.layout.view_endurance, container, false);
        container.addView(layout);
        layout.setTag(position);

        if(session.isEnduranceSession()) {
            ImageView imgEndurance = layout.findViewById(R.id.imgEndurance);
            GlideApp.with(context)
                    .load(R.drawable.img_endurance_session)
                    .into(imgEndurance);
        }

        loadedPages += 1;
        if(loadedPages == getCount()) {
            // Subscribing is what runs the callback's work. It starts on the calling thread
            // through the trampoline scheduler, and emissions are observed on the main thread.
            callback.subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes the array directly, so it needs at least getCount() entries.
        String sessionId = context.getResources().getStringArray(R.array.session_id)[position];
        String title = String.format(context.getString(R.string.session_), sessionId);
        // With three or more sessions each space in the title becomes a newline so titles wrap.
        // With one or two sessions the title stays on one line.
        if(sessions.size() > 2)
            title = title.replace(" ", "\n");

        return title;
    }
}
