// Stand-in for the headers of the Huawei AppGallery Connect network SDK's request (not served).
package net

class Headers(val values: Map<String, String> = emptyMap()) {
    override fun toString(): String = values.toString()
}
