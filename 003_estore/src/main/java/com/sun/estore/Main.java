/*
 * Loads the store's schema and data with one script, deploys each bean home and binds its stub in
 * Services, then acts as a client against those stubs. The client lists the catalogue and searches
 * it, creates and signs in an account through a controller session, and changes the session's
 * cart. It then places an order and shows that a second order is refused. Finally it prints the
 * account's orders and the stock left for the ordered items. start must finish before any
 * Services.home lookup, since the homes are only bound there.
 */
package com.sun.estore;

import com.sun.estore.account.ejb.AccountEJBHomeImpl;
import com.sun.estore.account.ejb.AccountHome;
import com.sun.estore.cart.ejb.ShoppingCart;
import com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl;
import com.sun.estore.cart.model.ShoppingCartModel;
import com.sun.estore.catalog.ejb.Catalog;
import com.sun.estore.catalog.ejb.CatalogEJBHomeImpl;
import com.sun.estore.catalog.ejb.CatalogHome;
import com.sun.estore.catalog.model.Category;
import com.sun.estore.catalog.model.Item;
import com.sun.estore.catalog.model.Product;
import com.sun.estore.control.EStoreEventException;
import com.sun.estore.control.ejb.ShoppingClientController;
import com.sun.estore.control.ejb.ShoppingClientControllerEJBHomeImpl;
import com.sun.estore.control.ejb.ShoppingClientControllerHome;
import com.sun.estore.control.event.OrderEvent;
import com.sun.estore.control.event.SignInEvent;
import com.sun.estore.inventory.ejb.InventoryEJBHomeImpl;
import com.sun.estore.order.ejb.Order;
import com.sun.estore.order.ejb.OrderEJBHomeImpl;
import com.sun.estore.order.model.LineItem;
import com.sun.estore.order.model.OrderModel;
import com.sun.estore.util.Address;
import com.sun.estore.util.ContactInformation;
import com.sun.estore.util.CreditCard;
import com.sun.estore.util.Services;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;

import weblogic.ejb20.internal.BaseEJBHome;

/**
 * Example: loads the store's data, deploys its six beans on the stand-in EJB server, then shops as a
 * client through the home stubs and a controller session.
 */
public class Main {
    /** Loads estore.sql into the database and deploys the beans; their home stubs are bound in Services. */
    public static void start() throws Exception {
        // RUNSCRIPT reads estore.sql from the class path in a single statement; try-with-resources
        // closes the statement and the connection.
        try (Connection c = Services.connection(); Statement s = c.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:/estore.sql'");
        }
        deploy(new CatalogEJBHomeImpl(), Services.CATALOG);
        deploy(new ShoppingCartEJBHomeImpl(), Services.CART);
        deploy(new ShoppingClientControllerEJBHomeImpl(), Services.CONTROLLER);
        deploy(new AccountEJBHomeImpl(), Services.ACCOUNT);
        deploy(new InventoryEJBHomeImpl(), Services.INVENTORY);
        deploy(new OrderEJBHomeImpl(), Services.ORDER);
    }

    /**
     * Deploys the home under the name and binds its stub under the same name, which is what
     * Services.home looks up later.
     */
    private static void deploy(BaseEJBHome home, String name) throws RemoteException {
        home.deploy(name, null);
        Services.bind(name, home.getStub());
    }

    public static void main(String[] args) throws Exception {
        start();
        Catalog catalog = ((CatalogHome) Services.home(Services.CATALOG)).create();
        for (Object o : catalog.getCategories()) {
            Category c = (Category) o;
            System.out.println("Category " + c.getId() + ": " + c.getName() + " (" + c.getDescription() + ")");
        }
        System.out.println("Books, second page of two a page:");
        // Lists the BOOKS products for the page arguments 2, 2, as the line above announces.
        printProducts(catalog.getProducts("BOOKS", 2, 2));
        System.out.println("Search for 'bread', 'tea':");
        printProducts(catalog.searchProducts(Arrays.asList("bread", "tea"), 0, 10));
        Product p = catalog.getProduct("T-01");
        System.out.println("Items of " + p.getName() + ":");
        for (Object o : catalog.getItems(p.getId(), 0, 10)) {
            printItem(catalog, (Item) o);
        }

        // The account must exist before SignInEvent; the same user id and password are used to
        // sign in.
        Address home = new Address("1 Mill Lane", "Springfield", "IL", "62701", "USA");
        ((AccountHome) Services.home(Services.ACCOUNT)).create("ann", "secret",
                new ContactInformation("Ann", "Lee", "555-0100", "ann@example.org", home));
        ShoppingClientController session = ((ShoppingClientControllerHome) Services.home(Services.CONTROLLER)).create();
        // handleEvent returns what changed in the session as a result of the event.
        System.out.println("Signed in, changed: " + session.handleEvent(new SignInEvent("ann", "secret")));
        System.out.println("Account: " + session.getAccount().getDetails().getContactInformation().getEmail());

        // The cart comes from the signed-in session, and OrderEvent later orders what it holds.
        ShoppingCart cart = session.getShoppingCart();
        // Traced: I-301 gets 2 and I-100 gets 1, then I-202 goes from 1 to 3 and I-100 is deleted,
        // so the cart prints I-202 x 3 and I-301 x 2, in item id order.
        cart.addItem("I-301", 2);
        cart.addItem("I-100");
        cart.addItem("I-202");
        cart.updateItemQty("I-202", 3);
        cart.deleteItem("I-100");
        ShoppingCartModel details = cart.getDetails();
        System.out.println("Cart:");
        printLines(details.getLines(), details.getTotal());

        System.out.println("Order placed, changed: "
                + session.handleEvent(new OrderEvent(new CreditCard("4111 1111 1111 1111", "Visa", "12/29"), "Post")));
        // Placing the same order event a second time must be refused with EStoreEventException,
        // which is caught and printed here.
        try {
            session.handleEvent(new OrderEvent(new CreditCard("4111 1111 1111 1111", "Visa", "12/29"), "Post"));
        } catch (EStoreEventException e) {
            System.out.println("Second order refused: " + e.getMessage());
        }
        Collection orders = session.getOrders();
        System.out.println("Orders of ann: " + orders.size());
        for (Object o : orders) {
            OrderModel m = ((Order) o).getDetails();
            System.out.println("Order " + m.getOrderId() + ", status " + m.getStatus() + ", to " + m.getShipToFirstName()
                    + " " + m.getShipToLastName() + ", " + m.getShipTo().getCity() + ", by " + m.getCarrier() + ":");
            printLines(m.getLineItems(), m.getTotalPrice());
        }
        // The inventory quantities, read again, show the stock after the order for the two items
        // that were ordered.
        System.out.println("Stock after the order:");
        printItem(catalog, catalog.getItem("I-301"));
        printItem(catalog, catalog.getItem("I-202"));
    }

    private static void printProducts(Collection products) {
        for (Object o : products) {
            Product p = (Product) o;
            System.out.println("  " + p.getId() + " " + p.getName() + ": " + p.getDescription());
        }
    }

    private static void printItem(Catalog catalog, Item i) throws Exception {
        // Prints item id, product id, attribute, list price to two decimals, and the inventory
        // quantity read through the catalogue.
        System.out.printf("  %s %s %s %.2f, in stock: %d%n", i.getItemId(), i.getProductId(), i.getAttribute(),
                i.getListPrice(), catalog.getInventory(i.getItemId()).getDetails().getQuantity());
    }

    /**
     * Prints each line as id x quantity at unit price, then the total the caller passes in, not
     * one summed here.
     */
    private static void printLines(Collection lines, double total) {
        for (Object o : lines) {
            LineItem l = (LineItem) o;
            System.out.printf("  %s x %d at %.2f%n", l.getItemId(), l.getQuantity(), l.getUnitPrice());
        }
        System.out.printf("  total %.2f%n", total);
    }
}
