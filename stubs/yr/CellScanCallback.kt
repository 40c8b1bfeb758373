// Stand-in for Huawei Location Kit's cell scan callback (no registry serves the kit; the shrinker
// named it yr.CellScanCallback).
package yr

interface CellScanCallback {
    fun onScanResults(list: List<*>?)
}
