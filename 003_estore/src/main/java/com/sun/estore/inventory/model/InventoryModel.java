package com.sun.estore.inventory.model;

import java.io.Serializable;

public class InventoryModel implements Serializable {
    private final String itemId;
    private final int quantity;

    public InventoryModel(String itemId, int quantity) {
        this.itemId = itemId;
        this.quantity = quantity;
    }

    public String getItemId() { return itemId; }
    public int getQuantity() { return quantity; }
}
