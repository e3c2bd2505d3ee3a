/*
 * Prints the product string, then gets a TLS RSA premaster secret generator from the Core
 * provider, initialises it for TLS 1.2, makes one key and prints its algorithm, byte length and
 * hex bytes.
 */
import com.rsa.cryptoj.core.CoreProvider;
import com.rsa.cryptoj.core.VersionInfo;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import sun.security.internal.spec.TlsRsaPremasterSecretParameterSpec;

/** Prints the product string and a TLS 1.2 RSA premaster secret made through the provider. */
public class PremasterExample {
    public static void main(String[] args) throws Exception {
        System.out.println(VersionInfo.getProductString());
        KeyGenerator kg = KeyGenerator.getInstance("SunTlsRsaPremasterSecret", new CoreProvider());
        // 0x0303 is major 3, minor 3, which is TLS 1.2; client and server versions are given the
        // same.
        kg.init(new TlsRsaPremasterSecretParameterSpec(0x0303, 0x0303));
        SecretKey key = kg.generateKey();
        StringBuilder hex = new StringBuilder();
        for (byte b : key.getEncoded()) {
            // %02x keeps the leading zero, so each byte gives exactly two hex digits.
            hex.append(String.format("%02x", b));
        }
        System.out.println(key.getAlgorithm() + " " + key.getEncoded().length + " bytes: " + hex);
    }
}
