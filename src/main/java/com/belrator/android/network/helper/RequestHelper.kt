/*
 * Runs one data load for a caller, either from a local source or over the network as a subclass
 * decides, and turns the returned entity's status code into a DataHolder result. The caller's
 * INetworkResponseHandling gets loading on/off notifications around the call and is told about
 * session errors and generic failures through its popup callbacks. Subclasses supply isFromDb,
 * dbQuery and createNetworkRequest; loadRequest asks isFromDb first and then calls exactly one of
 * the other two. HTTP failures, unknown hosts and any other exception become error results, while
 * coroutine cancellation is passed on once the loading indicator is switched off.
 */
package com.belrator.android.network.helper

import com.belrator.android.LcwApplication
import com.belrator.android.R
import com.belrator.android.network.INetworkResponseHandling
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.ui.login.AccountViewModel
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordViewModel
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchViewModel
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import resources.ResourceStringResolver
import retrofit2.HttpException

/**
 * T is declared out because it appears only in return positions, so a helper for a subtype can be
 * used where a helper for BaseEntity is expected.
 */
abstract class RequestHelper<out T : BaseEntity> {

    /**
     * SUCCESS is compared with the status code carried inside the response body, not the HTTP
     * status; HTTP failures arrive as a Retrofit HttpException and are handled in the catch
     * blocks.
     */
    val SUCCESS = 200
    val ERROR = 400

    /**
     * Callers must handle a null result as well as Success, SessionError, Error and
     * ErrorWithMessage; for example a body code of 2014 yields Success even though it is not 200.
     */
    suspend fun loadRequest(
        iNetworkResponseHandling: INetworkResponseHandling, showLoading: Boolean, needShowPopUp : Boolean = true
    ): DataHolder<T>? {

        try {
            if (showLoading)
                iNetworkResponseHandling.loading(true)

            // The source is chosen again on every call, so a subclass may answer from storage on
            // one call and from the network on the next.
            val baseEntity: T? = if (isFromDb())
                dbQuery()
            else
                createNetworkRequest()

            // Turning the indicator off before the status branches means every status path leaves
            // loading false; an exception skips this step, so each catch block turns it off
            // itself.
            dissmissProgressBar(showLoading, iNetworkResponseHandling)
            // If the entity or its status is null, the non-null assertions throw
            // NullPointerException, which the final catch turns into the generic "something wrong"
            // result.
            return when (baseEntity!!.status!!.code) {
                // Status codes treated as a successful response
                SUCCESS,
                2002 , 2004, 2014, 2016, 2018, 2028,
                2046, 2053, 2044, 2051, 2055 ->

                    DataHolder.Success(baseEntity)
                // Body code 2050 is handled like an expired session: the handler gets the "login
                // again" text, and needShowPopUp decides whether a popup is shown.
                2050 -> {
                    iNetworkResponseHandling.onSessionErrorTaken(
                        GenericNetworkPopUp(
                            ResourceStringResolver.getString(
                                LcwApplication.getApplication(), R.string.error
                            ),
                            ResourceStringResolver.getString(
                                LcwApplication.getApplication(), R.string.youHaveToLoginAgain
                            ),
                            baseEntity.status!!.code!!
                        ),
                        needShowPopUp
                    )

                    return DataHolder.SessionError()
                }
                else -> {
                    // No result when the status carries no message
                    baseEntity.status?.let { status ->
                        status.message?.let { message ->

                            when (iNetworkResponseHandling) {
                                is AccountViewModel -> {
                                    // For these three view models the server message goes back as
                                    // a plain Error and onGenericErrorTaken is not called.
                                    DataHolder.Error(message)
                                }
                                is ForgotPasswordViewModel -> {
                                    DataHolder.Error(message)
                                }
                                is BarcodeSearchViewModel -> {
                                    DataHolder.Error(message)
                                }
                                else -> {
                                    // Other handlers are notified and also receive the same popup
                                    // data in the result; for a status of 3000 with message "X"
                                    // both carry the error title, "X" and 3000.
                                    iNetworkResponseHandling.onGenericErrorTaken(
                                        GenericNetworkPopUp(
                                            ResourceStringResolver.getString(
                                                LcwApplication.getApplication(),
                                                R.string.error
                                            ),
                                            message,
                                            status.code!!
                                        ), needShowPopUp
                                    )

                                    DataHolder.ErrorWithMessage(
                                        GenericNetworkPopUp(
                                            ResourceStringResolver.getString(
                                                LcwApplication.getApplication(),
                                                R.string.error
                                            ),
                                            message,
                                            status.code
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

            }
        } catch (exception: HttpException) {
            // HTTP 401 gets the same session handling as body code 2050, but the popup flag is
            // passed as true, so needShowPopUp has no effect on this path.
            if (exception.code() == 401) {
                dissmissProgressBar(showLoading, iNetworkResponseHandling)
                iNetworkResponseHandling.onSessionErrorTaken(
                    GenericNetworkPopUp(
                        ResourceStringResolver.getString(
                            LcwApplication.getApplication(), R.string.error
                        ),
                        ResourceStringResolver.getString(
                            LcwApplication.getApplication(), R.string.youHaveToLoginAgain
                        ),
                        exception.code()
                    ),true
                )
                return DataHolder.SessionError()
            } else {
                // Any other HTTP code, for example 500, falls back to the generic "please try
                // again later" result.
                return errorWithMessage(showLoading, iNetworkResponseHandling,needShowPopUp)
            }
        } catch (ex:UnknownHostException){
            // A host that cannot be resolved, as when there is no connection, gets the generic
            // error popup.
            return onErrorPopUp(showLoading, iNetworkResponseHandling,needShowPopUp)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine ends as cancelled; this catch has to stay
            // ahead of the Exception catch, which would otherwise swallow it.
            dissmissProgressBar(showLoading, iNetworkResponseHandling)
            throw exception
        } catch (exception: Exception) {
            return onErrorPopUp(showLoading, iNetworkResponseHandling,needShowPopUp)
        }
    }


     /**
      * The indicator is turned off only when the caller asked for it to be turned on, so every
      * loading(true) is matched by a loading(false).
      */
     private fun dissmissProgressBar(
        showLoading: Boolean,
        iNetworkResponseHandling: INetworkResponseHandling
    ) {
        if (showLoading)
            iNetworkResponseHandling.loading(false)
    }

    /**
     * Called first on every load; its answer decides whether dbQuery or createNetworkRequest
     * supplies the entity.
     */
    abstract suspend fun isFromDb(): Boolean
    abstract suspend fun dbQuery(): T
    abstract suspend fun createNetworkRequest(): T

    /**
     * Used for HTTP failures other than 401; it tells the handler through onErrorPopUp and returns
     * the same texts in the result.
     */
    fun errorWithMessage(
        showLoading: Boolean,
        iNetworkResponseHandling: INetworkResponseHandling,
        needShowPopUp: Boolean = true,

        ): DataHolder<T> {
        dissmissProgressBar(showLoading, iNetworkResponseHandling)
        if (showLoading)
            iNetworkResponseHandling.loading(false)

        iNetworkResponseHandling.onErrorPopUp(
            ResourceStringResolver.getString(
                LcwApplication.getApplication(),
                R.string.somethingWrong
            ),
            ResourceStringResolver.getString(
                LcwApplication.getApplication(),
                R.string.pleaseTryAgainLater
            ),
            needShowPopUp

        )
        // The code is 0 because on this path there is no server status to report.
        return DataHolder.ErrorWithMessage(
            GenericNetworkPopUp(
                ResourceStringResolver.getString(
                    LcwApplication.getApplication(),
                    R.string.somethingWrong
                ),
                ResourceStringResolver.getString(
                    LcwApplication.getApplication(),
                    R.string.pleaseTryAgainLater
                ),
                0
            )
        )
    }

    /**
     * Used for unknown hosts and for every other exception except cancellation; its popup and
     * result match those of errorWithMessage.
     */
    fun onErrorPopUp(
        showLoading: Boolean,
        iNetworkResponseHandling: INetworkResponseHandling,
        needShowPopUp: Boolean = true,
    ): DataHolder<T> {

        dissmissProgressBar(showLoading, iNetworkResponseHandling)
        iNetworkResponseHandling.onErrorPopUp(
            ResourceStringResolver.getString(
                LcwApplication.getApplication(),
                R.string.somethingWrong
            ),
            ResourceStringResolver.getString(
                LcwApplication.getApplication(),
                R.string.pleaseTryAgainLater
            ),
            needShowPopUp

        )
        return DataHolder.ErrorWithMessage(
            GenericNetworkPopUp(
                ResourceStringResolver.getString(
                    LcwApplication.getApplication(),
                    R.string.somethingWrong
                ),
                ResourceStringResolver.getString(
                    LcwApplication.getApplication(),
                    R.string.pleaseTryAgainLater
                ),
                0
            )
        )
    }
}
