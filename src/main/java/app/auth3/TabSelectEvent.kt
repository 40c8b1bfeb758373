package app.auth3

/** The tab click under the name the tab screens send it by; the event is OnTabSelect. */
typealias TabSelectEvent = OnTabSelect
