// Stand-in for Google app indexing's Thing (com.google.android.gms.appindexing), which no registry
// serves: the page an action is about; nothing reads it.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {
    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
