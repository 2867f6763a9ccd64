/*
 * Captures the generic type List<ShopCarModel> so Gson can rebuild a typed list of cart items in
 * buildCartList.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter;

import com.google.gson.reflect.TypeToken;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarModel;

import java.util.List;

final class CartListTypeToken extends TypeToken<List<ShopCarModel>> {}
