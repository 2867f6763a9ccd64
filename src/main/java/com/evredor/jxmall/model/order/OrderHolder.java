/*
 * Wraps one order-details value in a package-visible field that has no accessors.
 */
package com.evredor.jxmall.model.order;

public class OrderHolder {
    OrderDetails orderDetails;
}
