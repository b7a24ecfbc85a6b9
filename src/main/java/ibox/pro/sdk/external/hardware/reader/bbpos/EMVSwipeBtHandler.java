/*
 * WisePad-based handler that logs under its own tag and reports no NFC support, so requests to
 * accept NFC are ignored.
 */
package ibox.pro.sdk.external.hardware.reader.bbpos;

import android.content.Context;

import ibox.pro.sdk.external.hardware.reader.ReaderListener;

public class EMVSwipeBtHandler extends WisePadReaderHandler {

    private static final String LogTag = "EMVSwipeBT";

    public EMVSwipeBtHandler(Context context, String tag, ReaderListener listener) {
        super(context, tag, listener);
    }

    @Override
    protected String getLogTag() {
        return LogTag;
    }

    @Override
    public void setAcceptNFC(boolean isAccept) {
        //not supported
    }

    @Override
    public boolean isNFCSupported() {
        return false;
    }
}
