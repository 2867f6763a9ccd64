/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evredor.jxmall.adapter;

class PlaceholderMarker { }
