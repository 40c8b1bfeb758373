package app.checkout.adapter3

import app.nostock.NoStockFragment
import app.parcel.ProductsUiModel
import app.speech.SpeechSearchViewModel
import app.mapper2.ModelMapper
import com.lcw.feature.precheckout.data.service.ProductListService
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import productmapping.ProductListMapper
import app.nostock.OnContinueClick
import com.lcw.feature.databinding.FragmentNoStockBinding
import kotlin.jvm.internal.Ref

/**
 * A merged action whose [kind] selects what invoke does with the two values it holds:
 * 14 the out-of-stock sheet's continue button (first the fragment, second its binding): the e-mail
 * field is validated and, when valid, its text is sent to the view model, else the button is moved
 * under the error text; 9 the voice search's request (first the view model, second the recognised
 * text), which suspends and so runs as [search]; 17 a cached computation (first the result holder, second the computation):
 * the computation's value is kept in the holder.
 */
class ReturnOptionAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            14 -> {
                val fragment = first as NoStockFragment
                val email = (second as FragmentNoStockBinding).c
                email.validate()
                if (email.isValid) {
                    fragment.viewModel.dispatch(OnContinueClick(email.text))
                } else {
                    fragment.applyTopMargin()
                }
            }
            else -> (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
        }
        return Unit
    }

    /**
     * Kind 9: the products that the search service (the search repository's service provider) finds
     * for the text, asked as a search's product list asks for them; a failed call finds none.
     */
    suspend fun search(): ProductsUiModel {
        val service = (first as SpeechSearchViewModel).settings.productDetailServiceProvider.get() as ProductListService
        val request = ProductListRequest(searchText = second as String)
        val response = runCatching { service.getProducts(ModelMapper.toSearchRequest(request), request.q.orEmpty(), null).body() }.getOrNull()
        return if (response == null) ProductsUiModel() else ProductListMapper().map(response)
    }
}
