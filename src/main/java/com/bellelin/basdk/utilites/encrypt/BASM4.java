package com.bellelin.basdk.utilites.encrypt;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * SM4 (ECB, PKCS7 padding), through Bouncy Castle's engine.
 */
public class BASM4 {

    /**
     * @param mode 1 encrypts, 0 decrypts
     * @return null when the data or key does not fit
     */
    public static byte[] SM4(byte[] data, byte[] key, int mode) {
        try {
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
            cipher.init(mode == 1, new KeyParameter(key, 0, 16));
            byte[] out = new byte[cipher.getOutputSize(data.length)];
            int length = cipher.processBytes(data, 0, data.length, out, 0);
            length += cipher.doFinal(out, length);
            byte[] result = new byte[length];
            System.arraycopy(out, 0, result, 0, length);
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
