/*
 * Answers the evaluation licence check with a constant false, so every caller sees no valid
 * licence.
 */
package com.rsa.cryptoj.core;

/**
 * The evaluation licence check.
 *
 */
final class EvaluationLicense {

    // This class only holds static methods and is not instantiable
    private EvaluationLicense() { };

    /**
     * Checks for a valid evaluation licence.
     * @return false: no evaluation licence ships with this release build
     */
    static boolean isValid() {
        return false;
    }
}
