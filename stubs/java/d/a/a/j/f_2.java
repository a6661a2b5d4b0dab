// Stands in for ics-openvpn's IOpenVPNServiceInternal (AIDL interface, its Stub a_2 and Proxy a_3).
package d.a.a.j;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface f_2 extends IInterface {
	/** Stops the VPN. */
	void D(boolean replaceConnection) throws RemoteException;

	abstract class a_2 extends Binder implements f_2 {
		static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";

		public a_2() {
			attachInterface(this, DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() { return this; }

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Only D is served, under the first call code; the real service interface carries more
			// calls than this stop call, so other codes fall to Binder's default handling.
			if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
			data.enforceInterface(DESCRIPTOR);
			D(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}

		public static class a_3 implements f_2 {
			final IBinder remote;

			public a_3(IBinder remote) { this.remote = remote; }

			@Override
			public IBinder asBinder() { return remote; }

			@Override
			public void D(boolean replaceConnection) throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(replaceConnection ? 1 : 0);
					remote.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
					reply.readException();
				} finally {
					data.recycle();
					reply.recycle();
				}
			}
		}
	}
}
