package app.feature.state

import delivery.form.AddressUiMapper
import kotlinx.coroutines.flow.FlowCollector

/** The store address sheet's texts on their first collection: the phone field's pattern and rule from the config. */
class LabelsStartAction(
    private val viewModel: UpdateStoreAddressViewModel,
    private val mapper: AddressUiMapper,
) : suspend (FlowCollector<ViewState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ViewState>) {
        viewModel.labels.value = mapper.buildFormModel(viewModel.labels.value)
    }
}
