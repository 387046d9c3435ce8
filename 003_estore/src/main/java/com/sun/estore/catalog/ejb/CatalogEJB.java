/*
 * Reads categories, products and items from the catalogue tables through one helper, query, which
 * binds positional arguments, runs the SQL and maps each row with a Row callback into an
 * ArrayList. Single lookups take the first row of such a list, or null when none matches. Paged
 * lookups bind count as LIMIT and start as OFFSET, so start 20 with count 10 returns rows 21 to 30
 * in id order. Stock lookups go to the inventory bean's home instead of SQL, and the bean keeps no
 * state between calls.
 */
package com.sun.estore.catalog.ejb;

import com.sun.estore.catalog.model.Category;
import com.sun.estore.catalog.model.Item;
import com.sun.estore.catalog.model.Product;
import com.sun.estore.inventory.ejb.Inventory;
import com.sun.estore.inventory.ejb.InventoryHome;
import com.sun.estore.util.Services;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** Stateless bean that reads the catalogue tables. Pages start at 0. */
public class CatalogEJB implements SessionBean {
    /**
     * Shared SELECT heads that each caller extends with its own WHERE clause, so both end with a
     * space; their column order must match the product and item mappers below.
     */
    private static final String PRODUCT = "SELECT productid, catid, name, descn FROM product ";
    private static final String ITEM = "SELECT itemid, productid, attr, listprice FROM item ";

    /**
     * Maps the current row of a result set to one model object; the static mappers are passed in
     * as method references.
     */
    private interface Row {
        Object read(ResultSet r) throws SQLException;
    }

    public void ejbCreate() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    public void setSessionContext(SessionContext context) {
    }

    public Collection getCategories() {
        return query("SELECT catid, name, descn FROM category ORDER BY catid", CatalogEJB::category);
    }

    public Category getCategory(String categoryId) {
        return (Category) first(query("SELECT catid, name, descn FROM category WHERE catid = ?", CatalogEJB::category, categoryId));
    }

    public Collection getProducts(String categoryId, int start, int count) {
        return query(PRODUCT + "WHERE catid = ? ORDER BY productid LIMIT ? OFFSET ?", CatalogEJB::product, categoryId, count, start);
    }

    public Product getProduct(String productId) {
        return (Product) first(query(PRODUCT + "WHERE productid = ?", CatalogEJB::product, productId));
    }

    public Collection getItems(String productId, int start, int count) {
        return query(ITEM + "WHERE productid = ? ORDER BY itemid LIMIT ? OFFSET ?", CatalogEJB::item, productId, count, start);
    }

    public Item getItem(String itemId) {
        return (Item) first(query(ITEM + "WHERE itemid = ?", CatalogEJB::item, itemId));
    }

    public Collection searchProducts(Collection keywords, int start, int count) {
        // WHERE 1 = 0 matches nothing, so each keyword can simply add its conditions with OR; an
        // empty keyword collection therefore returns no products.
        StringBuilder sql = new StringBuilder(PRODUCT + "WHERE 1 = 0");
        ArrayList<Object> args = new ArrayList<>();
        for (Object keyword : keywords) {
            sql.append(" OR LOWER(name) LIKE ? OR LOWER(descn) LIKE ?");
            // Matching is case-insensitive and by substring: the keyword Fish becomes %fish%,
            // compared against the lowercased name and description, so the pattern is bound twice.
            String pattern = "%" + keyword.toString().toLowerCase() + "%";
            args.add(pattern);
            args.add(pattern);
        }
        // The LIMIT and OFFSET placeholders come after all keyword placeholders, so count and
        // start must be added last, in that order.
        args.add(count);
        args.add(start);
        return query(sql + " ORDER BY productid LIMIT ? OFFSET ?", CatalogEJB::product, args.toArray());
    }

    public Inventory getInventory(String itemId) throws FinderException {
        try {
            // Remote failures become EJBException, while a FinderException for an unstocked item
            // passes to the caller.
            return ((InventoryHome) Services.home(Services.INVENTORY)).findByPrimaryKey(itemId);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    private static Category category(ResultSet r) throws SQLException {
        return new Category(r.getString(1), r.getString(2), r.getString(3));
    }

    private static Product product(ResultSet r) throws SQLException {
        return new Product(r.getString(1), r.getString(2), r.getString(3), r.getString(4));
    }

    private static Item item(ResultSet r) throws SQLException {
        // Column order follows ITEM; the list price in the fourth column is read as a double.
        return new Item(r.getString(1), r.getString(2), r.getString(3), r.getDouble(4));
    }

    /**
     * Returns null rather than throwing when the lookup matched no row.
     */
    private static Object first(ArrayList<Object> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static ArrayList<Object> query(String sql, Row row, Object... args) {
        try (Connection c = Services.connection(); PreparedStatement s = c.prepareStatement(sql)) {
            // JDBC parameters are 1-based, so args[0] fills the first placeholder.
            for (int i = 0; i < args.length; i++) {
                s.setObject(i + 1, args[i]);
            }
            ArrayList<Object> rows = new ArrayList<>();
            try (ResultSet r = s.executeQuery()) {
                while (r.next()) {
                    rows.add(row.read(r));
                }
            }
            return rows;
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }
}
