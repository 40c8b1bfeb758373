package app.dalnotro;

import java.util.ArrayList;
import java.util.List;

import app.stories.StoryItem;

import kotlin.collections.CollectionsKt;

import app.brinonex.VerticalFeedCallback;
import app.brinonex.VerticalFeedActionHandler;
import app.peltedor.model.StoryGroupItem;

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
        this.items = CollectionsKt.emptyList();

        this.selectedIndex = -1;
        this.pendingIndex = -1;

        // Both lists start empty and can be added to.
        this.listeners = new ArrayList();
        this.observers = new ArrayList();
    }

    // The ad state under the names its readers use: the feed's groups, the furthest group shown
    // (selectedIndex), the first group still waiting for an ad (pendingIndex), the ids of the
    // groups that wait for an ad, the ad views loaded, and the ad request.

    @SuppressWarnings("unchecked")
    public List<StoryGroupItem> getGroupItems() {
        return (List<StoryGroupItem>) items;
    }

    public List<StoryGroupItem> getItemList() {
        return getGroupItems();
    }

    public int getMaxIndex() {
        return selectedIndex;
    }

    public void setMaxIndex(int maxIndex) {
        selectedIndex = maxIndex;
    }

    public int getStartIndex() {
        return pendingIndex;
    }

    public int getIndex() {
        return pendingIndex;
    }

    @SuppressWarnings("unchecked")
    public List<String> getPendingGroupIds() {
        return (List<String>) observers;
    }

    public List<String> getGroupList() {
        return getPendingGroupIds();
    }

    @SuppressWarnings("unchecked")
    public List<Object> getAdViews() {
        return (List<Object>) listeners;
    }

    public List<Object> getMagazines() {
        return getAdViews();
    }

    public VerticalFeedCallback getOnRequestAd() {
        return source;
    }
}
