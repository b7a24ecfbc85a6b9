/*
 * Wired BBPOS reader handler built on AbstractBbposReader with a null extra argument. It declares
 * EMV, chip detection and auto-config support, but no PIN input, multiple inputs, USB or wireless
 * use, and it asks for a signature on EMV and swipe payments. pause and resume stop and restart
 * the reader completely.
 */
package ibox.pro.sdk.external.hardware.reader.bbpos;

import android.content.Context;

import ibox.pro.sdk.external.hardware.reader.ReaderListener;

public class EMVSwipeHandler extends AbstractBbposReader {

    private static final String LogTag = "BBPOS";

    /**
     * Sets the inherited simpleOnConnected field; how it is used is left to the base class.
     */
    public void setSimpleOnConnected(boolean v) {
        simpleOnConnected = v;
    }

    @Override
    protected String getLogTag() {
        return LogTag;
    }

    @Override
    protected boolean isAutoConfigSupported() {
        return true;
    }

    public EMVSwipeHandler(Context context, ReaderListener listener, String tag) {
        super(context, listener, tag, null);
    }

    @Override
    public boolean isWireless() {
        return false;
    }

    @Override
    public boolean isEMVSupported() {
        return true;
    }

    @Override
    public boolean isPinInputSupported() {
        return false;
    }

    @Override
    public boolean isMultiInputSupported() {
        return false;
    }

    @Override
    public boolean isUSBSupported() {
        return false;
    }

    @Override
    public boolean requestSignForEMV() {
        return true;
    }

    @Override
    public boolean requestSignForSwipe() {
        return true;
    }

    @Override
    public boolean canDetectChip() {
        return true;
    }

    /**
     * Resuming runs a full start, matching pause, which runs a full stop; no separate paused state
     * is kept.
     */
    @Override
    public void resume() {
        start();
    }

    @Override
    public void pause() {
        stop();
    }
}
