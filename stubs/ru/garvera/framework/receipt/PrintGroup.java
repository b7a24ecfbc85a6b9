/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.PrintGroup (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

public class PrintGroup {
    private final String id;

    public PrintGroup(String id) { this.id = id; }

    public String getId() { return id; }
}
