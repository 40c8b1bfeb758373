// Stand-in for the data of an event that Huawei's SDKs report through their analytics capability
// (com.huawei.wisesecurity.ucs.credential.outer.HACapability); each SDK's events extend it. It is
// the report event that analytics3.HaReporter reports (events.AnalyticsEvent): its name and data.
package reportdata

import events.AnalyticsEvent

abstract class EventData : AnalyticsEvent
