/*
 * Turns a Date into an int by formatting it with a SimpleDateFormat pattern and parsing the text
 * as a decimal number, so the pattern must yield digits within int range or Integer.valueOf throws
 * NumberFormatException. The pattern is held only in encrypted form. Class initialization derives
 * a 64-bit value from BitKeyNode, turns it into a DES key, decrypts the stored string and decodes
 * the bytes with decodeUtf8. Because pattern is final and set only there, a failure anywhere in
 * that chain stops the class from initializing. The class also keeps a mutable static text value,
 * which is reset to empty during initialization.
 */
package com.intellij.util.crypt;

import com.intellij.ide.bitmask.BitKeyNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFormatter {
    private static String text;
    /**
     * Declared before the static block, so it is computed first; both the block and formatAsInt
     * read it.
     */
    private static final long seed = BitKeyNode.create(-3476496185856985399L, -7204541240113280669L, null).derive(90043452815493L);
    private static final String pattern;

    static {
        try {
            long key = seed ^ 0xa438b6586f8L;
            setText("");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            // Bytes are taken most significant first: for a key 0x0102030405060708 the loop yields
            // 01, 02, and so on up to 08.
            keyBytes[0] = (byte) (int) (key >>> 56);

            for (int i = 1; i < 8; ++i) {
                keyBytes[i] = (byte) ((int) (key << i * 8 >>> 56));
            }

            SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(keyBytes));
            // CBC decryption needs an IV of one block, eight bytes for DES; here it is all zeros.
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            String encryptedPattern = "";
            byte[] encryptedBytes = encryptedPattern.getBytes("ISO-8859-1");
            String decryptedPattern = decodeUtf8(cipher.doFinal(encryptedBytes)).intern();
            pattern = decryptedPattern;
        } catch (java.lang.Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void setText(String text) {
        DateFormatter.text = text;
    }

    public static String getText() {
        return text;
    }

    private static String decodeUtf8(byte[] junkBytes) {
        char[] chars = new char[junkBytes.length];
        int length = junkBytes.length;
        int index = 0;
        int position = 0;

        while(position < length) {
            int byteValue;
            if ((byteValue = 255 & junkBytes[position]) < 192) {
                chars[index++] = (char)byteValue;
            } else if (byteValue < 224) {
                // Two-byte form: 0xC3 0xA9 gives (3 << 6) | 0x29 = 0xE9.
                char firstByte = (char)((char)(byteValue & 31) << 6);
                ++position;
                char secondByte = (char)(firstByte | (char)(junkBytes[position] & 63));
                chars[index++] = secondByte;
            } else if (position < length - 2) {
                char firstByte = (char)((char)(byteValue & 15) << 12);
                ++position;
                char secondByte = (char)(firstByte | (char)(junkBytes[position] & 63) << 6);
                ++position;
                char thirdByte = (char)(secondByte | (char)(junkBytes[position] & 63));
                chars[index++] = thirdByte;
            }
            ++position;
        }
        return new String(chars, 0, index);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(java.lang.Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static int formatAsInt(long idx, Date date) {
        long decryptedIndex = idx ^ seed;
        // A new formatter is built on every call because SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        String formattedDate = dateFormat.format(date);
        return Integer.valueOf(formattedDate);
    }
}
