/*
 * Mixes System.nanoTime, as eight big-endian bytes, into a random source's seed before it is drawn
 * from.
 */
package com.rsa.cryptoj.core;

import com.rsa.crypto.SecureRandom;

import java.nio.ByteBuffer;

/**
 * Supplements a random source's seed before it is drawn from.
 */
final class RandomSeeder {

    // This class only holds static methods and is not instantiable
    private RandomSeeder() { };

    /**
     * Adds the current time, in nanoseconds, to the random's seed.
     * @param random the random source to seed
     */
    static void seed(final SecureRandom random) {
        // Per the interface contract, this adds to the existing seed rather than replacing it.
        random.setSeed(ByteBuffer.allocate(Long.BYTES).putLong(System.nanoTime()).array());
    }
}
