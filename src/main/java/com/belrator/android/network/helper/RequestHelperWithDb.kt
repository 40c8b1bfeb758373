/*
 * Loads one entity either from the local database or from the network, as isFromDb() decides, and
 * wraps it in a DataHolder. A network result is passed to the subclass's insertDb only when its
 * status code equals SUCCESS, while a database result is returned as it is. An optional handler is
 * told to show and hide loading, and each kind of failure has its own error path.
 */
package com.belrator.android.network.helper

import com.belrator.android.network.INetworkResponseHandling
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseEntity

import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

abstract class RequestHelperWithDb<T : BaseEntity> : RequestHelper<T>(){

    suspend fun loadRequestWithDb(handler: INetworkResponseHandling?, isShowProgress: Boolean): DataHolder<T> {
        if (isShowProgress) handler?.loading(true)

        return try {
            // Served from the database when available, otherwise fetched from the network
            val temp = (if (isFromDb()) dbQuery() else createNetworkRequest())

            if (isShowProgress) handler?.loading(false)

            if (temp == null)
                return onErrorPopUp(isShowProgress, handler)

            if (isFromDb()) {
                DataHolder.Success(temp)
            } else {
                // A null status makes the !! throw, and the generic catch below turns that into
                // the popup path.
                if (temp.status!!.code == SUCCESS) {
                    insertDb(temp)
                    DataHolder.Success(temp)
                } else {
                    DataHolder.Error("hata")
                }
            }


        } catch (error: HttpException) {
            // Only HttpException goes to errorWithMessage. Cancellation is rethrown; every other failure shows the popup.
            errorWithMessage(isShowProgress, handler)
        } catch (error: UnknownHostException) {
            onErrorPopUp(isShowProgress, handler)
        } catch (error: CancellationException) {
            // The indicator is hidden first because rethrowing skips every other handler, and this
            // catch must stay above the Exception one or cancellation would be swallowed.
            if (isShowProgress) handler?.loading(false)
            throw error
        } catch (error: Exception) {
            onErrorPopUp(isShowProgress, handler)
        }
    }

    abstract suspend fun insertDb(model: T)

}
