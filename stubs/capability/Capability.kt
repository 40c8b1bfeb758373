// Stand-in for Huawei UCS's capability marker (the SDK is not served), which app/support/AppUtils.kt
// implements.
package capability

interface Capability
