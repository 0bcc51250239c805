/*
 * A status code with the list of ShoppingCarts entries it covers.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;
import java.util.List;

public class ShopCart implements Serializable {

    public int status;

    public  List<ShoppingCarts> shoppingCartVos;
}
