/*
 * Defers one of two static calls on a vertical feed view so the call can be handed to anything
 * that runs a Runnable. The view, story id, group id and play mode are captured at construction
 * and passed unchanged, in that order, when run executes; the kind set at construction fixes which
 * of the two calls is made.
 */
package app.brinonex;

import com.fentavio.peltedor.verticalfeed.VFPlayMode;
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView;

public final class FeedPlayTask implements Runnable {
    public final int kind;
    public final STRVerticalFeedView view;
    public final String storyId;
    public final String groupId;
    public final VFPlayMode playMode;

    public FeedPlayTask(STRVerticalFeedView view, String storyId, String groupId, VFPlayMode playMode, int kind) {
        this.kind = kind;
        this.view = view;
        this.storyId = storyId;
        this.groupId = groupId;
        this.playMode = playMode;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches d; every other value, negative ones included, goes to f with the
        // same four arguments.
        switch (this.kind) {
            case 0:
                STRVerticalFeedView feedView = this.view;
                String story = this.storyId;
                String group = this.groupId;
                VFPlayMode mode = this.playMode;
                STRVerticalFeedView.d(feedView, story, group, mode);
                return;
            default:
                feedView = this.view;
                story = this.storyId;
                group = this.groupId;
                mode = this.playMode;
                STRVerticalFeedView.f(feedView, story, group, mode);
                return;
        }
    }
}
