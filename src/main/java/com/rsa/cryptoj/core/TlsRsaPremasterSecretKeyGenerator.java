/*
 * Generates 48-byte TLS RSA premaster secrets through the JCE KeyGeneratorSpi contract. Only the
 * parameter-spec form of engineInit is accepted. It records the client protocol version, either
 * directly from a PremasterSecretParameterSpec or by reflection on the Sun internal spec class,
 * and obtains a SecureRandom from the provider configuration. engineGenerateKey needs that init
 * first: it fills the buffer with random bytes and then overwrites the first two with the version.
 */
package com.rsa.cryptoj.core;

import com.rsa.crypto.SecureRandom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.PrivilegedAction;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Implementation of a KeyGenerator that generates TLS RSA premasters.
 */
public class TlsRsaPremasterSecretKeyGenerator extends KeyGeneratorSpi {

    private static final String ERROR_MESSAGE =
        "TlsRsaPremasterSecretGenerator must be initialized using" +
        " a TlsRsaPremasterSecretParameterSpec.";

    private static final String KEY_ALGORITHM = "TlsRsaPremasterSecret";
    /**
     * The TLS RSA premaster secret is 48 bytes: 2 version bytes followed by 46 random bytes.
     */
    private static final int PREMASTER_LENGTH = 48;

    private final List<ProviderEntry> candidates;
    private final ProviderConfig config;
    /**
     * Set only through setVersion during engineInit; generated keys embed it.
     */
    private ProtocolVersion version;
    /**
     * Stays false until engineInit with a spec succeeds, so engineGenerateKey refuses to run
     * before then.
     */
    private boolean initialized;
    private SecureRandom random;

    /**
     * Creates a new <tt>TlsRsaPremasterSecretKeyGenerator</tt>.
     * @param config the configuration to be used with this generator.
     * @param candidates the list of candidate entries
     */
    public TlsRsaPremasterSecretKeyGenerator(final ProviderConfig config,
            final List<ProviderEntry> candidates) {
        this.config = config;
        this.candidates = candidates;
    }

    /**
     * Without a parameter spec there is no protocol version to embed, so this overload always
     * fails.
     */
    @Override
    protected void engineInit(final java.security.SecureRandom arand) {
        throw new InvalidParameterException(ERROR_MESSAGE);
    }

    /**
     * A key size is meaningless here because the length is fixed at 48, and there is still no
     * version, so this also always fails.
     */
    @Override
    protected void engineInit(final int keysize,
            final java.security.SecureRandom arand) {
        throw new InvalidParameterException(ERROR_MESSAGE);
    }

    @Override
    protected void engineInit(final AlgorithmParameterSpec params,
            final java.security.SecureRandom arand)
            throws InvalidAlgorithmParameterException {
        if (params instanceof PremasterSecretParameterSpec) {
            setVersion(((PremasterSecretParameterSpec) params).getVersion());
        } else {
            // Any other spec type is checked reflectively; a wrong type ends in
            // InvalidAlgorithmParameterException before the random source or the initialized flag
            // is touched.
            checkPremasterSpec(params);
        }
        this.random = RandomInitializer.getSecureRandom(arand, this.config);
        this.initialized = true;
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (!this.initialized) {
            throw new IllegalStateException(ERROR_MESSAGE);
        }
        byte[] premaster = new byte[PREMASTER_LENGTH];
        RandomSeeder.seed(this.random);
        this.random.nextBytes(premaster);
        // The random fill is overwritten at the front. For version 3.3 the key begins 0x03 0x03,
        // and 46 random bytes follow.
        premaster[0] = (byte) version.getMajor();
        premaster[1] = (byte) version.getMinor();

        return new SecretKeySpec(premaster, KEY_ALGORITHM);
    }

    private void checkPremasterSpec(final AlgorithmParameterSpec spec)
            throws InvalidAlgorithmParameterException {
        // Cannot refer to the class directly, Sun internal class
        final Class<?> specClass;
        try {
            // Loading by name lets this code run when that class is absent, which is reported as a
            // bad parameter.
            specClass = Class.forName(
                "sun.security.internal.spec.TlsRsaPremasterSecretParameterSpec");
        } catch (ClassNotFoundException ce) {
            throw new InvalidAlgorithmParameterException(ERROR_MESSAGE);
        }
        if (!specClass.isInstance(spec)) {
            throw new InvalidAlgorithmParameterException(ERROR_MESSAGE);
        }

        // PrivilegedAction.run cannot throw checked exceptions, so failures are returned as a
        // value and thrown after the privileged block.
        InvalidAlgorithmParameterException error = AccessController.doPrivileged(
            new PrivilegedAction<InvalidAlgorithmParameterException>() {
                public InvalidAlgorithmParameterException run() {
                    try {
                        Method[] methods = specClass.getDeclaredMethods();
                        Method m = null;
                        // Methods are matched by name only, taking the first declared method
                        // called getMajorVersion.
                        for (int i = 0; i < methods.length; i++) {
                            if (methods[i].getName().equals("getMajorVersion")) {
                                m = methods[i];
                                break;
                            }
                        }
                        // If no such method was found, m is null and the resulting
                        // NullPointerException becomes InvalidAlgorithmParameterException.
                        int major = ((Integer)m.invoke(spec, null)).intValue();

                        m = null;
                        for (int i = 0; i < methods.length; i++) {
                            if (methods[i].getName().equals("getMinorVersion")) {
                                m = methods[i];
                                break;
                            }
                        }
                        int minor = ((Integer)m.invoke(spec, null)).intValue();
                        setVersion(new ProtocolVersion(major, minor));
                    } catch (IllegalAccessException ie) {
                        return new InvalidAlgorithmParameterException(ERROR_MESSAGE);
                    } catch (InvocationTargetException te) {
                        return new InvalidAlgorithmParameterException(ERROR_MESSAGE);
                    } catch (NullPointerException npe) {
                        return new InvalidAlgorithmParameterException(ERROR_MESSAGE);
                    } catch (Exception e) {
                        return new InvalidAlgorithmParameterException(ERROR_MESSAGE);
                    }
                    return null;
                }
            }
        );
        if (error != null) {
            throw error;
        }
    }

    /**
     * Package-private so that both init paths, including the anonymous privileged action, can
     * store the version.
     */
    void setVersion(ProtocolVersion version) {
        this.version = version;
    }
}
