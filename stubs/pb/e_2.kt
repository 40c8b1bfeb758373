// Stand-in for Coil 3's internal hardware-bitmap device check (the shrinker named it pb.e_2; Coil
// keeps it internal): a is true on a device that may not use hardware bitmaps. No device is known
// to be such here, so it is false.
package pb

object e_2 {
    @JvmField
    val a: Boolean = false
}
