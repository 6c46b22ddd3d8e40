/*
 * Builds a Date for a year, month and day at the start of that day, in a time zone whose ID is
 * decrypted at class initialization. The ID is recovered the same way as the pattern in
 * DateFormatter: a BitKeyNode-derived seed XORed with a constant becomes a big-endian DES key, a
 * stored string is decrypted with a zero IV, and decodeUtf8 turns the bytes into text. createDate
 * builds a US-locale Calendar in that zone and passes it to fillDate, which also accepts any
 * Calendar supplied by the caller.
 */
package com.intellij.util.crypt;

import com.intellij.ide.bitmask.BitKeyNode;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateUtil {
    private static final long seed = BitKeyNode.create(3190797203860577610L, -1449158334093521727L, null).derive(127309306554512L);
    private static final String timeZoneId;

    static {
        try {
            long key = seed ^ 0xa5810338af5L;
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            // Most significant byte first: shifting left by i bytes and then right by 56 isolates
            // byte i.
            keyBytes[0] = (byte) (int) (key >>> 56);

            for (int i = 1; i < 8; ++i) {
                keyBytes[i] = (byte) (int) (key << i * 8 >>> 56);
            }

            SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(keyBytes));
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            String encryptedTimeZoneId = "";
            byte[] encryptedBytes = encryptedTimeZoneId.getBytes("ISO-8859-1");
            String decryptedTimeZoneId = decodeUtf8(cipher.doFinal(encryptedBytes)).intern();
            timeZoneId = decryptedTimeZoneId;
        } catch (java.lang.Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static String decodeUtf8(byte[] junkBytes) {
        char[] chars = new char[junkBytes.length];
        int length = junkBytes.length;
        int index = 0;
        int position = 0;

        while (position < length) {
            int byteValue;
            // Bytes below 192, including stray 0x80–0xBF continuation bytes, are copied as single
            // chars.
            if ((byteValue = 0xFF & junkBytes[position]) < 192) {
                chars[index++] = (char) byteValue;
            } else if (byteValue < 224) {
                char firstByte = (char) ((char) (byteValue & 31) << 6);
                ++position;
                char secondByte = (char) (firstByte | (char) (junkBytes[position] & 63));
                chars[index++] = secondByte;
            } else if (position < length - 2) {
                char firstByte = (char) ((char) (byteValue & 15) << 12);
                ++position;
                char secondByte = (char) (firstByte | (char) (junkBytes[position] & 63) << 6);
                ++position;
                char thirdByte = (char) (secondByte | (char) (junkBytes[position] & 63));
                chars[index++] = thirdByte;
            }
            ++position;
        }
        return new String(chars, 0, index);
    }

    public static Date createDate(long idx, int year, int month, int day) {
        long decryptedIndex = idx ^ seed;
        Calendar calendar = Calendar.getInstance(
                TimeZone.getTimeZone(timeZoneId),
                Locale.US);
        return fillDate(year, month, day, calendar);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(java.lang.Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static Date fillDate(int year, int month, int day, Calendar calendar) {
        // Clearing drops the current time of day, so the result is midnight. The month is
        // zero-based, and the default lenient Calendar rolls month 12 into January of the next
        // year.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
