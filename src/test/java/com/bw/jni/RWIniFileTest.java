/*
 * Closing with no file open must finish without an exception.
 */
package com.bw.jni;

import org.junit.Test;

public class RWIniFileTest {
    @Test
    public void fileCloseWithNoOpenFileDoesNotThrow() {
        new RWIniFile().FileClose();
    }
}
