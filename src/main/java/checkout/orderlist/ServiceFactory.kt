/*
 * Maps an integer id to a value, serializer, UI state, adapter or fragment list. Because it is a
 * Function0<Any>, it can be passed wherever a () -> Any is expected. The id is fixed at
 * construction and invoke switches on it on every call, so most branches build a new object each
 * time. Several ids give equal results: 4 and 20, 6 and 7, 9 and 10, and the Unit ids 2, 21 to 23,
 * 25 and 26.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderlist

import app.checkout.adapters.ProductImagesAdapter
import app.giftcard.GiftCardTransactionAdapter
import app.giftcard3.GiftCardTransactionFragment
import app.giftcard3.MyGiftCardFragment
import app.review.CommentFiltersDtoSerializer
import app.review.CommentImagesDto
import app.review.CommentSortingOptionsDto
import app.review.CommentSubFilterDto
import app.review.EvaluationDto
import app.review.ImagesClassSerializer
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.diff2.DiffCallback
import images.ImageDiffLambdas
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import androidx.compose.foundation.lazy.LazyListState
import product.dto.FilterDto
import product.dto.ProductDto
import transactions.TransactionDiffLambdas

class ServiceFactory(@JvmField val id: Int) : Function0<Any> {

    // The first argument is ignored; only the id selects the result.
    constructor(owner: Any?, id: Int) : this(id)

    override fun invoke(): Any {
        // Any id outside 0 to 28, negative ones included, falls to the else branch and gets a
        // GiftCardTransactionAdapter, so an unknown id never fails.
        when (id) {
            0 -> return ListSerializer(QuickFilterDto.serializer())
            // Starts scrolled to the first item with zero pixel offset.
            1 -> return LazyListState(0, 0)
            2 -> return Unit
            3 -> return true
            4 -> return MapSerializer(StringSerializer, StringSerializer)
            5 -> return false
            6 -> return ListSerializer(FilterDto.serializer())
            7 -> return ListSerializer(FilterDto.serializer())
            8 -> return ListSerializer(CommentSubFilterDto.serializer())
            9 -> return ListSerializer(EvaluationDto.serializer())
            10 -> return ListSerializer(EvaluationDto.serializer())
            11 -> return ListSerializer(CommentFiltersDtoSerializer)
            12 -> return ListSerializer(CommentSortingOptionsDto.serializer())
            13 -> return ListSerializer(ProductDto.serializer())
            14 -> return ListSerializer(CommentImagesDto.serializer())
            15 -> return ListSerializer(LongSerializer)
            16 -> return ListSerializer(StringSerializer)
            17 -> return ListSerializer(IntSerializer)
            18 -> return ListSerializer(ImagesClassSerializer)
            19 -> return ListSerializer(MapSerializer(StringSerializer, StringSerializer))
            20 -> return MapSerializer(StringSerializer, StringSerializer)
            21 -> {
                return Unit
            }

            22 -> {
                return Unit
            }

            23 -> {
                return Unit
            }

            24 -> {
                // Returns the Firebase Analytics instance from the Firebase accessor instead of
                // constructing one.
                return Firebase.analytics
            }

            25 -> {
                return Unit
            }

            26 -> {
                return Unit
            }

            27 -> {
                // The adapter's diff callback is built from two ImageDiffLambdas created with ids
                // 3 and 4.
                return ProductImagesAdapter(DiffCallback(
                    ImageDiffLambdas(3),
                    ImageDiffLambdas(4)))
            }

            28 -> {
                // Each call creates two new fragment instances, in this order.
                return listOf(MyGiftCardFragment(), GiftCardTransactionFragment())
            }

            else -> return GiftCardTransactionAdapter(DiffCallback(
                TransactionDiffLambdas(25),
                TransactionDiffLambdas(26)))
        }
    }
}
