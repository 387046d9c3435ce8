/*
 * Serializable snapshot pairing a cart's lines with their total; both fields are set once by the
 * constructor and only read afterwards.
 */
package com.sun.estore.cart.model;

import java.io.Serializable;
import java.util.Collection;

/** The cart's lines (LineItems) and their total. */
public class ShoppingCartModel implements Serializable {
    private final Collection lines;
    private final double total;

    public ShoppingCartModel(Collection lines, double total) {
        this.lines = lines;
        this.total = total;
    }

    public Collection getLines() { return lines; }
    public double getTotal() { return total; }
}
