package failure

import app.flow4.EventBus

/** A failure while the collections screen collected its state; [tag] is the screen's fragment tag. */
class CollectionFlowException(tag: String) : EventBus(tag)
