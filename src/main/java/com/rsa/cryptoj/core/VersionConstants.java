package com.rsa.cryptoj.core;

/**
 * Holder for version constants.
 * 
 */
public final class VersionConstants {
    static final String version = "6.1.1";
    /**
     * Numeric form of version, "6.1.1" as 6.11; change it together with version.
     */
    static final double versionNumber = 6.11;
    static final String buildDate = "20140123";
    static final String buildId = "1007";

    public static final String EVALUATION_BANNER  =
        "EVALUATION-BUILD BSAFE 6.1 06-Nov-2012";

    // This class only holds static fields and is not instantiable
    private VersionConstants() { };

}
