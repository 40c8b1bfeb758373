/*
 * Holds on/off switches parsed from one JSON object whose keys are upper-case names, with one
 * Boolean property per key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties each property to its exact JSON key, so renaming a Kotlin property does not
 * change parsing, but editing an annotation string changes which key is read.
 */
data class ApplicationHandler(
    @SerializedName("ADJUST")
    val aDJUST: Boolean,
    @SerializedName("APPDYNAMICS")
    val aPPDYNAMICS: Boolean,
    @SerializedName("EVAM")
    val eVAM: Boolean,
    @SerializedName("FABRIC")
    val fABRIC: Boolean,
    @SerializedName("FACEBOOK")
    val fACEBOOK: Boolean,
    @SerializedName("FAVORITEACTIVE")
    val fAVORITEACTIVE: Boolean,
    @SerializedName("INSIDER")
    val iNSIDER: Boolean,
    @SerializedName("LASTORDERACTIVE")
    val lASTORDERACTIVE: Boolean,
    @SerializedName("MASTERPASS")
    val mASTERPASS: Boolean,
    @SerializedName("SEARCHACTIVE")
    val sEARCHACTIVE: Boolean,
    @SerializedName("DRALEFEN")
    val draleFen: Boolean,
    @SerializedName("LORROVIA")
    val lorroVia: Boolean
)
