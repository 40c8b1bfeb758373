/*
 * Pushes a state emission into the fragment's bound views, with the variant deciding how the
 * untyped parameter is read. Variant 0 reads it as StoreStockSizeViewState and copies four texts.
 * Any other variant reads it as StoreStockSizeState, shows or hides the store group, and only for
 * store products rebinds the size and body components and sets whether the button is enabled.
 */
package app.storestock

import androidx.core.view.isVisible
import app.decoration.ButtonControlEnum
import app.util4.CryptoHelper

class StoreStockUiUpdateCoroutine(
    private val fragment: StoreStockSizeFragment,
    private val variant: Int,
) {
    fun update(param: Any) {
        when (variant) {
            // A parameter of the wrong type for the variant throws ClassCastException.
            0 -> with(param as StoreStockSizeViewState) {
                fragment.oneParamInitializer().tvWhichSize.text = tvWhichSize
                fragment.oneParamInitializer().tvTitle.text = tvTitle
                fragment.oneParamInitializer().tvDescription.text = tvDescription
                fragment.oneParamInitializer().btn.text = btnText
            }
            else -> with(param as StoreStockSizeState) {
                // Setting isVisible to false makes the group GONE, so products that are not store
                // products show none of the grouped views.
                fragment.oneParamInitializer().lcwStoreGroup.isVisible = isLcwStore
                // The size list is mapped into a new ArrayList on each emission, and the
                // fragment's handlers are passed as bound references.
                if (isLcwStore) fragment.oneParamInitializer().sizeComponentView.bind(
                    ArrayList(productDetail.sizeList.map { CryptoHelper.toSizeComponentUiModel(it) }),
                    fragment.sizeComponentDelegate.getSize(),
                    fragment::onSizeClick,
                    fragment::onHeightClick,
                    fragment::getSizePosition,
                    fragment::getHeightPosition,
                    fragment.stringResourceManager,
                    false,
                    false,
                    fragment,
                    true,
                )
                if (isLcwStore) fragment.oneParamInitializer().exploreBodyView.bind(
                    productDetail,
                    fragment.stringResourceManager,
                    fragment::onClick,
                    fragment::onSizeGuideClick,
                    true,
                )
                // When the chosen size offers heights, a height must be chosen as well
                if (isLcwStore) fragment.oneParamInitializer().btn.isEnabled =
                    if (selectedSize.heightList.isNotEmpty() && selectedSizePosition != -1) selectedHeightPosition != -1 && buttonControl == ButtonControlEnum.ADD_TO_BASKET
                    else buttonControl == ButtonControlEnum.ADD_TO_BASKET
            }
        }
    }
}
