package com.rsa.cryptoj.core;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Holder for version information.
 */
public final class VersionInfo {
    // This class only holds static fields and methods and is not instantiable
    private VersionInfo() {
    }

    /**
     * Returns the version.
     * @return the version
     */
    public static String getVersion() {
        // Evaluation mode selects the VersionConstants values, otherwise the ReleaseConstants
        // values.
        return EvaluationMode.isActive() ? VersionConstants.version
            : ReleaseConstants.version;
    }

    /**
     * Returns the version number.
     * @return the version number
     */
    public static double getVersionNumber() {
        return EvaluationMode.isActive() ? VersionConstants.versionNumber
            : ReleaseConstants.versionNumber;
    }

    /**
     * A string identifying the product.
     *
     * @return a string identifying the product.
     */
    public static String getProductString() {
        // Joins product prefix, version, build date and build id with single spaces, e.g. "CRYPTOJ
        // 6.1.1 <buildDate> 1007" outside evaluation mode.
        StringBuffer tmp = new StringBuffer();

        tmp.append((EvaluationMode.isActive()) ? "ShareCrypto " : "CRYPTOJ ");
        tmp.append((EvaluationMode.isActive()) ? VersionConstants.version
            : ReleaseConstants.version);
        tmp.append(" ");
        tmp.append((EvaluationMode.isActive()) ? VersionConstants.buildDate
            : ReleaseConstants.buildDate);
        tmp.append(" ");
        tmp.append((EvaluationMode.isActive()) ? VersionConstants.buildId
            : ReleaseConstants.buildId);

        return tmp.toString();
    }

    /**
     * Display a short (human readable) string identifying the product.
     *
     * @return a short string identifying the product.
     */
    public static String getShortProductString() {
        // Each prefix ends in a space so it stays separate from the appended version.
        StringBuffer tmp = new StringBuffer();

        tmp.append((EvaluationMode.isActive()) ?
                   "Share for Java (Crypto) " : "Crypto-J ");
        tmp.append((EvaluationMode.isActive()) ? VersionConstants.version
                                               : ReleaseConstants.version);

        return tmp.toString();
    }

    /**
     * Evaluation build string.
     *
     * @return Evaluation string (null for non evaluation builds)
     */
    public static String getEvaluationString() {
        return isEvaluation() ? VersionConstants.EVALUATION_BANNER
            : null;
    }

    /**
     * Evaluation build banner.
     *
     * @return the evaluation build banner
     */
    public static String getEvaluationBanner() {
        return VersionConstants.EVALUATION_BANNER;
    }

    /**
     * Build Date
     *
     * @return the CryptoJ release build date
     */
    public static String getBuildDate() {
        return VersionConstants.buildDate;
    }

    /**
     * Build Id
     *
     * @return the CryptoJ release build id
     */
    public static String getBuildId() {
        return VersionConstants.buildId;
    }

    /**
     * <tt>isEvaluation</tt> checks if the package is an
     * evaluation build or not.
     *
     * @return boolean value for evaluation checking
     */
    public static boolean isEvaluation() {
        return EvaluationLicense.isValid();
    }

    /**
     * Checks for the availability of the private evaluation api.
     *
     * @return boolean value for evaluation api
     */
    public static boolean isEvalClassAvailable() {
        // Only checks whether the class can be loaded; absence is reported as false, not as an
        // error.
        boolean evalClassAvailable;
        try {
            Class.forName("com.rsa.eval.a");
            evalClassAvailable = true;
        } catch (ClassNotFoundException e) {
            evalClassAvailable = false;
        }

        return evalClassAvailable;
    }

    /**
     * Checks package for evaluation mode and
     * returns the information. A private method
     * is used for getting information from rsamisc
     * if package is in evaluation mode.
     *
     * @return String evaluation information
     */
    public static synchronized String getEvaluationInfo() {
        // Returns an empty string, never null, outside evaluation, and a plain message rather than
        // an exception when the helper classes are missing.
        if (!isEvaluation()) {
            return "";
        } else if (!isEvalClassAvailable()) {
            return "rsamisc.jar classes not available";
        }

        // System.out is process-wide, so it is swapped for a buffer to capture what the reflective
        // calls print and restored in finally even on failure. The method is synchronized so two
        // callers cannot capture each other's output or restore the wrong stream.
        PrintStream oldOut = System.out;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream sout = new PrintStream(baos);
            System.setOut(sout);

            try {
                // Any reflective failure becomes a RuntimeException without the original cause
                // attached.
                Class evalapi = Class.forName("com.rsa.eval.a");
                Object eval = evalapi.newInstance();

                Class argstring[] = {String.class};
                evalapi.getMethod("ae", argstring).invoke(eval,
                    new Object[] {VersionConstants.EVALUATION_BANNER});
                evalapi.getMethod("aa", argstring).invoke(eval,
                    new Object[] {VersionInfo.getProductString()});
                evalapi.getMethod("aa").invoke(eval);
                evalapi.getMethod("aa",
                    Boolean.TYPE).invoke(eval, Boolean.TRUE);

                return baos.toString();
            } catch (Exception e) {
                // Somehow named package but not valid evaluation library
                throw new RuntimeException("Evaluation License Invalid");
            }
        } finally {
            System.setOut(oldOut);
        }
    }
}
