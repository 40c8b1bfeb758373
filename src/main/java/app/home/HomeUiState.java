/*
 * Holds an immutable snapshot of the home screen: the page list, whether the page response has
 * arrived, the selected tab, the menu and app bar visibility. Changes always build a new instance
 * through copy$default rather than altering fields. equals and hashCode both depend on all five
 * fields.
 */
package app.home;

import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel;
import com.lcw.feature.precheckout.domain.model.home.MenuUiModel;

import app.dispatch4.HashHelper;
import app.file.LongStringAppender;

import java.util.ArrayList;

public final class HomeUiState {
    public final ArrayList<HomePageItemUiModel> homePages;
    public final boolean isAppBarVisible;
    public final boolean isHomePageResponseReceived;
    public final MenuUiModel menu;
    public final int selectedTab;

    public HomeUiState(ArrayList<HomePageItemUiModel> arrayList, boolean z, int i, MenuUiModel menuUiModel, boolean z2) {
        this.homePages = arrayList;
        this.isHomePageResponseReceived = z;
        this.selectedTab = i;
        this.menu = menuUiModel;
        this.isAppBarVisible = z2;
    }

    /**
     * A set bit keeps the old value: bit 1 for homePages, bit 2 for isHomePageResponseReceived,
     * bit 32 for selectedTab and bit 128 for isAppBarVisible. A cleared bit takes the argument
     * instead, except bit 2, which forces true. The menu is always copied. For example, mask 127
     * keeps everything except isAppBarVisible, which becomes z.
     */
    public static HomeUiState copy$default(HomeUiState homeUiState, ArrayList homePages, int i, boolean z, int i2) {
        if ((i2 & 1) != 0) {
            homePages = homeUiState.homePages;
        }
        ArrayList arrayList = homePages;
        boolean z2 = (i2 & 2) != 0 ? homeUiState.isHomePageResponseReceived : true;
        int selectedTab = (i2 & 32) != 0 ? homeUiState.selectedTab : i;
        MenuUiModel menuUiModel = homeUiState.menu;
        if ((i2 & 128) != 0) {
            z = homeUiState.isAppBarVisible;
        }
        return new HomeUiState(arrayList, z2, selectedTab, menuUiModel, z);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeUiState) {
                HomeUiState homeUiState = (HomeUiState) obj;
                // This instance's homePages and menu must be non-null, because their equals is
                // called on them directly.
                if (this.homePages.equals(homeUiState.homePages) && this.isHomePageResponseReceived == homeUiState.isHomePageResponseReceived && this.selectedTab == homeUiState.selectedTab && this.menu.equals(homeUiState.menu) && this.isAppBarVisible == homeUiState.isAppBarVisible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fixed false and true values are mixed in beside the real fields; because they are the
        // same for every instance, equal states still hash alike.
        int h = HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean(this.homePages.hashCode() * 31, 31, this.isHomePageResponseReceived), 31, false), 961, true);
        int c = org.bouncycastle.jcajce.provider.digest.a.c(this.selectedTab, h, 31);
        int i = (this.menu.hashCode() + c) * 31;
        return Boolean.hashCode(this.isAppBarVisible) + i;
    }

    public final String toString() {
        // isRefreshing, isLoading and errorViewState are printed as fixed text; they are not
        // fields of this class.
        return LongStringAppender.finish(new StringBuilder("HomeUiState(homePages=").append(this.homePages).append(", isHomePageResponseReceived=")
                .append(this.isHomePageResponseReceived).append(", isRefreshing=false, isLoading=true, errorViewState=null, selectedTab=").append(this.selectedTab)
                .append(", menu=").append(this.menu).append(", isAppBarVisible="), this.isAppBarVisible, ")");
    }
}
