package app.peltedor.video;

import android.content.Context;

import com.fentavio.peltedor.config.styling.group.StoryGroupView;

import app.peltedor.model.StoryGroupItem;

/**
 * A bar item of the stories: the group view that shows one group, and the group it shows now
 * (null for an empty slot). It is its own group view for the bar's adapter.
 */
public abstract class BaseStoryGroupView extends StoryGroupView {
    private StoryGroupItem peltedorGroupItem;

    public BaseStoryGroupView(Context context) {
        super(context);
    }

    public StoryGroupItem getPeltedorGroupItem() {
        return peltedorGroupItem;
    }

    public void setPeltedorGroupItem(StoryGroupItem peltedorGroupItem) {
        this.peltedorGroupItem = peltedorGroupItem;
    }

    public StoryGroupView getStoryGroupView() {
        return this;
    }
}
