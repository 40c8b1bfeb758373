package app.requests

import app.imagesearch.ImageSearchViewModel

/**
 * A photo search's load as the image search screen runs it ([kind] 16): the photo [image]
 * (Base64) uploaded through the view model's repository, one result with the objects found on it.
 */
class SearchRequestBlock(
    private val kind: Int,
    private val viewModel: ImageSearchViewModel,
    private val image: String,
) : () -> Any? {
    override fun invoke(): Any? = viewModel.searchRepositoryRef.uploadPhoto(image)
}
