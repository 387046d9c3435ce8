/*
 * Stores an order as one header row in orders plus numbered rows in lineitem, and reloads it into
 * an OrderModel. ejbCreate takes the next key, inserts the header and the lines on one connection
 * and builds the model. ejbLoad rebuilds the model from both tables by primary key, and ejbStore
 * is empty. Finders return integer keys from the orders table, and getAccount finds the account of
 * the order's user through Services. The shared helpers bind positional arguments and map
 * SQLException to EJBException, or to CreateException during creation.
 */
package com.sun.estore.order.ejb;

import com.sun.estore.account.ejb.Account;
import com.sun.estore.account.ejb.AccountHome;
import com.sun.estore.order.model.LineItem;
import com.sun.estore.order.model.OrderModel;
import com.sun.estore.util.Address;
import com.sun.estore.util.CreditCard;
import com.sun.estore.util.Services;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Bean-managed entity: an order, a row of the orders table with its rows in lineitem. Its key comes
 * from the order_seq sequence; an order does not change once placed.
 */
public class OrderEJB implements EntityBean {
    /**
     * Twenty-two columns in a fixed order. The INSERT binds its values in this order and ejbLoad
     * reads them by these 1-based positions, for example the ship address at 4 to 8, the bill
     * address at 9 to 13 and the total at 22.
     */
    private static final String COLUMNS = "orderid, userid, status,"
            + " ship_street, ship_city, ship_state, ship_zip, ship_country,"
            + " bill_street, bill_city, bill_state, bill_zip, bill_country,"
            + " ship_first, ship_last, bill_first, bill_last, card_number, card_type, card_expiry, carrier, total";

    private EntityContext context;
    /**
     * Set by ejbCreate or ejbLoad and returned as is by getDetails.
     */
    private OrderModel order;

    public Integer ejbCreate(Collection lineItems, Address shipTo, Address billTo, String shipToFirstName,
            String shipToLastName, String billToFirstName, String billToLastName, CreditCard card,
            String carrier, String userId, double totalPrice) throws CreateException {
        try (Connection c = Services.connection();
                PreparedStatement seq = c.prepareStatement("VALUES NEXT VALUE FOR order_seq");
                ResultSet r = seq.executeQuery()) {
            // The sequence query returns a single row, so the first next() positions on the new
            // key.
            r.next();
            int orderId = r.getInt(1);
            // One placeholder plus 21 more gives 22, one per column in COLUMNS; every new order
            // starts with status P.
            execute(c, "INSERT INTO orders (" + COLUMNS + ") VALUES (?" + ", ?".repeat(21) + ")", orderId, userId, "P",
                    shipTo.getStreet(), shipTo.getCity(), shipTo.getState(), shipTo.getZipCode(), shipTo.getCountry(),
                    billTo.getStreet(), billTo.getCity(), billTo.getState(), billTo.getZipCode(), billTo.getCountry(),
                    shipToFirstName, shipToLastName, billToFirstName, billToLastName,
                    card.getCardNumber(), card.getCardType(), card.getExpiryDate(), carrier, totalPrice);
            // Line numbers start at 1 and follow the collection's iteration order; ejbLoad sorts
            // by them to restore that order.
            int line = 0;
            for (Object o : lineItems) {
                LineItem item = (LineItem) o;
                execute(c, "INSERT INTO lineitem (orderid, linenum, itemid, qty, unitprice) VALUES (?, ?, ?, ?, ?)",
                        orderId, ++line, item.getItemId(), item.getQuantity(), item.getUnitPrice());
            }
            // The lines are copied into a new ArrayList, so adding to or removing from the
            // caller's collection later does not change the model's lines.
            order = new OrderModel(orderId, userId, "P", new ArrayList(lineItems), shipTo, billTo, shipToFirstName,
                    shipToLastName, billToLastName, card, carrier, totalPrice);
            return orderId;
        } catch (SQLException e) {
            // SQL failures during creation surface as a CreateException carrying the exception's
            // text, not the exception itself.
            throw new CreateException(e.toString());
        }
    }

    public void ejbPostCreate(Collection lineItems, Address shipTo, Address billTo, String shipToFirstName,
            String shipToLastName, String billToFirstName, String billToLastName, CreditCard card,
            String carrier, String userId, double totalPrice) throws CreateException {
    }

    public Integer ejbFindByPrimaryKey(Integer key) throws FinderException {
        // Checks existence only; the row's data is read later by ejbLoad.
        if (keys("SELECT orderid FROM orders WHERE orderid = ?", key).isEmpty()) {
            throw new ObjectNotFoundException("No order " + key);
        }
        return key;
    }

    /**
     * Returns an empty collection, not an exception, when the user has no orders; keys come in
     * ascending id order.
     */
    public Collection ejbFindUserOrders(String userId) throws FinderException {
        return keys("SELECT orderid FROM orders WHERE userid = ? ORDER BY orderid", userId);
    }

    public Collection ejbFindByStatus(String status) throws FinderException {
        return keys("SELECT orderid FROM orders WHERE status = ? ORDER BY orderid", status);
    }

    public void ejbLoad() {
        Integer orderId = (Integer) context.getPrimaryKey();
        try (Connection c = Services.connection();
                PreparedStatement h = c.prepareStatement("SELECT " + COLUMNS + " FROM orders WHERE orderid = ?");
                PreparedStatement l = c.prepareStatement(
                        "SELECT itemid, qty, unitprice FROM lineitem WHERE orderid = ? ORDER BY linenum")) {
            // Lines are read first and then handed to the model built from the header row.
            l.setInt(1, orderId);
            ArrayList<LineItem> lines = new ArrayList<>();
            try (ResultSet r = l.executeQuery()) {
                while (r.next()) {
                    lines.add(new LineItem(r.getString(1), r.getInt(2), r.getDouble(3)));
                }
            }
            h.setInt(1, orderId);
            try (ResultSet r = h.executeQuery()) {
                // A header row that is missing for the loaded key is reported as
                // NoSuchEntityException.
                if (!r.next()) {
                    throw new NoSuchEntityException("No order " + orderId);
                }
                // Header columns are read by their position in COLUMNS: 2 is the user id, 3 the
                // status, 4 and 9 start the two addresses, 18 to 20 are the card, 21 the carrier
                // and 22 the total.
                order = new OrderModel(orderId, r.getString(2), r.getString(3), lines, address(r, 4), address(r, 9),
                        r.getString(14), r.getString(15), r.getString(17),
                        new CreditCard(r.getString(18), r.getString(19), r.getString(20)), r.getString(21), r.getDouble(22));
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void ejbStore() {
    }

    public void ejbRemove() throws RemoveException {
        try (Connection c = Services.connection()) {
            // Both deletes share one connection, and the line rows are removed before the header
            // row.
            execute(c, "DELETE FROM lineitem WHERE orderid = ?", context.getPrimaryKey());
            execute(c, "DELETE FROM orders WHERE orderid = ?", context.getPrimaryKey());
        } catch (SQLException e) {
            throw new EJBException(e);
        }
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

    public OrderModel getDetails() {
        return order;
    }

    /**
     * Looks up the account on each call from the stored user id; a missing account or a remote
     * failure becomes EJBException.
     */
    public Account getAccount() {
        try {
            return ((AccountHome) Services.home(Services.ACCOUNT)).findByPrimaryKey(order.getUserId());
        } catch (FinderException | RemoteException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Reads five consecutive columns starting at first, in COLUMNS order of street, city, state,
     * zip and country; first 4 reads columns 4 to 8.
     */
    private static Address address(ResultSet r, int first) throws SQLException {
        return new Address(r.getString(first), r.getString(first + 1), r.getString(first + 2), r.getString(first + 3),
                r.getString(first + 4));
    }

    /**
     * Runs on the caller's connection without closing it, so several statements can share one
     * connection; only the statement is closed here.
     */
    private static void execute(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                s.setObject(i + 1, args[i]);
            }
            s.executeUpdate();
        }
    }

    /**
     * Binds a single parameter and collects the first column of each row as an integer key; an
     * empty list means no match.
     */
    private static ArrayList<Integer> keys(String sql, Object arg) {
        try (Connection c = Services.connection(); PreparedStatement s = c.prepareStatement(sql)) {
            s.setObject(1, arg);
            ArrayList<Integer> keys = new ArrayList<>();
            try (ResultSet r = s.executeQuery()) {
                while (r.next()) {
                    keys.add(r.getInt(1));
                }
            }
            return keys;
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }
}
