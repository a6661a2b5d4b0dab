/*
 * Decrypts a Base64 string whose first 16 decoded bytes are the AES-CBC IV and whose remaining
 * bytes are PKCS5-padded ciphertext. decrypt never throws: any failure is caught and yields a
 * result whose text is null. Only the plaintext is kept in the result, and toString returns it.
 */
package app.ads;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptResult {

    public String text;

    public DecryptResult(String iv, String text, String error) {
        this.text = text;
    }

    public static DecryptResult decrypt(String key, String encrypted) {

        String iv, text, error;

        try {
            // The check counts characters, not bytes. 16, 24 and 32 characters give AES-128, -192
            // and -256 keys when each character is one UTF-8 byte.
            if (key.length() != 16 && key.length() != 24 && key.length() != 32) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }

            byte[] bytesEncrypted = Base64.decode(encrypted, Base64.DEFAULT);
            // Input that decodes to fewer than 16 bytes throws here, and the catch below turns
            // that into a null text.
            final IvParameterSpec ivParams = new IvParameterSpec(bytesEncrypted, 0, 16);
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);

            // Decryption runs from offset 16 to the end, so 48 decoded bytes give 32 bytes of
            // ciphertext. The plaintext becomes a String in the platform default charset.
            text = new String(cipher.doFinal(bytesEncrypted, 16, bytesEncrypted.length - 16));
            iv = toHex(ivParams.getIV());
            error = null;
        } catch (Throwable e) {
            e.printStackTrace();
            iv = null;
            text = null;
            error = e.getMessage();
        }

        return new DecryptResult(iv, text, error);
    }

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private static String toHex(byte[] bytes) {

        int length = bytes.length;
        char[] chars = new char[length * 2];

        for (int i = 0; i < length; i++) {
            // Masking with 0xFF makes a negative byte positive: -81 becomes 175 (0xAF). The shift
            // then gives 10, which is 'A', and the low nibble gives 15, which is 'F'.
            int unsignedByte = bytes[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[unsignedByte >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[unsignedByte & 0x0F];
        }

        return new String(chars);
    }

    @Override
    public String toString() {
        return this.text;
    }
}
