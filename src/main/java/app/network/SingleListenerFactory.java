/*
 * OkHttp event listener factory that returns the one listener it was given for every call, so all
 * calls share that listener.
 */
package app.network;

import okhttp3.Call;
import okhttp3.EventListener;

public final class SingleListenerFactory implements EventListener.Factory {

    public final EventListener listener;

    public SingleListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public EventListener create(Call call) {
        return listener;
    }
}
