/*
 * Declares a public class with no fields or methods, carrying no data.
 */
package com.evredor.sdk.DataCenter.Sales.Model;

public class EmptyModel {
}
