/*
 * Returns string constants in plain text, chosen by a selector and a 64-bit argument, through two
 * stages of DES decryption. Class initialization decrypts two embedded strings with a fixed key
 * derived from seed and splits them into records kept in strings. Each record is still ciphertext.
 * decryptString uses a per-entry 64-bit value both to choose the record slot and as the key for
 * the second stage, and keeps the result in cache. Failures from either stage are rethrown
 * unchanged through sneakyThrow.
 */
package com.intellij.util.crypt;

import com.intellij.ide.bitmask.BitKeyNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Decrypts string constants on demand and caches them by index.
 */
public class StringTable {
    private static final long seed = BitKeyNode.create(3265353218752971346L, 14050589993415626L, null).derive(201551571118084L);
    /**
     * Maps a boxed thread ID to an Object[] of Cipher, SecretKeyFactory and zero IV, so each
     * thread reuses its own cipher objects.
     */
    private static final Map contexts = new HashMap(13);
    /**
     * Holds the first-stage output per slot. It is read back as bytes with ISO-8859-1, which maps
     * chars 0–255 one-to-one to bytes.
     */
    private static final String[] strings;
    /**
     * Plaintext per slot, filled lazily. It has the same length as strings.
     */
    private static final String[] cache;

    static {
        String encrypted = "";
        String encrypted_1 = "";

        try {
            long intermediateSeed = seed ^ 0x22a1ce161a2cL;
            Cipher desDecipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory desKeyFactory = SecretKeyFactory.getInstance("DES");
            byte[] desKeyBytes = new byte[8];
            desKeyBytes[0] = (byte) (int) (intermediateSeed >>> 56);

            for (int i = 1; i < 8; ++i) {
                desKeyBytes[i] = (byte) (int) (intermediateSeed << i * 8 >>> 56);
            }

            SecretKey desSecretKey = desKeyFactory.generateSecret(new DESKeySpec(desKeyBytes));
            IvParameterSpec desIvParameterSpec = new IvParameterSpec(new byte[8]);
            desDecipher.init(Cipher.DECRYPT_MODE, desSecretKey, desIvParameterSpec);
            // Has room for ten records across both segments; the records of the second segment
            // follow those of the first.
            String[] tempStrings = new String[10];
            int tempIndex = 0;
            String encryptedString = encrypted;
            int stringLength = encrypted.length();
            // The first record is 16 chars, that is two DES blocks.
            char blockSize = 16;
            int stringIndex = -1;

            // each block is prefixed by its length, except the first one (16)
            while (true) {
                ++stringIndex;
                // Trace: stringIndex goes from -1 to 0, the record is chars 0–15, and the index
                // moves to 16. If more text follows, char 16 gives the next length, and the ++ at
                // the top of the loop skips it, so the next record starts at 17.
                byte[] block = encryptedString.substring(stringIndex, stringIndex + blockSize)
                        .getBytes("ISO-8859-1");
                // doFinal returns the cipher to its initialized state, so one init serves every
                // record of both segments.
                String decryptedBlock = decodeUtf8(desDecipher.doFinal(block)).intern();
                tempStrings[tempIndex++] = decryptedBlock;

                stringIndex += blockSize;

                if (stringIndex >= stringLength) {
                    break;
                }

                blockSize = encryptedString.charAt(stringIndex);
            }

            encryptedString = encrypted_1;
            stringLength = encrypted_1.length();
            blockSize = 16;
            stringIndex = -1;

            while (true) {
                ++stringIndex;
                byte[] block = encryptedString.substring(stringIndex, stringIndex + blockSize)
                        .getBytes("ISO-8859-1");
                String decryptedBlock = decodeUtf8(desDecipher.doFinal(block)).intern();
                tempStrings[tempIndex++] = decryptedBlock;

                stringIndex += blockSize;

                if (stringIndex >= stringLength) {
                    break;
                }

                blockSize = encryptedString.charAt(stringIndex);
            }

            strings = tempStrings;
            cache = new String[10];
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

    public static String lookup(int index, long idx) {
        // Each case XORs this with its own constant, so a different idx changes the key that
        // decryptString derives, and also the slot when the low 15 bits differ.
        long decryptedIndex = seed ^ idx;

        try {
            // Selectors 0, 2 and 3 have no case and fall to default, like any other unlisted
            // value.
            switch (index) {
                case 1:
                    return decryptString(19876, 0x2cc0a60711f4e100L ^ decryptedIndex);
                case 4:
                    return decryptString(29257, 0x9c28bb67295eecL ^ decryptedIndex);
                case 5:
                    return decryptString(25548, 0x35b01b196361cf6aL ^ decryptedIndex);
                case 6:
                    return decryptString(18861, 0x44ca13837b56e50aL ^ decryptedIndex);
                case 7:
                    return decryptString(3045, 0x46b9403195ca2745L ^ decryptedIndex);
                case 8:
                    return decryptString(23981, 0x756bde7c91ec710cL ^ decryptedIndex);
                case 9:
                    return decryptString(7118, 0x2fe3e0206c78b76cL ^ decryptedIndex);
                case 10:
                    return decryptString(32380, 0x39b7ef7f5c4552dfL ^ decryptedIndex);
                case 11:
                    return decryptString(20763, 0x49847aa4c92f7db7L ^ decryptedIndex);
                default:
                    // The message is itself a table entry, decrypted the same way, with the
                    // selector appended.
                    throw unwrap(new IllegalArgumentException(decryptString(30922, 0x30b7a307630d467L ^ decryptedIndex) + index));
            }
        } catch (IllegalArgumentException e) {
            // unwrap returns its argument, so the same exception object propagates.
            throw unwrap(e);
        }
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException e) {
        return e;
    }

    private static String decryptString(int id, long decryptedIndex) {
        try {
            // Slot = id XOR the low 15 bits of the key value XOR 0x48c5. For example, id 1 with
            // low bits 0x48c4 gives 1 ^ 0x48c4 ^ 0x48c5 = 0. A slot outside 0–9 raises
            // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
            int index = id ^ (int) (decryptedIndex & 0x7fffL) ^ 0x48c5;
            // The check and the store are not synchronized, so two threads may both decrypt the
            // same slot before either stores it.
            if (cache[index] != null) {
                return cache[index];
            } else {
                Object[] contextEntry;
                try {
                    // one cipher context per thread
                    long threadId;
                    if ((contextEntry = (Object[]) contexts.get(threadId = Thread.currentThread().getId())) == null) {
                        contextEntry = new Object[]{
                                Cipher.getInstance("DES/CBC/PKCS5Padding"),
                                SecretKeyFactory.getInstance("DES"),
                                new IvParameterSpec(new byte[8])
                        };
                        contexts.put(threadId, contextEntry);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("com/intellij/l/y/K", e);
                }

                byte[] intermediateKey = new byte[8];
                // The full 64-bit value, most significant byte first, becomes the eight key bytes,
                // as in the static block.
                intermediateKey[0] = (byte) (int) (decryptedIndex >>> 56);

                for (int i = 1; i < 8; ++i) {
                    intermediateKey[i] = (byte) (int) (decryptedIndex << i * 8 >>> 56);
                }

                byte[] desKeyBytes = intermediateKey;
                DESKeySpec desKeySpec = new DESKeySpec(desKeyBytes);
                SecretKey desSecretKey = ((SecretKeyFactory) contextEntry[1]).generateSecret(desKeySpec);
                ((Cipher) contextEntry[0]).init(Cipher.DECRYPT_MODE, desSecretKey, (IvParameterSpec) contextEntry[2]);
                String encryptedString = strings[index];
                byte[] encrypted = encryptedString.getBytes("ISO-8859-1");
                String decrypted = decodeUtf8(((Cipher) contextEntry[0]).doFinal(encrypted));
                cache[index] = decrypted;
                return cache[index];
            }
        } catch (java.lang.Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    /**
     * T is inferred as an unchecked type at each call, so checked exceptions escape without a
     * throws clause. The RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(java.lang.Throwable throwable) throws T {
        throw (T) throwable;
    }
}
