/*
 * Data-binding mapper that maps no layouts of its own and lists two dependency mappers for the
 * binding framework. Both binding lookups read the layout id from an empty table, so they return
 * null while that table stays empty.
 */
package com.lcw.feature.checkout.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so while this stays empty every lookup is
     * non-positive.
     */
    public static final SparseIntArray emptyTagCounts = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList mappers = new ArrayList(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.lcw.obremex.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding b(int layoutId, View view) {
        int mappedId = emptyTagCounts.get(layoutId);
        if (mappedId <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        int mappedId;
        // The || short-circuits, so an empty array returns null before the lookup runs. Only a
        // mapped layout reaches the tag check below, which inspects just the first view.
        if (views.length == 0 || (mappedId = emptyTagCounts.get(layoutId)) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
