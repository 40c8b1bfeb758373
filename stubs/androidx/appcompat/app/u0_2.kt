// Stand-in for the Huawei security SDK's report checker (OOBE check) under the shrinker's name, as
// analytics3.HaReporter reads it: its logger, whether the check is on (app.misc.HolderAdapter turns it
// off for reports sent always), and the device's analytics
// switch (hw_app_analytics_state) read last, shared by all checkers.
package androidx.appcompat.app

class u0_2(@JvmField val b: Any?, oobeCheck: Byte) {
    @JvmField
    var a_3: Boolean = oobeCheck.toInt() != 0

    companion object {
        @JvmField
        var c: Int = -1
    }
}
