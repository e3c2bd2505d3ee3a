/*
 * Checks that VersionInfo answers as the release build: the version string, the numeric version,
 * the product string endings, and every evaluation query reporting none.
 */
package com.rsa.cryptoj.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionInfoTest {

    @Test
    public void answersAsReleaseBuild() {
        assertEquals("6.1.1", VersionInfo.getVersion());
        // The numeric form writes 6.1.1 as 6.11 and is compared with zero tolerance.
        assertEquals(6.11, VersionInfo.getVersionNumber(), 0.0);
        assertTrue(VersionInfo.getProductString().endsWith(" 6.1.1 20140123 1007"));
        assertTrue(VersionInfo.getShortProductString().endsWith(" 6.1.1"));
        assertFalse(VersionInfo.isEvaluation());
        assertNull(VersionInfo.getEvaluationString());
        assertEquals("", VersionInfo.getEvaluationInfo());
        assertFalse(VersionInfo.isEvalClassAvailable());
    }
}
