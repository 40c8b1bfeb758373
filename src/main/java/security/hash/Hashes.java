/*
 * Static hashing helpers: PBKDF2 key derivation, SHA-256 of a string as hex, and checking a file's
 * SHA-256 against an expected hex digest. Expected failures are logged through LogUtil and turned
 * into empty results or false instead of exceptions. sha256 encodes the text as UTF-8, hashes it
 * with the private getSha256Hash and hex-encodes the digest with PersistedEventUtil.bytesToHex.
 * verifyFileSha256 streams the file through its own digest and compares the result with the
 * expected hex string.
 */
package security.hash;

import android.text.TextUtils;

import app.events.LogUtil;
import app.events.PersistedEventUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Hashing
 * PBKDF
 * SHA256
 */
public abstract class Hashes {

  /**
   * verifyFileSha256 checks its algorithm against this list; sha256 and getSha256Hash check theirs
   * against SAFE_ALGORITHMS, which holds the same three names.
   */
  public static final String[] ALGORITHMS = {"SHA-256", "SHA-384", "SHA-512"};
  public static final String[] SAFE_ALGORITHMS = {"SHA-256", "SHA-384", "SHA-512"};

  /**
   * @param key      Used for generating encoded secret
   * @param boolHash Used for checking hash algorithm type, true use SHA-256, false use SHA-1
   * @param salt     salt for the key derivation
   * @param length   secret key length
   * @return encoded secret version
   */
  public static byte[] pbkdf2(char[] key, boolean boolHash, byte[] salt, int length) {
    try {
      // 10000 iterations; length is in bits, so 256 yields a 32-byte key. A null or empty salt, or
      // a non-positive length, makes this constructor throw, and that exception is not caught
      // here.
      PBEKeySpec spec = new PBEKeySpec(key, salt, 10000, length);
      SecretKeyFactory skf;
      if (boolHash) {
        skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
      } else {
        skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
      }
      return skf.generateSecret(spec).getEncoded();
    } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
      LogUtil.log("PBKDF2", "pbkdf exception : " + e.getMessage());
    }
    // Reached only after a caught exception, so callers must treat an empty array as failure.
    return new byte[0];
  }

  public static String sha256(String content) {
    // Only content can trip this check, because the algorithm name is a non-empty literal; null or
    // empty content returns an empty string.
    if (TextUtils.isEmpty(content) || TextUtils.isEmpty("SHA-256")) {
      LogUtil.log("SHA", "content or algorithm is null.");
      return "";
    }
    boolean isInSafeArray = false;
    // SHA-256 is the first entry, so the loop sets the flag on its first pass.
    for (int i = 0; i < SAFE_ALGORITHMS.length; i++) {
      if (SAFE_ALGORITHMS[i].equals("SHA-256")) {
        isInSafeArray = true;
        break;
      }
    }
    if (!isInSafeArray) {
      LogUtil.log("SHA", "algorithm is not safe or legal");
      return "";
    }
    byte[] contentBytes = null;
    try {
      contentBytes = content.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      if (contentBytes == null) {
        contentBytes = new byte[0];
      }
      LogUtil.log("SHA", "Error in generate SHA UnsupportedEncodingException");
    }
    // On success the result holds the 32 digest bytes.
    byte[] shaBytes = getSha256Hash(contentBytes, "SHA-256");
    String hexString = "";
    if (shaBytes != null) {
      hexString = PersistedEventUtil.bytesToHex(shaBytes);
    }
    return hexString;
  }

  /**
   * file verification
   */
  public static boolean verifyFileSha256(File file, String expectSha256)
  {
    // Past this check expectSha256 is non-empty, so every later path that leaves fileSha256 empty
    // returns false.
    if (TextUtils.isEmpty(expectSha256))
      return false;

    String fileSha256 = "";
    if (TextUtils.isEmpty("SHA-256"))
    {
      LogUtil.log("FileSHA256", "algorithm is empty or not safe");
      return expectSha256.equalsIgnoreCase(fileSha256);
    }

    boolean isInSafeArray = false;
    for (int i = 0; i < ALGORITHMS.length; i++) {
      if (ALGORITHMS[i].equals("SHA-256")) {
        isInSafeArray = true;
        break;
      }
    }
    if (!isInSafeArray)
    {
      LogUtil.log("FileSHA256", "algorithm is empty or not safe");
      return expectSha256.equalsIgnoreCase(fileSha256);
    }

    // A null, missing or zero-length file fails verification.
    if ((file == null) || (!file.exists()) || (file.length() <= 0))
    {
      LogUtil.log("FileSHA256", "file is not valid");
      return expectSha256.equalsIgnoreCase(fileSha256);
    }

    FileInputStream fileInputStream = null;
    try {
      byte[] fileBytes = null;
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      fileInputStream = new FileInputStream(file);
      // Reads in 8 KB chunks; a 20000-byte file is fed as 8192, 8192 and 3616 bytes, and read
      // returning -1 at the end stops the loop.
      byte[] buffer = new byte[8192];
      int len = 0;
      boolean isUpdate = false;
      while (true) {
        len = fileInputStream.read(buffer);
        if (len <= 0)
          break;
        digest.update(buffer, 0, len);
        isUpdate = true;
      }
      // If no bytes were read, for example because the file emptied after the length check, no
      // digest is taken and the comparison with an empty string fails.
      if (isUpdate) {
        fileBytes = digest.digest();
        if (fileBytes != null)
          fileSha256 = PersistedEventUtil.bytesToHex(fileBytes);
      }
    } catch (NoSuchAlgorithmException e) {
      LogUtil.log("FileSHA256", "NoSuchAlgorithmException" + e.getMessage());
    } catch (IOException e) {
      LogUtil.log("FileSHA256", "IOException" + e.getMessage());
    } finally {
      // Closing in finally releases the stream on every path; a failed close is only logged and
      // does not change the result.
      try {
        if (fileInputStream != null)
          fileInputStream.close();
      } catch (IOException e) {
        LogUtil.log("IOUtil", "closeSecure IOException");
      }
    }
    // The comparison ignores case, so upper- and lowercase expected hex both match.
    return expectSha256.equalsIgnoreCase(fileSha256);
  }

  /**
   * Returns raw digest bytes, or an empty array when content is null, algorithm is empty or
   * algorithm is not in SAFE_ALGORITHMS. An empty but non-null content array still hashes
   * normally.
   */
  private static byte[] getSha256Hash(byte[] content, String algorithm)
  {
    if ((content == null) || TextUtils.isEmpty(algorithm))
    {
      LogUtil.log("SHA", "content or algorithm is null.");
      return new byte[0];
    }
    boolean isInSafeArray = false;
    for (int i = 0; i < SAFE_ALGORITHMS.length; i++) {
      if (SAFE_ALGORITHMS[i].equals(algorithm)) {
        isInSafeArray = true;
        break;
      }
    }
    if (!isInSafeArray)
    {
      LogUtil.log("SHA", "algorithm is not safe or legal");
      return new byte[0];
    }
    try
    {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(content);
      return digest.digest();
    }
    catch (NoSuchAlgorithmException e) {
      LogUtil.log("SHA", "Error in generate SHA NoSuchAlgorithmException");
    }
    return new byte[0];
  }
}
