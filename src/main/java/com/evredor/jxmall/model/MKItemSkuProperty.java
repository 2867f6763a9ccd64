package com.evredor.jxmall.model;

/**
 * A chosen SKU property of a combination product; nothing of it is read.
 */
public class MKItemSkuProperty {
}
