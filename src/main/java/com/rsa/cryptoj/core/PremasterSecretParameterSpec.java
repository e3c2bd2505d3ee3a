/*
 * Immutable spec holding one ProtocolVersion, which the premaster generator's init accepts in
 * place of the JDK's TLS spec; the constructor does not check for null.
 */
package com.rsa.cryptoj.core;

import java.security.spec.AlgorithmParameterSpec;

/**
 * The toolkit's own premaster secret parameter spec, carrying the protocol version.
 */
final class PremasterSecretParameterSpec implements AlgorithmParameterSpec {

    private final ProtocolVersion version;

    PremasterSecretParameterSpec(final ProtocolVersion version) {
        this.version = version;
    }

    ProtocolVersion getVersion() {
        return this.version;
    }
}
