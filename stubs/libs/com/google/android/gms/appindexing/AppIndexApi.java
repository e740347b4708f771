// Stand-in for Google app indexing's AppIndexApi (com.google.android.gms.appindexing), not served by any
// registry: start and end of a viewed page are not recorded anywhere.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexApi {
    public void start(GoogleApiClient client, Action action) {
    }

    public void end(GoogleApiClient client, Action action) {
    }
}
