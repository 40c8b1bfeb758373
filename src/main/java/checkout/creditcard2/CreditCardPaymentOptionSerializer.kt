/*
 * Converts CreditCardPaymentOption to and from any kotlinx.serialization format by hand, treating
 * all six properties as optional and nullable. The descriptor fixes each property's index and
 * serial name, childSerializers gives the type for each index, deserialize reads indices from the
 * decoder into local variables until it reports the end, and serialize writes the non-null
 * properties in index order. All three must agree on the same index order, and deserialize must
 * pass the values to the constructor in that order too: amount, amountInstallmentStr, amountStr,
 * numberOfInstallments, name, installmentDescription.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CreditCardPaymentOptionSerializer : GeneratedSerializer<CreditCardPaymentOption> {
    /**
     * Entry N is the nullable serializer for element index N, so this array must follow the same
     * order as the descriptor's addElement calls and the when branches in deserialize; the
     * descriptor receives this object and takes its element types from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Each property starts as null and changes only if its key appears in the input, so an empty
     * object such as {} becomes a CreditCardPaymentOption with all six values null rather than an
     * error. For example, input with only amount 150.0 and numberOfInstallments 3 yields those two
     * values and null for the other four.
     */
    override fun deserialize(decoder: Decoder): CreditCardPaymentOption {
        var amount: Double? = null;
        var amountInstallmentStr: String? = null;
        var amountStr: String? = null;
        var numberOfInstallments: Int? = null;
        var name: String? = null;
        var installmentDescription: String? = null;
        val descriptor = this.descriptor;
        val input = decoder.beginStructure(descriptor);
        var run: Boolean = true;
        while (run) {
            // The decoder returns the index of each element as it reads it, in input order rather
            // than index order, and returns DECODE_DONE once the structure has no more elements;
            // any other number outside 0 to 5 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    run = false
                }

                0 -> {
                    // The variable's current value is passed as the previous value, so a key that
                    // occurs twice goes through this call again and the new result is stored.
                    amount = input.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), amount)
                }

                1 -> {
                    amountInstallmentStr = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), amountInstallmentStr)
                }

                2 -> {
                    amountStr = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), amountStr)
                }

                3 -> {
                    numberOfInstallments = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), numberOfInstallments)
                }

                4 -> {
                    name = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), name)
                }

                5 -> {
                    installmentDescription = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), installmentDescription)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; the decoder must finish the object here
        // before the result is built and returned.
        input.endStructure(descriptor)
        return CreditCardPaymentOption(amount, amountInstallmentStr, amountStr, numberOfInstallments, name, installmentDescription)
    }

    /**
     * Every element is marked optional, which is why a missing key is accepted and its property
     * stays null. The last serial name is spelled installementDescription, so input must use that
     * exact key to fill installmentDescription.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.CreditCardPaymentOption", this, 6).apply {
            addElement("amount", true)
            addElement("amountInstallmentStr", true)
            addElement("amountStr", true)
            addElement("numberOfInstallments", true)
            addElement("name", true)
            addElement("installementDescription", true)
        }

    /**
     * The writes follow index order. If the format does not ask for defaults and only name is set,
     * for example name "Visa", only that one element is written; if it does ask, all six are
     * written, including nulls.
     */
    override fun serialize(encoder: Encoder, value: CreditCardPaymentOption) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Null values are skipped unless the format asks for defaults to be encoded.
        val amountDefault = output.shouldEncodeElementDefault(descriptor, 0)
        if ((amountDefault.or(value.amount != null))) {
            output.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.amount)
        }
        val amountInstallmentStrDefault = output.shouldEncodeElementDefault(descriptor, 1)
        if ((amountInstallmentStrDefault.or(value.amountInstallmentStr != null))) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.amountInstallmentStr)
        }
        val amountStrDefault = output.shouldEncodeElementDefault(descriptor, 2)
        if ((amountStrDefault.or(value.amountStr != null))) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.amountStr)
        }
        val installmentsDefault = output.shouldEncodeElementDefault(descriptor, 3)
        if ((installmentsDefault.or(value.numberOfInstallments != null))) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.numberOfInstallments)
        }
        val nameDefault = output.shouldEncodeElementDefault(descriptor, 4)
        if ((nameDefault.or(value.name != null))) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.name)
        }
        val descriptionDefault = output.shouldEncodeElementDefault(descriptor, 5)
        if ((descriptionDefault.or(value.installmentDescription != null))) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.installmentDescription)
        }
        output.endStructure(descriptor)
    }
}
