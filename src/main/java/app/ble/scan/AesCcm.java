/*
 * Encrypts a payload with AES in CCM mode for the BLE receiver exchange, producing ciphertext
 * followed by a 4-byte authentication tag; encryptAesCcm checks the key and nonce sizes before
 * delegating to the general aesCcmCipher routine.
 */
package app.ble.scan;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCcm {
    public static byte[] aesCcmCipher(int op, byte[] key, byte[] iv, int macBytes, byte[] text, byte[] adata) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CCM/NoPadding");
        SecretKeySpec spec = new SecretKeySpec(key, "AES");
        // The tag length is given to the parameter spec in bits, so macBytes 4 becomes a 32-bit
        // tag and the output is four bytes longer than the input when encrypting.
        GCMParameterSpec specIv = new GCMParameterSpec(macBytes * 8, iv);
        cipher.init(op, spec, specIv);
        // Associated data is authenticated but not encrypted; a null adata simply skips that step.
        if (adata != null) {
            cipher.updateAAD(adata);
        }
        return cipher.doFinal(text);
    }

    public static byte[] encryptAesCcm(byte[] key, byte[] iv, byte[] text, byte[] header) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Only a 16-byte AES-128 key and a 13-byte nonce are accepted; anything else fails with
        // IllegalArgumentException before a Cipher is created.
        if (key.length != 16 || iv.length != 13) {
            throw new IllegalArgumentException();
        }
        return aesCcmCipher(Cipher.ENCRYPT_MODE, key, iv, 4, text, header);
    }
}
