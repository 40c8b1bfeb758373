package app.favorite.ui;

/**
 * What the favourites container's view model handles: tab selection, refresh and load.
 */
public interface FavoriteContainerEvent {}
