/*
 * Holds a StoryItemView as its binding and hands that same view to RecyclerView as the row's item
 * view.
 */
package app.adapter3;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {

    public final StoryItemView binding;

    public ItemHolder(StoryListAdapter storyListAdapter, StoryItemView storyItemView) {
        super(storyItemView);
        this.binding = storyItemView;
    }

}
