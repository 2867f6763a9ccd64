// Stand-in for Google Play services' common.api.Api (com.google.android.gms), which no registry
// serves: names a service to add to a client.
package com.google.android.gms.common.api;

public class Api {
}
