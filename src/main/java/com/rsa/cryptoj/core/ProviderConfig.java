/*
 * Holds one java.security.SecureRandom, created together with the config and handed out uncopied
 * wherever a caller supplies no random.
 */
package com.rsa.cryptoj.core;

/**
 * The provider's configuration, made once by the provider.
 */
final class ProviderConfig {

    private final java.security.SecureRandom defaultRandom =
        new java.security.SecureRandom();

    /**
     * Returns the random used where a caller passes none.
     * @return the default random
     */
    java.security.SecureRandom getDefaultRandom() {
        return this.defaultRandom;
    }
}
