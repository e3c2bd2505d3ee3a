package com.rsa.crypto;

/**
 * The toolkit's random source.
 */
public interface SecureRandom {

    /**
     * Fills the given array with random bytes.
     * @param bytes the array to fill
     */
    void nextBytes(byte[] bytes);

    /**
     * Adds the given material to the seed; it never replaces the seed.
     * @param seed the seed material
     */
    void setSeed(byte[] seed);
}
