// Stand-in for the data of an event that Huawei's SDKs report through their analytics capability
// (com.huawei.wisesecurity.ucs.credential.outer.HACapability); each SDK's events extend it.
package reportdata

abstract class EventData
