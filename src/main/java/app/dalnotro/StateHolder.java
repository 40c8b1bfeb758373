package app.dalnotro;

import java.util.ArrayList;
import java.util.List;

import app.stories.StoryItem;

import app.immutable.EmptyLists;

import app.brinonex.VerticalFeedCallback;
import app.brinonex.VerticalFeedActionHandler;

public final class StateHolder {

    public ArrayList listeners;
    public List items;
    public ArrayList observers;

    public final VerticalFeedCallback source;
    public final VerticalFeedActionHandler callbacks;

    public StoryItem adapter;

    public int selectedIndex;
    public int pendingIndex;

    public StateHolder(VerticalFeedCallback source, VerticalFeedActionHandler callback) {

        this.source = source;
        this.callbacks = callback;

        // Starts with an empty list; -1 in both indices means nothing is selected or pending.
        this.items = EmptyLists.modelId;

        this.selectedIndex = -1;
        this.pendingIndex = -1;

        // Both lists start empty and can be added to.
        this.listeners = new ArrayList();
        this.observers = new ArrayList();
    }
}
