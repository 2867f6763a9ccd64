/*
 * Runs on its own thread after a store check, sleeping one second before setting the fragment's
 * isChecking back to false. If interrupted, the flag stays set.
 */
package com.evredor.jxmall.fragment.shoppingcart;

/**
 * 功   能：店铺勾选后，延迟重置isChecking标记的Task
 */
class ResetFlagTask implements Runnable {

    final CartItemActionListener outer;

    ResetFlagTask(CartItemActionListener cartItemActionListener) {
        outer = cartItemActionListener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            outer.cartFragment.isChecking = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
