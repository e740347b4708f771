// Stand-in for Google app indexing's Action (com.google.android.gms.appindexing), not served by any registry.
package com.google.android.gms.appindexing;

/**
 * This Builder drops every setting; the real one stores them.
 */
public class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    public static class Builder {
        public Builder(String type) {
        }

        public Builder setObject(Thing object) {
            return this;
        }

        public Builder setActionStatus(String status) {
            return this;
        }

        public Action build() {
            return new Action();
        }
    }
}
