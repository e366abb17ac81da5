package com.lanviza.utils.common;

import java.security.SecureRandom;

/**
 * Key material from a cryptographically strong generator.
 */
public class RandomBytes {
    private final SecureRandom random = new SecureRandom();

    public byte[] next(int count) {
        // A negative count throws NegativeArraySizeException; 0 gives an empty array.
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }
}
