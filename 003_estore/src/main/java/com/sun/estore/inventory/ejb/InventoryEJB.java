/*
 * Keeps one item's stock quantity in memory between container calls. ejbLoad reads the qty column
 * for the primary key, the business methods read or overwrite the field, and ejbStore writes it
 * back with an UPDATE. The finder only checks that a row exists and returns the key unchanged.
 * Each database access opens its own connection through Services and turns SQLException into
 * EJBException.
 */
package com.sun.estore.inventory.ejb;

import com.sun.estore.inventory.model.InventoryModel;
import com.sun.estore.util.Services;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/** Bean-managed entity: the stock of one item, a row of the inventory table. Rows come with the data. */
public class InventoryEJB implements EntityBean {
    private EntityContext context;
    private String itemId;
    private int quantity;

    public String ejbFindByPrimaryKey(String key) throws FinderException {
        // A missing row means there is no entity, so ObjectNotFoundException is the finder's
        // not-found signal.
        if (readQuantity(key) == null) {
            throw new ObjectNotFoundException("No inventory for item " + key);
        }
        return key;
    }

    public void ejbLoad() {
        // The key comes from the context stored by setEntityContext, so that call must come before
        // loading.
        itemId = (String) context.getPrimaryKey();
        Integer q = readQuantity(itemId);
        if (q == null) {
            throw new NoSuchEntityException("No inventory for item " + itemId);
        }
        quantity = q;
    }

    public void ejbStore() {
        update("UPDATE inventory SET qty = ? WHERE itemid = ?", quantity, itemId);
    }

    public void ejbRemove() throws RemoveException {
        update("DELETE FROM inventory WHERE itemid = ?", context.getPrimaryKey());
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void setEntityContext(EntityContext context) {
        this.context = context;
    }

    public void unsetEntityContext() {
        context = null;
    }

    public InventoryModel getDetails() {
        return new InventoryModel(quantity);
    }

    /**
     * Replaces the quantity instead of adjusting it; the new value reaches the table only when
     * ejbStore runs.
     */
    public void updateQuantity(int quantity) {
        this.quantity = quantity;
    }

    private static Integer readQuantity(String itemId) {
        try (Connection c = Services.connection();
                PreparedStatement s = c.prepareStatement("SELECT qty FROM inventory WHERE itemid = ?")) {
            s.setString(1, itemId);
            try (ResultSet r = s.executeQuery()) {
                // Null marks a missing row, while a quantity of 0 is still a present row.
                return r.next() ? r.getInt(1) : null;
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    private static void update(String sql, Object... args) {
        try (Connection c = Services.connection(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                s.setObject(i + 1, args[i]);
            }
            s.executeUpdate();
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }
}
