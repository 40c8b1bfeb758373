/*
 * Holds the configuration payload as seven optional sections on top of the status inherited from
 * BaseResponse, and gives them value semantics through equals, hashCode and toString over those
 * seven fields. Reading and writing go through ConfigResponseSerializer. It decodes each section,
 * records which ones were present in a bit mask and passes the mask and the values to the mask
 * constructor, which keeps a value only when its bit is set and stores null otherwise.
 */
package config.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is bound to this serializer object, a new field here also needs a descriptor
 * element, a child serializer, a decode branch, an encode step and a mask bit, all at the same
 * index.
 */
@Serializable(with = ConfigResponseSerializer::class)
class ConfigResponse : BaseResponse {
    val appUrls: AppUrlsDto?

    val applicationHandler: ApplicationHandlerDto?

    val commonConfig: CommonConfigDto?

    val informationMode: InformationModeDto?

    @SerialName("MaintenanceModeModel")
    val maintenanceModeModel: MaintenanceModeModelDto?

    val securityConfig: SecurityConfigDto?

    val appFeatures: AppFeaturesDto?

    companion object;

    /**
     * Leaves every section null; what super() sets for the status is decided by BaseResponse.
     */
    constructor() : super() {
        this.appUrls = null
        this.applicationHandler = null
        this.commonConfig = null
        this.informationMode = null
        this.maintenanceModeModel = null
        this.securityConfig = null
        this.appFeatures = null
    }

    /**
     * Only the seven fields declared here are compared, in declaration order, stopping at the
     * first mismatch; nothing from BaseResponse enters the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfigResponse) {
            return false
        }
        return if (this.appUrls != other.appUrls) {
            false
        } else if (this.applicationHandler != other.applicationHandler) {
            false
        } else if (this.commonConfig != other.commonConfig) {
            false
        } else if (this.informationMode != other.informationMode) {
            false
        } else if (this.maintenanceModeModel != other.maintenanceModeModel) {
            false
        } else if (this.securityConfig != other.securityConfig) {
            false
        } else this.appFeatures == other.appFeatures
    }

    /**
     * Folds the seven field hashes with multiplier 31 in declaration order, counting a null field
     * as 0, and Int overflow wraps silently; all null gives 0, and only appUrls with hash 1 gives
     * 31^6 = 887503681.
     */
    override fun hashCode(): Int {
        val r0: Int = if (this.appUrls == null) 0 else this.appUrls.hashCode()
        val i: Int = (((r0 * 31) + (if (this.applicationHandler == null) 0 else this.applicationHandler.hashCode())) * 31) + (if (this.commonConfig == null) 0 else this.commonConfig.hashCode())
        val r1: Int = if (this.informationMode == null) 0 else this.informationMode.hashCode()
        val i2: Int = if (this.maintenanceModeModel == null) 0 else this.maintenanceModeModel.hashCode()
        val r02: Int = if (this.securityConfig == null) 0 else this.securityConfig.hashCode()
        return (((i2 + ((r1 + (i * 31)) * 31)) * 31) + r02) * 31 + if (this.appFeatures == null) 0 else this.appFeatures.hashCode()
    }

    override fun toString(): String {
        return "ConfigResponse(appUrls=" + this.appUrls + ", applicationHandler=" + this.applicationHandler + ", commonConfig=" + this.commonConfig + ", informationMode=" + this.informationMode + ", maintenanceModeModel=" + this.maintenanceModeModel + ", securityConfig=" + this.securityConfig + ", appFeatures=" + this.appFeatures + ")"
    }

    // Used by the serializer: each bit of i marks a field that was present in the input.
    constructor(i: Int, responseStatus: ResponseStatus?, appUrlsDto: AppUrlsDto?, applicationHandlerDto: ApplicationHandlerDto?, commonConfigDto: CommonConfigDto?, informationModeDto: InformationModeDto?, maintenanceModeModelDto: MaintenanceModeModelDto?, securityConfigDto: SecurityConfigDto?, appFeaturesDto: AppFeaturesDto?) : super(i, responseStatus) {
        // Bit 0x1 belongs to the status and is handled by the super call, while bits 0x2 through
        // 0x80 map to these seven fields in order. A mask of 0x3 therefore keeps the status and
        // appUrls and nulls the rest, even if non-null arguments were passed.
        this.appUrls = if (i and 0x2 == 0) null else appUrlsDto
        this.applicationHandler = if (i and 0x4 == 0) null else applicationHandlerDto
        this.commonConfig = if (i and 0x8 == 0) null else commonConfigDto
        this.informationMode = if (i and 0x10 == 0) null else informationModeDto
        this.maintenanceModeModel = if (i and 0x20 == 0) null else maintenanceModeModelDto
        this.securityConfig = if (i and 0x40 == 0) null else securityConfigDto
        if (i and 128 == 0) {
            this.appFeatures = null
        } else {
            this.appFeatures = appFeaturesDto
        }
    }
}
