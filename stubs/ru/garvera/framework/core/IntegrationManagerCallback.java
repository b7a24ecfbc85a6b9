/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.IntegrationManagerCallback (not served by any registry): a plain stand-in of the
 * calls the app makes, answering as a device with no smart-terminal system does.
 */
package ru.garvera.framework.core;

public interface IntegrationManagerCallback {
    void run(IntegrationManagerFuture future);
}
