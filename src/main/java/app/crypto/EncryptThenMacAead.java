/*
 * Authenticated encryption built from a counter-mode cipher and a tag calculator. encrypt draws a
 * random IV and writes the IV followed by the encrypted plaintext. It appends a tag computed over
 * the associated data, that IV-plus-ciphertext and the associated data's length in bits. decrypt
 * splits off the last tagSize bytes and checks that tag over the same input before decrypting,
 * rethrowing any failure undeclared. tagSize has to equal the length of the tags the calculator
 * produces, since it decides where decrypt splits the input.
 */
package app.crypto;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import app.common.ByteUtil;
import app.file.StringConcat;
import app.primitives.Aead;
import app.primitives.TagCalculator;

public final class EncryptThenMacAead implements Aead {
    public final SymmetricCipher cipher;
    public final TagCalculator mac;
    public final int tagSize;

    public EncryptThenMacAead(SymmetricCipher symmetricCipher, TagCalculator tagCalculator, int tagSize) {
        this.cipher = symmetricCipher;
        this.mac = tagCalculator;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        CtrCipher ctrCipher = (CtrCipher) this.cipher;
        // getClass throws NullPointerException when cipher is null, before any IV is drawn or
        // array allocated.
        ctrCipher.getClass();
        int length = plaintext.length;
        int ivSize = ctrCipher.ivSize;
        // Keeps the plaintext length plus the IV within an int, the size of the output array.
        int maxLength = Integer.MAX_VALUE - ivSize;
        if (length > maxLength) {
            throw new GeneralSecurityException(StringConcat.concat(maxLength, "plaintext length can not exceed "));
        }
        byte[] ciphertext = new byte[(plaintext.length + ivSize)];
        byte[] iv = SecureRandomHolder.randomBytes(ivSize);
        System.arraycopy(iv, 0, ciphertext, 0, ivSize);
        // Plaintext is read from offset 0 and the result written after the IV at ivSize; decrypt
        // passes the reverse pair of offsets.
        ctrCipher.transform(true, plaintext, ciphertext, 0, plaintext.length, iv, ctrCipher.ivSize);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // associated data length in bits, big-endian
        byte[] array = ByteBuffer.allocate(8).putLong(((long) associatedData.length) * 8).array();
        // Example: 5 bytes of associated data give the length field 40. The trailing length fixes
        // where the associated data ends and the ciphertext begins within the tag input.
        byte[][] macInput = new byte[3][];
        macInput[0] = associatedData;
        macInput[1] = ciphertext;
        macInput[2] = Arrays.copyOf(array, 8);
        byte[] computeTag = this.mac.computeTag(ByteUtil.concat(macInput));
        byte[][] output = new byte[2][];
        output[0] = ciphertext;
        output[1] = computeTag;
        return ByteUtil.concat(output);
    }

    @Override
    public final byte[] decrypt(byte[] ciphertextWithTag, byte[] associatedData) {
        try {
            int tagSize = this.tagSize;
            if (ciphertextWithTag.length < tagSize) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            // Example: tagSize 16 and a 40-byte input leave 24 bytes of IV and ciphertext. With a
            // 16-byte IV, that decrypts to 8 bytes of plaintext.
            byte[] ciphertext = Arrays.copyOfRange(ciphertextWithTag, 0, ciphertextWithTag.length - tagSize);
            byte[] tag = Arrays.copyOfRange(ciphertextWithTag, ciphertextWithTag.length - tagSize, ciphertextWithTag.length);
            if (associatedData == null) {
                associatedData = new byte[0];
            }
            byte[] array = ByteBuffer.allocate(8).putLong(((long) associatedData.length) * 8).array();
            byte[][] macInput = new byte[3][];
            macInput[0] = associatedData;
            macInput[1] = ciphertext;
            macInput[2] = Arrays.copyOf(array, 8);
            // The tag is checked before any decryption, so a mismatch throws before the cipher
            // runs.
            this.mac.verify(tag, ByteUtil.concat(macInput));
            CtrCipher ctrCipher = (CtrCipher) this.cipher;
            ctrCipher.getClass();
            if (ciphertext.length >= ctrCipher.ivSize) {
                byte[] iv = new byte[ctrCipher.ivSize];
                System.arraycopy(ciphertext, 0, iv, 0, ctrCipher.ivSize);
                byte[] plaintext = new byte[(ciphertext.length - ctrCipher.ivSize)];
                ctrCipher.transform(false, ciphertext, plaintext, ctrCipher.ivSize, ciphertext.length - ctrCipher.ivSize, iv, 0);
                return plaintext;
            }
            throw new GeneralSecurityException("ciphertext too short");
        } catch (Throwable thrown) {
            // A checked GeneralSecurityException reaches the caller unchanged even though decrypt
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
