package app.errors

import app.flow4.EventBus

/** A flow collection of the screen whose fragment tag is [tag] failed. */
class FragmentFlowException(tag: String) : EventBus(tag)
