// Stand-in for Google app indexing's Action (com.google.android.gms.appindexing), which no registry
// serves: a user action to report; nothing reads it.
package com.google.android.gms.appindexing;

public class Action {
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
