/*
 * Serializes a Bitmap as a Base64 string of its PNG encoding and turns such a string back into a
 * Bitmap through BitmapFactory.
 */
package app.review

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.io.ByteArrayOutputStream
import java.util.Base64

object BitmapSerializer : KSerializer<Bitmap?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Bitmap", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Bitmap? {
        // Malformed Base64 makes java.util.Base64 throw IllegalArgumentException; bytes that are
        // valid Base64 but not a decodable image make decodeByteArray return null.
        val decoded = Base64.getDecoder().decode(decoder.decodeString())
        return BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
    }

    override fun serialize(encoder: Encoder, value: Bitmap?) {
        // A null bitmap is written as an encoded null rather than as a string.
        if (value == null) {
            encoder.encodeNull()
            return
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        value.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        encoder.encodeString(Base64.getEncoder().encodeToString(byteArrayOutputStream.toByteArray()))
    }
}
