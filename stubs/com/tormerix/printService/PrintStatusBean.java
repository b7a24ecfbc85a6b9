/*
 * Stand-in for the terminal SDK's com.tormerix.printService.PrintStatusBean (missing from the tree):
 * the lines ready to print and the queue status (0 wait, 1 more follows, 2 last chunk).
 */
package com.tormerix.printService;

public class PrintStatusBean {
    private final byte[] data;
    private final int status;

    public PrintStatusBean(byte[] data, int status) {
        this.data = data;
        this.status = status;
    }

    public byte[] getData() { return data; }

    public int getStatus() { return status; }
}
