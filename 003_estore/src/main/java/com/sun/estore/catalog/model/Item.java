package com.sun.estore.catalog.model;

import java.io.Serializable;

/** One thing that can be bought: a product in one variant (attribute) at a price. */
public class Item implements Serializable {
    private final String itemId, productId, attribute;
    /**
     * Read from the listprice column; cart totals multiply it by the line quantity.
     */
    private final double listPrice;

    public Item(String itemId, String productId, String attribute, double listPrice) {
        this.itemId = itemId;
        this.productId = productId;
        this.attribute = attribute;
        this.listPrice = listPrice;
    }

    public String getItemId() { return itemId; }
    public String getProductId() { return productId; }
    public String getAttribute() { return attribute; }
    public double getListPrice() { return listPrice; }
}
