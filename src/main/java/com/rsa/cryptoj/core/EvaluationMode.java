/*
 * Reports the build mode as a constant false from isActive, so this build never counts as an
 * evaluation build.
 */
package com.rsa.cryptoj.core;

/**
 * Holder for the build mode.
 *
 */
final class EvaluationMode {

    // This class only holds static methods and is not instantiable
    private EvaluationMode() { };

    /**
     * Tells whether this build is an evaluation build.
     * @return false: this is the release build
     */
    static boolean isActive() {
        return false;
    }
}
