/*
 * Picks the caller's random, or the config's shared default when it is null, and wraps it in the
 * toolkit's SecureRandom interface, whose two methods forward directly to it.
 */
package com.rsa.cryptoj.core;

import com.rsa.crypto.SecureRandom;

/**
 * Makes the toolkit's random source for a generator.
 */
final class RandomInitializer {

    // This class only holds static methods and is not instantiable
    private RandomInitializer() { };

    /**
     * Returns a random source that draws from the caller's random, or from the configuration's
     * default random where the caller passes none.
     * @param arand the caller's random, or null
     * @param config the provider configuration
     * @return the random source
     */
    static SecureRandom getSecureRandom(final java.security.SecureRandom arand,
            final ProviderConfig config) {
        // The source is fixed once, here, so an existing wrapper never switches sources later.
        // With a null arand, every wrapper shares the default instance and its state.
        final java.security.SecureRandom source =
            (arand != null) ? arand : config.getDefaultRandom();
        return new SecureRandom() {
            public void nextBytes(final byte[] bytes) {
                source.nextBytes(bytes);
            }

            public void setSeed(final byte[] seed) {
                source.setSeed(seed);
            }
        };
    }
}
