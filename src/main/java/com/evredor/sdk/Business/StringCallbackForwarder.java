/*
 * Passes string results and failures straight to the wrapped callback, with no parsing, event or
 * relogin check.
 */
package com.evredor.sdk.Business;

import com.evredor.sdk.Network.NetworkClient;

class StringCallbackForwarder implements NetworkClient.StringResultCallback {
	final MKNetworkWrap wrap;
	final NetworkClient.StringResultCallback callback;
	
	StringCallbackForwarder(MKNetworkWrap wrap, NetworkClient.StringResultCallback callback) {
		this.wrap = wrap;
		this.callback = callback;
	}

	@Override
	public void onSuccess(String string) {
		callback.onSuccess(string);
	}

	@Override
	public void onFailure() {
		callback.onFailure();
	}
}
