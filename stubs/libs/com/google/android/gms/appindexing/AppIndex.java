// Stand-in for Google app indexing's AppIndex (com.google.android.gms.appindexing), not served by any
// registry: nothing is indexed.
package com.google.android.gms.appindexing;

public class AppIndex {
    public static final Object API = new Object();
    public static final AppIndexApi AppIndexApi = new AppIndexApi();
}
