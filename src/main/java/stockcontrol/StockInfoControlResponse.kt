package stockcontrol

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The reply of NoStockService.stockInfoControl: the status, then the stock check's message and
 * result. Bit 0x02 of seen marks stockControlInfo as present.
 */
@Serializable(with = StockInfoControlResponseSerializer::class)
class StockInfoControlResponse internal constructor(
    seen: Int,
    status: ResponseStatus?,
    stockControlInfo: StockControlInfo?
) : BaseResponse(seen, status) {
    internal val stockControlInfo: StockControlInfo? = if ((seen and 0x02) == 0) null else stockControlInfo
}
