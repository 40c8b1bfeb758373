package app.review

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dx0.KSerializer
import hx0.g1_2
import java.io.ByteArrayOutputStream
import java.util.Base64

object BitmapSerializer : KSerializer<Bitmap?> {
    @JvmField
    val descriptor: g1_2 = yr0.a.b("Bitmap", fx0.e_2.n)

    /**
     * Input must be valid Base64 or decode throws IllegalArgumentException; bytes that are not an
     * image give a null bitmap.
     */
    override fun deserialize(decoder: gx0.c_2): Bitmap? {
        val decoded = Base64.getDecoder().decode(decoder.w())
        return BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
    }

    override fun getDescriptor(): fx0.g_2 {
        return descriptor
    }

    override fun serialize(encoder: gx0.d_2, value: Bitmap?) {
        if (value == null) {
            encoder.j()
            return
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 is ignored.
        value.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        encoder.r(Base64.getEncoder().encodeToString(byteArrayOutputStream.toByteArray()))
    }
}
