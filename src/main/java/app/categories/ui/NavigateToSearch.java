/*
 * Event carrying a group id and an outlet flag; NavigationHandler opens the search screen when it
 * receives one. Equality and hash cover both fields.
 */
package app.categories.ui;

public final class NavigateToSearch implements NavigationEvent2 {

    public final long groupId;
    public final boolean isOutlet;

    public NavigateToSearch(long groupId, boolean isOutlet) {
        this.groupId = groupId;
        this.isOutlet = isOutlet;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof NavigateToSearch)) {
            return false;
        }
        NavigateToSearch navigateToSearch = (NavigateToSearch)obj;
        return this.groupId == navigateToSearch.groupId ? this.isOutlet == navigateToSearch.isOutlet : false;
    }

    @Override
    public final int hashCode() {
        int v = Long.hashCode(this.groupId);
        // Standard 31-multiplier combination: groupId 2 with isOutlet false gives 31*2 + 1237 =
        // 1299, because Boolean.hashCode(false) is 1237.
        return Boolean.hashCode(this.isOutlet) + v * 0x1F;
    }

    @Override
    public final String toString() {
        return "NavigateToSearch(groupId=" + this.groupId + ", isOutlet=" + this.isOutlet + ")";
    }
}
