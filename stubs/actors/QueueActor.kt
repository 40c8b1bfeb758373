// Stand-in for DataStore's SimpleActor (internal to the library), as far as its message queue, which
// compose.graphics.CallbackDispatcher (kind 23) drains when the actor's scope ends.
package actors

import channels.BufferedQueue

class QueueActor(@JvmField val messageQueue: Any = BufferedQueue())
