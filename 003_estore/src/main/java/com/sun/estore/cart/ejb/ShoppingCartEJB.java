/*
 * Keeps a cart as item id to quantity in a TreeMap, so lines stay sorted by item id. addItem adds
 * to a line's quantity and updateItemQty sets it; a result of 0 or less removes the line, so every
 * stored quantity is positive. getDetails prices the lines only when asked, looking up each item
 * in a catalogue bean it gets through Services, and returns the line items with their total.
 */
package com.sun.estore.cart.ejb;

import com.sun.estore.cart.model.ShoppingCartModel;
import com.sun.estore.catalog.ejb.Catalog;
import com.sun.estore.catalog.ejb.CatalogHome;
import com.sun.estore.catalog.model.Item;
import com.sun.estore.order.model.LineItem;
import com.sun.estore.util.Services;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** Stateful bean holding a cart's lines, item id to quantity; prices come from the catalogue. */
public class ShoppingCartEJB implements SessionBean {
    /**
     * Only ever non-null after one of the ejbCreate methods.
     */
    private TreeMap<String, Integer> lines;

    public void ejbCreate() {
        lines = new TreeMap<>();
    }

    /**
     * Starts from a copy of the given map, re-sorted by item id.
     */
    public void ejbCreate(HashMap starting) {
        lines = new TreeMap<>(starting);
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    public void setSessionContext(SessionContext context) {
    }

    public void addItem(String itemId) {
        addItem(itemId, 1);
    }

    public void addItem(String itemId, int qty) {
        // Adds to the current quantity, or to 0 if there is none, and goes through updateItemQty
        // so removal still applies: a line of 2 plus -3 gives -1 and is removed.
        updateItemQty(itemId, lines.getOrDefault(itemId, 0) + qty);
    }

    public void updateItemQty(String itemId, int qty) {
        if (qty > 0) {
            lines.put(itemId, qty);
        } else {
            lines.remove(itemId);
        }
    }

    public void deleteItem(String itemId) {
        lines.remove(itemId);
    }

    public void empty() {
        lines.clear();
    }

    /**
     * Total is the sum of quantity times list price: 3 at 1.50 plus 2 at 4.00 gives 12.50. A
     * remote or create failure is wrapped in EJBException.
     */
    public ShoppingCartModel getDetails() {
        ArrayList<LineItem> items = new ArrayList<>();
        double total = 0;
        try {
            Catalog catalog = ((CatalogHome) Services.home(Services.CATALOG)).create();
            for (Map.Entry<String, Integer> line : lines.entrySet()) {
                Item item = catalog.getItem(line.getKey());
                // Items the catalogue returns null for are left out of both the lines and the
                // total, but they stay in the cart.
                if (item == null) {
                    continue;
                }
                items.add(new LineItem(line.getKey(), line.getValue(), item.getListPrice()));
                total += line.getValue() * item.getListPrice();
            }
        } catch (RemoteException | CreateException e) {
            throw new EJBException(e);
        }
        return new ShoppingCartModel(items, total);
    }
}
