// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: the campaigns' event
// engine that LorroviaDI hands each campaign manager, with its list of events.
package com.lorrovia.sdk.ubform.eventengine

class EventEngine(val events: ArrayList<Any>)
