/*
 * Serializable, unchanging snapshot of an item's quantity on hand.
 */
package com.sun.estore.inventory.model;

import java.io.Serializable;

public class InventoryModel implements Serializable {
    private final int quantity;

    public InventoryModel(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() { return quantity; }
}
