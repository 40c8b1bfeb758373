package sdm

/** The location kit's SDM support: the user's activity last recognised. */
class SdmSupportManager {
    @JvmField
    var activityType = -1
}
