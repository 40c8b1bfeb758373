package com.lcw.feature.precheckout.data.db.recentsearch;

import app.state.StateBinding;

import app.common3.a0_2;

/**
 * Abstract: a concrete subclass must provide getStateBinding.
 */
public abstract class RecentSearchDatabase extends a0_2 {
    public abstract StateBinding getStateBinding();
}
