/*
 * Carries seven nullable string values for banners and one icon, serializable through standard
 * Java serialization.
 */
package com.belrator.android.network.entity

import java.io.Serializable

/**
 * Equality and copy cover all seven fields, and any field may be null.
 */
data class ElsivaBanners(
    val elsivaQuestionnaireBanner : String?,
    val elsivaQuestionnaireIcon : String?,
    val elsivaStylePageHeaderBanner : String?,
    val elsivaStylePageCombineBanner: String?,
    val elsivaCombineListBanner: String?,
    val elsivaStylePageProductsBanner: String?,
    val elsivaProductsListBanner: String?
) : Serializable
