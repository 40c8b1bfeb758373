/*
 * Groups three category lists, general, menu and home-page, with a creation timestamp. The lists
 * start empty, so the getters return an empty list rather than null when nothing assigns them.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Category;
import com.belrator.android.models.HomePageCategory;
import com.belrator.android.models.MenuCategory;

import java.util.ArrayList;
import java.util.List;

public class GetCategoriesResponse extends BaseResponse {
    private List<Category> categories = new ArrayList<>();

    private List<MenuCategory> menuCategories = new ArrayList<>();
    private List<HomePageCategory> homePageCategories = new ArrayList<>();
    /**
     * Plain long, so it reads as zero when never set.
     */
    private long categoriesCreationDate;

    public List<Category> getCategories() {
        return categories;
    }

    public List<MenuCategory> getMenuCategories() {
        return menuCategories;
    }

    public List<HomePageCategory> getHomePageCategories() {
        return homePageCategories;
    }

    public long getCategoriesCreationDate() {
        return categoriesCreationDate;
    }
}
