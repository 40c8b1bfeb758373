package com.belrator.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * v1's key store (in no file; written from its callers): a key store file that holds the AES key
 * under "secretKeyAlias" with the password that the app's stored-value reader opens it with, and a
 * random init vector for that key.
 */
public final class KeyStoreUtils {

    private static final char[] PASSWORD = "KEYSTORE_PASSWORD".toCharArray();

    private KeyStoreUtils() {
    }

    public static void createKeyStore(File file) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        try (FileOutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, PASSWORD);
        }
    }

    public static void generateKey(File file) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASSWORD);
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        SecretKey key = generator.generateKey();
        keyStore.setEntry("secretKeyAlias", new KeyStore.SecretKeyEntry(key), new KeyStore.PasswordProtection(PASSWORD));
        try (FileOutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, PASSWORD);
        }
    }

    /** 16 random bytes: an AES/CBC init vector. */
    public static byte[] getInitVector() {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        return iv;
    }
}
