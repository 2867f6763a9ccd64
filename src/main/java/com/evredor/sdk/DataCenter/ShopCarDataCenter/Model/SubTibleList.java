/*
 * Serializable type with no fields or methods of its own.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter.Model;

import java.io.Serializable;

public class SubTibleList implements Serializable {
}
