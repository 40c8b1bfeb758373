/*
 * Event carrying a file name and a fromGallery flag for opening product selection.
 */
package app.imagesearch

data class OpenSelectProduct constructor(val fromGallery: Boolean, val fileName: String) : Listener
