/*
 * Immutable major and minor pair, stored unchecked; the test expects these two numbers as the
 * premaster secret's first two bytes.
 */
package com.rsa.cryptoj.core;

/**
 * A TLS protocol version, such as 3.3 for TLS 1.2.
 */
final class ProtocolVersion {

    private final int major;
    private final int minor;

    ProtocolVersion(final int major, final int minor) {
        this.major = major;
        this.minor = minor;
    }

    int getMajor() {
        return this.major;
    }

    int getMinor() {
        return this.minor;
    }
}
