package app.explore.result

/**
 * The fragment component's injector of [explore.result.ExploreResultFragment], the explore result
 * dialog: the dialog base casts its component to it before giving it its navigator.
 */
interface ExploreResultFragmentInjector
