/*
 * Waits one second on the thread it runs on, then clears the fragment's isBatchUpdating flag.
 */
package com.evredor.jxmall.fragment.shoppingcart;

/**
 * CartFragment 重置标志运行器
 */
class ResetFlagRunnable implements Runnable {
    final CartFragment fragment;

    ResetFlagRunnable(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            fragment.isBatchUpdating = false;
        } catch (InterruptedException e) {
            // If interrupted, the flag stays true.
            e.printStackTrace();
        }
    }
}
