package input

import kotlinx.coroutines.channels.Channel

/**
 * Stand-in for an event queue under the shrinker's name: the channel its events wait in.
 */
class EventQueue(val channel: Channel<Any?> = Channel(Channel.UNLIMITED))
