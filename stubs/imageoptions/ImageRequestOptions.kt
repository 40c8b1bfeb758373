// Stand-in: Glide's request options (com.bumptech.glide.request.RequestOptions) under the name the
// stories' bar item uses, with its transform taking whether the transformation is required
// (required: transform; else: optionalTransform), which Glide itself keeps internal.
package imageoptions

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

class ImageRequestOptions : RequestOptions() {
    fun transform(transformation: Transformation<Bitmap>, isRequired: Boolean): RequestOptions =
        if (isRequired) transform(transformation) else optionalTransform(transformation)
}
