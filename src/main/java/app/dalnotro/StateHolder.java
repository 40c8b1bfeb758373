package app.dalnotro;

import java.util.ArrayList;
import java.util.List;

import app.peltedor.model.StoryAdData;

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

    public StoryAdData adapter;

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
    // groups that wait for an ad, the ad views loaded, the ad settings and the ad request.

    @SuppressWarnings("unchecked")
    public List<StoryGroupItem> getGroupItems() {
        return (List<StoryGroupItem>) items;
    }

    public void setGroupItems(List<StoryGroupItem> groupItems) {
        items = groupItems;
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

    public void setStartIndex(int startIndex) {
        pendingIndex = startIndex;
    }

    public int getCurrentIndex() {
        return selectedIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        selectedIndex = currentIndex;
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

    public List<String> getAdGroupIds() {
        return getPendingGroupIds();
    }

    public void setAdGroupIds(List<String> adGroupIds) {
        observers = new ArrayList(adGroupIds);
    }

    @SuppressWarnings("unchecked")
    public List<Object> getAdViews() {
        return (List<Object>) listeners;
    }

    public List<Object> getMagazines() {
        return getAdViews();
    }

    public void setAdViews(List<Object> adViews) {
        listeners = new ArrayList(adViews);
    }

    /** The ad settings of the stories' data (where ads go, and the ad story's layers). */
    public StoryAdData getAdSettings() {
        return adapter;
    }

    public void setAdSettings(StoryAdData adSettings) {
        adapter = adSettings;
    }

    public StoryAdData getData() {
        return adapter;
    }

    public VerticalFeedCallback getOnRequestAd() {
        return source;
    }
}
