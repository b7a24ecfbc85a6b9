/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.IntegrationManagerCallback (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.core;

public interface IntegrationManagerCallback {
    void run(IntegrationManagerFuture future);
}
