package com.fentavio.peltedor.verticalfeed.listener

import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.analytics.VerticalFeedEvent
import com.fentavio.peltedor.verticalfeed.VerticalFeedGroup
import com.fentavio.peltedor.verticalfeed.VerticalFeedItem
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemComponent
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

/**
 * What the vertical feed tells the app (loaded or failed data, the player shown, dismissed or
 * failed, the user's actions and the events of groups and items). Each call does nothing unless
 * the app's listener overrides it.
 */
interface PeltedorVerticalFeedListener {
    fun verticalFeedLoaded(
        view: STRVerticalFeedView,
        feedGroupList: List<VerticalFeedGroup>,
        dataSource: PeltedorDataSource,
    ) {}

    fun verticalFeedLoadFailed(view: STRVerticalFeedView, errorMessage: String) {}

    fun verticalFeedShown(view: STRVerticalFeedView) {}

    fun verticalFeedShowFailed(view: STRVerticalFeedView, errorMessage: String) {}

    fun verticalFeedDismissed(view: STRVerticalFeedView) {}

    fun verticalFeedActionClicked(view: STRVerticalFeedView, feedItem: VerticalFeedItem) {}

    fun verticalFeedEvent(
        view: STRVerticalFeedView,
        event: VerticalFeedEvent,
        feedGroup: VerticalFeedGroup?,
        feedItem: VerticalFeedItem?,
        feedItemComponent: VerticalFeedItemComponent?,
    ) {}

    fun verticalFeedUserInteracted(
        view: STRVerticalFeedView,
        feedGroup: VerticalFeedGroup,
        feedItem: VerticalFeedItem,
        feedItemComponent: VerticalFeedItemComponent,
    ) {}
}
