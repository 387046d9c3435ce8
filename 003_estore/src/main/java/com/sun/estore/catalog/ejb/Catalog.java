package com.sun.estore.catalog.ejb;

import com.sun.estore.catalog.model.Category;
import com.sun.estore.catalog.model.Item;
import com.sun.estore.catalog.model.Product;
import com.sun.estore.inventory.ejb.Inventory;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;

/** The catalogue: categories, their products, the products' items, search and stock. */
public interface Catalog extends EJBObject {
    /**
     * Returns null when no category matches.
     */
    Category getCategory(String categoryId) throws RemoteException;

    /**
     * Returns null when no item matches.
     */
    Item getItem(String itemId) throws RemoteException;

    Product getProduct(String productId) throws RemoteException;

    /**
     * FinderException when the item has no inventory row.
     */
    Inventory getInventory(String itemId) throws RemoteException, FinderException;

    /**
     * All categories, ordered by id.
     */
    Collection getCategories() throws RemoteException;

    /** One page of a product's items; start is 0-based. */
    Collection getItems(String productId, int start, int count) throws RemoteException;

    /** One page of a category's products; start is 0-based. */
    Collection getProducts(String categoryId, int start, int count) throws RemoteException;

    /** One page of the products whose name or description holds any of the keywords. */
    Collection searchProducts(Collection keywords, int start, int count) throws RemoteException;
}
