/*
 * Stand-in for the Play billing service's AIDL interface (billing services are not rebuilt here).
 * No service is ever bound, so asInterface has nothing to wrap.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IInAppBillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    class Stub {
        public static IInAppBillingService asInterface(IBinder binder) {
            // Always null; generated AIDL stubs return a proxy for a binder.
            return null;
        }
    }
}
