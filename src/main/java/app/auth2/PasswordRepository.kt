package app.auth2

import app.amount.mapping.AuthMappers
import com.lcw.feature.user.data.service.AuthService
import javax.inject.Inject
import locale.LocaleHelper
import network.error.ErrorMapper

/**
 * Extends ErrorMapper, so one instance serves as both repository and resultHandler for
 * PasswordRequest.
 */
class PasswordRepository @Inject constructor(
    val scope: sw0.u_2,
    val autService: ru0.a<AuthService>,
    val localeHelper: LocaleHelper,
    val settings: AuthMappers
) : ErrorMapper()
