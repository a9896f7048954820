/*
 * Stand-in for the Play billing service's AIDL interface (billing services are not rebuilt here).
 * No service is ever bound, so asInterface has nothing to wrap.
 */
package com.vending.billing.aidl;

import android.os.IBinder;

public interface InAppBillingService {

    class Stub {
        public static InAppBillingService asInterface(IBinder binder) {
            // Always null; generated AIDL stubs return a proxy.
            return null;
        }
    }
}
