/*
 * Applies a stored list to a target chosen by kind. Kinds 0 and 2 pass the list to setItems on a
 * timeline or video listener. Kind 1 and every other kind only cast the target and call getClass,
 * which throws on null or on a mismatched type.
 */
package app.queue;

import app.config.ConfigBinder;
import app.drm.DrmListener;
import app.timeline.TimelineListener;
import app.util.callback.Listener;
import app.util.sync.Consumer;
import app.video.VideoEventListener;

import java.util.List;

public final class ConsumerAdapter implements Consumer, Listener {

    public final List items;

    public final int kind;

    public ConsumerAdapter(List resultConsumer, int kind) {
        this.kind = kind;
        this.items = resultConsumer;
    }

    /**
     * The first argument is not kept; only the list and the kind are stored.
     */
    public ConsumerAdapter(Object favoriteApi, List resultConsumer, int kind) {
        this.kind = kind;
        this.items = resultConsumer;
    }

    @Override
    public final void invoke(Object instance) {
        switch(this.kind) {
            case 0: 
                ((TimelineListener)instance).setItems(this.items);
                break;
            case 1: 
                ((ConfigBinder)instance).getClass();
                break;
            case 2: 
                ((VideoEventListener)instance).setItems(this.items);
                break;
            default: 
                ((DrmListener)instance).getClass();
        }
    }
}
