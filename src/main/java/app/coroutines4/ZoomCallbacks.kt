package app.coroutines4

// The three callbacks a ZoomNode is built with (its owner, view model and listener). Nothing builds
// a ZoomNode or calls them, so they hold no members.

interface ZoomChild

interface ZoomViewModel

interface ZoomListener
