// Stand-in for a result callback interface under the shrinker's (colliding) name in this package: the
// store map's location permission answer arrives through onResult.
package app.result

interface AmountInfoDtoSerializer {
    fun onResult(permissionGranted: Any?)
}
