package com.belrator.android.events;

/**
 * v1's toolbar of a screen (in no file; written from its callers): a fragment posts it when it
 * shows, for the activity whose hash code it names, with the navigation icon, the menu and the
 * title to show, or asks for the search toolbar.
 */
public class ToolbarConfig {

    public final int activityHash;
    public final int navigationIcon;
    public final int menu;
    public final CharSequence title;
    private final boolean searchToolbar;

    public ToolbarConfig(int activityHash, int navigationIcon, CharSequence title) {
        this(activityHash, navigationIcon, 0, title, false);
    }

    public ToolbarConfig(int activityHash, int navigationIcon, int menu, CharSequence title, boolean searchToolbar) {
        this.activityHash = activityHash;
        this.navigationIcon = navigationIcon;
        this.menu = menu;
        this.title = title;
        this.searchToolbar = searchToolbar;
    }

    public static ToolbarConfig create(int activityHash, int navigationIcon) {
        return new ToolbarConfig(activityHash, navigationIcon, 0, null, false);
    }

    public static ToolbarConfig create(int activityHash, int navigationIcon, CharSequence title) {
        return new ToolbarConfig(activityHash, navigationIcon, 0, title, false);
    }

    public static ToolbarConfig create(int activityHash, int navigationIcon, int menu, CharSequence title) {
        return new ToolbarConfig(activityHash, navigationIcon, menu, title, false);
    }

    public static ToolbarConfig create(int activityHash, int navigationIcon, int menu, CharSequence title, boolean searchToolbar) {
        return new ToolbarConfig(activityHash, navigationIcon, menu, title, searchToolbar);
    }

    /** The search toolbar, for whichever activity shows the screen. */
    public static ToolbarConfig create(boolean searchToolbar) {
        return new ToolbarConfig(0, 0, 0, null, searchToolbar);
    }

    public boolean isSearchToolbar() {
        return searchToolbar;
    }
}
