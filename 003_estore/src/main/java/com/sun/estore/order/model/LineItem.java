package com.sun.estore.order.model;

import java.io.Serializable;

/** A quantity of one item at its unit price: a line of a cart or an order. */
public class LineItem implements Serializable {
    /**
     * Fields are final, so a line never changes once built; nothing here checks quantity or price.
     */
    private final String itemId;
    private final int quantity;
    private final double unitPrice;

    public LineItem(String itemId, int quantity, double unitPrice) {
        this.itemId = itemId;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
    }

    public String getItemId() { return itemId; }
    public int getQuantity() { return quantity; }
    public double getUnitPrice() { return unitPrice; }
}
