package com.rsa.cryptoj.core;

import java.security.spec.AlgorithmParameterSpec;

/**
 * The toolkit's own premaster secret parameter spec.
 */
final class PremasterSecretParameterSpec implements AlgorithmParameterSpec {
}
