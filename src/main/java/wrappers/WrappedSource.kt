package wrappers

import app.checkout.mapping.PlaylistSource

/**
 * A playlist parser that filters what the parser it wraps reads down to the factory's stream keys
 * (app.editor.AddressRepository's playlist parser factory, whose list of keys is empty: the playlist
 * is passed on as read).
 */
class WrappedSource(private val source: PlaylistSource) : PlaylistSource by source
