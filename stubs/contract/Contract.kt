// Stand-in for Huawei UCS's contract marker (the SDK is not served), which app/support/AppUtils.kt
// implements.
package contract

interface Contract
