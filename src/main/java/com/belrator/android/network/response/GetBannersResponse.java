/*
 * Holds raw banner entries and, on each getBanners call, turns them into Banner or VideoBanner
 * objects with Gson. It does this by serializing each entry back to JSON and parsing it as the
 * chosen class.
 */
package com.belrator.android.network.response;

import com.google.gson.Gson;
import com.belrator.android.models.Banner;
import com.belrator.android.models.VideoBanner;

import java.util.ArrayList;
import java.util.List;

public class GetBannersResponse extends BaseResponse {
    private List banners = new ArrayList();
    private long bannersCreationDate;

    public List getBanners() {
        // Replace each raw entry with its typed banner, using the instance type to pick the class
        for (Object o : banners) {
            // Round-tripping through JSON works whether o is still raw parsed data or a banner
            // typed by an earlier call, so repeated calls parse every entry again.
            Banner mBanner = new Gson().fromJson(new Gson().toJson(o), Banner.class);

            // Needs a non-null instance type. A VIDEO_BANNER entry is parsed a second time as
            // VideoBanner, and any other type keeps the plain Banner.
            if (mBanner.getInstanceType().equals("VIDEO_BANNER")) {
                banners.set(banners.indexOf(o), new Gson().fromJson(new Gson().toJson(o), VideoBanner.class));
            } else
                banners.set(banners.indexOf(o), mBanner);
        }
        return banners;
    }

    public long getBannersCreationDate() {
        return bannersCreationDate;
    }
}
