/*
 * Exercises the provider's premaster KeyGenerator. One test inits it with the JDK spec, with a
 * null random and with the toolkit's spec, checking algorithm, 48-byte length, version bytes and
 * that two secrets differ. The other checks refused inits and uninitialised generateKey.
 */
package com.rsa.cryptoj.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;

public class TlsRsaPremasterSecretKeyGeneratorTest {

    // The JDK's spec class is not exported at compile time, so it is made by reflection.
    private static AlgorithmParameterSpec tlsSpec(int client, int server) throws Exception {
        return (AlgorithmParameterSpec) Class.forName(
            "sun.security.internal.spec.TlsRsaPremasterSecretParameterSpec")
            .getConstructor(int.class, int.class).newInstance(client, server);
    }

    private static KeyGenerator generator() throws Exception {
        return KeyGenerator.getInstance("SunTlsRsaPremasterSecret", new CoreProvider());
    }

    @Test
    public void generatesPremasterThroughProvider() throws Exception {
        KeyGenerator kg = generator();
        kg.init(tlsSpec(0x0302, 0x0302));
        SecretKey first = kg.generateKey();
        // A null random is accepted, and the secret made afterwards must still differ from the
        // first one.
        kg.init(tlsSpec(0x0302, 0x0302), null);
        SecretKey second = kg.generateKey();
        // ProtocolVersion(3, 1) should put 3 and 1 first, but only the minor byte is checked.
        kg.init(new PremasterSecretParameterSpec(new ProtocolVersion(3, 1)));
        SecretKey own = kg.generateKey();

        assertEquals("TlsRsaPremasterSecret", first.getAlgorithm());
        assertEquals(48, first.getEncoded().length);
        // 0x0302 splits into major 3 and minor 2, expected as bytes 0 and 1.
        assertEquals(3, first.getEncoded()[0]);
        assertEquals(2, first.getEncoded()[1]);
        assertEquals(48, second.getEncoded().length);
        assertFalse(Arrays.equals(first.getEncoded(), second.getEncoded()));
        assertEquals(48, own.getEncoded().length);
        assertEquals(1, own.getEncoded()[1]);
    }

    @Test
    public void rejectsOtherInitsAndUninitializedGeneration() throws Exception {
        KeyGenerator kg = generator();
        // Only spec-based init is supported, so init with just a random or with a key size throws
        // InvalidParameterException.
        assertThrows(InvalidParameterException.class, () -> kg.init(new SecureRandom()));
        assertThrows(InvalidParameterException.class, () -> kg.init(128));
        assertThrows(IllegalStateException.class, kg::generateKey);
        // A spec of the wrong type throws InvalidAlgorithmParameterException and leaves the
        // generator uninitialised, as the next generateKey shows.
        assertThrows(InvalidAlgorithmParameterException.class,
            () -> kg.init(new IvParameterSpec(new byte[16])));
        assertThrows(IllegalStateException.class, kg::generateKey);
    }
}
