/*
 * Wraps a new MediaCodec.CryptoInfo with public fields for the key, IV, mode, block counts and
 * sub-sample sizes. It pairs the CryptoInfo with a helper chosen by variant: a pattern holder for
 * variant 1, and a MultiRoleHolder for every other variant.
 */
package app.worker;

import android.media.MediaCodec;

import app.core.EventListener2;
import app.editor.MultiRoleHolder;

import platform.SystemInfo;

public final class CryptoInfoHolder {
    public byte[] iv;
    public byte[] key;
    public int mode;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public int encryptedBlocks;
    public int clearBlocks;
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final Object platformHolder;

    public CryptoInfoHolder(int variant) {
        switch (variant) {
            case 1: {
                MediaCodec.CryptoInfo cryptoInfo = this.cryptoInfo = new MediaCodec.CryptoInfo();
                EventListener2 patternHolder;
                // Encryption patterns are only available from API 24.
                if (SystemInfo.SDK_INT >= 24) {
                    patternHolder = new EventListener2();
                    patternHolder.cryptoInfo = cryptoInfo;
                    // The pattern starts at zero encrypted blocks and zero skipped blocks.
                    patternHolder.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
                } else {
                    // Below API 24, platformHolder is null for variant 1, so callers must check it
                    // before use.
                    patternHolder = null;
                }
                this.platformHolder = patternHolder;
                return;
            }
            default: {
                MediaCodec.CryptoInfo cryptoInfo = this.cryptoInfo = new MediaCodec.CryptoInfo();
                this.platformHolder = new MultiRoleHolder(cryptoInfo);
                return;
            }
        }
    }
}
