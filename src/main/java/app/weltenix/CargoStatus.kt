package app.weltenix

import com.belrator.android.R

/**
 * A cargo tracking event's process status (ShipmentEventItemUiModel.processStatus) with how its row
 * shows it: the title and date colour, the title's weight, the status icon and the connecting line.
 */
enum class CargoStatus(val colorRes: Int, val fontWeight: Weight, val icon: Int, val dashedLine: Int) {
    ACTIVE(R.color.cargoStatusActive, Weight.BOLD, R.drawable.ic_cargo_status_active, R.drawable.bg_cargo_line_active),
    PASSIVE(R.color.cargoStatusPassive, Weight.REGULAR, R.drawable.ic_cargo_status_passive, R.drawable.bg_cargo_line_passive);

    /** A title weight with its font resource id. */
    enum class Weight(val id: Int) { REGULAR(R.font.nunito_regular), BOLD(R.font.nunito_bold) }

    companion object {
        /** The status of that name, whatever its case; any other text is PASSIVE. */
        fun fromString(value: String?): CargoStatus = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: PASSIVE
    }
}
