/*
 * Stand-in for the terminal SDK's com.tormerix.printService.PrintStackBean (missing from the tree):
 * one print job's raster data and its number of 48-byte lines.
 */
package com.tormerix.printService;

public class PrintStackBean {
    private final byte[] data;
    private final int line;

    public PrintStackBean(byte[] data, int line) {
        this.data = data;
        this.line = line;
    }

    public byte[] getData() { return data; }

    public int getLine() { return line; }
}
