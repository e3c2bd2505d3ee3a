/*
 * Registers a single KeyGenerator service. Its newInstance builds a
 * TlsRsaPremasterSecretKeyGenerator from one ProviderConfig and one empty candidate list, both
 * made when the provider is constructed, so all generators from one provider share the same
 * default random.
 */
package com.rsa.cryptoj.core;

import java.security.Provider;
import java.util.Collections;
import java.util.List;

/**
 * The JCA provider of this library: it registers the TLS RSA premaster secret KeyGenerator.
 */
public final class CoreProvider extends Provider {

    /**
     * Creates the provider "Core".
     */
    public CoreProvider() {
        super("Core", VersionInfo.getVersionNumber(), VersionInfo.getProductString());
        final ProviderConfig config = new ProviderConfig();
        final List<ProviderEntry> candidates = Collections.emptyList();
        // Overriding newInstance lets the captured config and list reach the constructor, and
        // constructorParameter is ignored.
        putService(new Provider.Service(this, "KeyGenerator", "SunTlsRsaPremasterSecret",
                TlsRsaPremasterSecretKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(final Object constructorParameter) {
                return new TlsRsaPremasterSecretKeyGenerator(config, candidates);
            }
        });
    }
}
