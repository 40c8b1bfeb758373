package app.outfit

/**
 * Forwards a selected outfit product (sku and model id) to the view model.
 */
internal class OutfitSkuSelectedAction(
    private val owner: OutfitCombinesFragment,
    private val switchIndex: Int,
) : Function2<String, String, Unit> {
    override fun invoke(sku: String, modelId: String) {
        // Both branches send the same OnOutfitClicked action, so switchIndex does not change what
        // is sent.
        when (switchIndex) {
            0 -> owner.viewModel.handleAction(OnOutfitClicked(sku = sku, modelId = modelId))
            else -> owner.viewModel.handleAction(OnOutfitClicked(sku = sku, modelId = modelId))
        }
    }
}
