/*
 * Carries magnetic-card-reader calls across Android Binder IPC. On the calling side, Proxy packs
 * each call's arguments into a Parcel after an interface token and sends it with a numeric
 * transaction code. On the service side, Stub.onTransact checks the token, reads the arguments in
 * the same order, calls the concrete implementation and writes an exception header followed by the
 * result. Stub.asInterface chooses between the local object and a new Proxy, so callers use the
 * same interface either way.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method maps to one TRANSACTION_ code in Stub, and Proxy and Stub must agree on both the
 * code and the order of arguments.
 */
public interface IPosMagCardReaderImpl extends IInterface {
    int open(int dataType, int tracks, int timeout) throws RemoteException;

    int detect() throws RemoteException;

    PosCardReaderInfo getCardReaderInfo() throws RemoteException;

    byte[] getTraceData(int index) throws RemoteException;

    int close() throws RemoteException;

    abstract class Stub extends Binder implements IPosMagCardReaderImpl {

        /**
         * Proxy writes this as the interface token and Stub checks it with enforceInterface, which
         * throws a SecurityException if the tokens differ.
         */
        private static final String DESCRIPTOR = "IPosMagCardReaderImpl";

        /**
         * Proxy and Stub share these codes, and any code not handled in onTransact falls through
         * to Binder's default handling.
         */
        private static final int TRANSACTION_open = 1;
        private static final int TRANSACTION_detect = 2;
        private static final int TRANSACTION_getCardReaderInfo = 3;
        private static final int TRANSACTION_getTraceData = 4;
        private static final int TRANSACTION_close = 5;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosMagCardReaderImpl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the object with no parceling.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IPosMagCardReaderImpl) {
                return (IPosMagCardReaderImpl) iInterface;
            }
            // Otherwise the binder belongs to another process, so every call goes through Proxy,
            // which marshals it.
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PosCardReaderInfo _result2;
            switch (code) {
                // Descriptor queries are answered before any token check, because the caller sends
                // no token for them.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_open:
                    data.enforceInterface(DESCRIPTOR);

                    // Java evaluates arguments left to right, so the three reads take dataType,
                    // the track value and the timeout in the order Proxy.open wrote them.
                    int result = open(
                            data.readInt(),
                            data.readInt(),
                            data.readInt()
                    );

                    // The exception header must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_detect:
                    data.enforceInterface(DESCRIPTOR);

                    int _result = detect();

                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_getCardReaderInfo:
                    data.enforceInterface(DESCRIPTOR);

                    _result2 =  getCardReaderInfo();
                    reply.writeNoException();
                    // A leading 1 marks that a PosCardReaderInfo follows and 0 marks null, so
                    // Proxy reads this flag before it reads any object data.
                    if (_result2 != null) {
                        reply.writeInt(1);
                        _result2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getTraceData:
                    data.enforceInterface(DESCRIPTOR);

                    byte[] traceData = getTraceData(data.readInt());
                    reply.writeNoException();
                    // writeByteArray stores a null array as length -1, and createByteArray on the
                    // Proxy side turns that back into null.
                    reply.writeByteArray(traceData);

                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);

                    int _result4 = close();

                    reply.writeNoException();
                    reply.writeInt(_result4);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IPosMagCardReaderImpl {
            /**
             * The remote binder is held for the Proxy's whole life and is used for every transact
             * call.
             */
            private final IBinder mRemote;

            Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int open(int dataType, int mode, int timeout) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dataType);
                    _data.writeInt(mode);
                    _data.writeInt(timeout);
                    // Flag 0 makes this a synchronous call that waits for the reply Parcel to be
                    // filled.
                    mRemote.transact(TRANSACTION_open, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Recycling happens in finally, so both parcels go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int detect() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_detect, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // The result is created before the call, so this Proxy returns an empty
                // PosCardReaderInfo rather than null when the service sends flag 0.
                PosCardReaderInfo _result = new PosCardReaderInfo();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCardReaderInfo, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getTraceData(int trackIndex) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(trackIndex);
                    mRemote.transact(TRANSACTION_getTraceData, _data, _reply, 0);
                    _reply.readException();
                    // The service writes the array through writeByteArray, so a null trace from
                    // the service reaches the caller as null.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int close() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_close, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
