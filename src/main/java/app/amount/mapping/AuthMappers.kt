/*
 * Holds a fixed set of mapper objects, mostly UiModelMapper, as one immutable data-class value so
 * they can be passed around together; equality, hashCode and copy() cover every mapper.
 */
package app.amount.mapping

import app.mapper2.ModelMapper

/**
 * Every property is a val with no default, so all mappers must be supplied at construction;
 * changeCustomerPasswordByPhoneMapper and changeCustomerPasswordByMail are typed ModelMapper, not
 * UiModelMapper.
 */
data class AuthMappers(
    val loginMapper: UiModelMapper,
    val registerMapper: UiModelMapper,
    val logoutMapper: UiModelMapper,
    val preRegisterMapper: UiModelMapper,
    val resetPasswordWithEmailMapper: UiModelMapper,
    val resetPasswordWithPhoneMapper: UiModelMapper,
    val checkAlreadyRegisteredCustomerMapper: UiModelMapper,
    val preChangeCustomerPasswordByPhoneMapper: UiModelMapper,
    val changeCustomerPasswordByPhoneMapper: ModelMapper,
    val initializeMapper: UiModelMapper,
    val ecommerceSummaryMapper: UiModelMapper,
    val guestRegisterMapper: UiModelMapper,
    val changeCustomerPasswordByMail: ModelMapper,
    val resetPasswordRecoveryMapper: UiModelMapper,
    val favoriteOptionListMapper: UiModelMapper,
    val customerDetailMapper: UiModelMapper,
    val changePasswordMapper: UiModelMapper,
    val priteRixMapper: UiModelMapper,
    val clusterSegmentMapper: UiModelMapper

)
