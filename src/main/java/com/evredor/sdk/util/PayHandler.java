package com.evredor.sdk.util;

import android.os.Handler;

/**
 * PayLauncher's own handler for Alipay results. Callers that want the result pass their own
 * handler to runPayTask, so this one only receives what nobody else asked for.
 */
class PayHandler extends Handler {
}
