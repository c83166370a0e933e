package viewinit;

import android.app.Activity;

import jian.ping.yirn.R;

import stark.common.basic.event.EventStatProxy;

/**
 * The screen's shared view set-up: what BaseAc.getStartEvent1 does for the other screens, done on
 * the screen's container view (id rlEv1Container).
 */
public class ActivityViewInitializer {

    /**
     * All the work happens here, so construct it after setContentView or rlEv1Container cannot be
     * found.
     */
    public ActivityViewInitializer(Activity activity) {
        EventStatProxy.getInstance().statEvent1(activity, activity.findViewById(R.id.rlEv1Container));
    }
}
