/*
 * Captures List<ItemWindowInfo> so Gson can parse the cart_productWindow array in buildCartList
 * into a typed list.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter;

import com.google.gson.reflect.TypeToken;
import com.evredor.sdk.DataCenter.ItemWindowInfo;

import java.util.List;

final class ItemWindowListTypeToken extends TypeToken<List<ItemWindowInfo>> {}
