/*
 * Starts the whole store once with Main.start, then works it only through the remote stubs that
 * Services.home hands out, as a client would. The tests browse the catalogue, fill carts, create
 * and find accounts and orders, and place orders through the shopping controller. All tests share
 * one running store and database, so each uses its own account names and checks stock either
 * against a reading taken first or on an item no other test orders. Refusals by the controller are
 * checked through refused() as EStoreEventException messages.
 */
package com.sun.estore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.estore.account.ejb.Account;
import com.sun.estore.account.ejb.AccountHome;
import com.sun.estore.cart.ejb.ShoppingCart;
import com.sun.estore.cart.ejb.ShoppingCartHome;
import com.sun.estore.cart.model.ShoppingCartModel;
import com.sun.estore.catalog.ejb.Catalog;
import com.sun.estore.catalog.ejb.CatalogHome;
import com.sun.estore.catalog.model.Item;
import com.sun.estore.catalog.model.Product;
import com.sun.estore.control.EStoreEventException;
import com.sun.estore.control.ejb.ShoppingClientController;
import com.sun.estore.control.ejb.ShoppingClientControllerHome;
import com.sun.estore.control.event.EStoreEvent;
import com.sun.estore.control.event.OrderEvent;
import com.sun.estore.control.event.SignInEvent;
import com.sun.estore.order.ejb.Order;
import com.sun.estore.order.ejb.OrderHome;
import com.sun.estore.order.model.LineItem;
import com.sun.estore.order.model.OrderModel;
import com.sun.estore.util.Address;
import com.sun.estore.util.ContactInformation;
import com.sun.estore.util.CreditCard;
import com.sun.estore.util.Services;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

/** The store's jobs as a client runs them, through the home stubs of the beans that Main deploys. */
public class EStoreTest {
    /**
     * The address every newAccount uses, which the order tests also ship to.
     */
    private static final Address HOME = new Address("2 Oak Road", "Dover", "DE", "19901", "USA");
    /**
     * The card used for every order; its expiry 01/30 is read back from a stored order.
     */
    private static final CreditCard CARD = new CreditCard("4111", "Visa", "01/30");

    private static Catalog catalog;

    /**
     * An event type the controller has no handler for, expected to be refused as Unknown.
     */
    private static class UnknownEvent extends EStoreEvent {
    }

    /**
     * Runs once before all tests, and the one catalog stub made here serves every test.
     */
    @BeforeClass
    public static void start() throws Exception {
        Main.start();
        catalog = ((CatalogHome) Services.home(Services.CATALOG)).create();
    }

    private static Account newAccount(String userId) throws Exception {
        return ((AccountHome) Services.home(Services.ACCOUNT)).create(userId, "pw",
                new ContactInformation("Given", userId, "555", userId + "@example.org", HOME));
    }

    /**
     * The catalogue returns raw collections of Product, so each is cast to read its id, keeping
     * the returned order.
     */
    private static List<String> ids(Collection products) {
        List<String> ids = new ArrayList<>();
        for (Object o : products) {
            ids.add(((Product) o).getId());
        }
        return ids;
    }

    /**
     * Returns the current quantity on hand; an unknown item id throws FinderException from
     * getInventory.
     */
    private static int stock(String itemId) throws Exception {
        return catalog.getInventory(itemId).getDetails().getQuantity();
    }

    @Test
    public void catalogueBrowsesSearchesPagesAndShowsStock() throws Exception {
        assertEquals(3, catalog.getCategories().size());
        assertEquals("Tea", catalog.getCategory("TEA").getName());
        // Paging takes a start index and a count: start 0 with count 2 gives B-01 and B-02, and
        // start 2 with count 2 gives only B-03, the last book.
        assertEquals(Arrays.asList("B-01", "B-02"), ids(catalog.getProducts("BOOKS", 0, 2)));
        assertEquals(Arrays.asList("B-03"), ids(catalog.getProducts("BOOKS", 2, 2)));
        // Matches for both keywords come back as one list, and starting at 1 skips the first tea
        // match, T-01.
        assertEquals(Arrays.asList("B-02", "T-01", "T-02"), ids(catalog.searchProducts(Arrays.asList("BREAD", "tea"), 0, 10)));
        assertEquals(Arrays.asList("T-02"), ids(catalog.searchProducts(Arrays.asList("tea"), 1, 10)));
        Collection items = catalog.getItems("B-01", 1, 5);
        assertEquals(1, items.size());
        Item item = (Item) items.iterator().next();
        assertEquals("I-101", item.getItemId());
        assertEquals(24.0, catalog.getItem("I-101").getListPrice(), 0);
        assertEquals(5, stock("I-101"));
        // A missing item is null from getItem but an exception from getInventory.
        assertNull(catalog.getItem("nope"));
        try {
            catalog.getInventory("nope");
            fail();
        } catch (FinderException expected) {
        }
    }

    @Test
    public void cartKeepsLinesAndTotalsThemUntilRemoved() throws Exception {
        ShoppingCartHome home = (ShoppingCartHome) Services.home(Services.CART);
        ShoppingCart cart = home.create();
        // addItem adds to an existing line: one and then two more gives I-300 a quantity of three.
        // updateItemQty sets the quantity instead, so I-302 goes from 4 to 2.
        cart.addItem("I-300");
        cart.addItem("I-300", 2);
        cart.addItem("I-302", 4);
        cart.addItem("I-100");
        cart.updateItemQty("I-302", 2);
        cart.deleteItem("I-100");
        ShoppingCartModel m = cart.getDetails();
        assertEquals(2, m.getLines().size());
        LineItem first = (LineItem) m.getLines().iterator().next();
        assertEquals("I-300", first.getItemId());
        assertEquals(3, first.getQuantity());
        // Lines keep their adding order, and the total is 3 x 6.5 + 2 x 9.75 = 39.0.
        assertEquals(3 * 6.5 + 2 * 9.75, m.getTotal(), 1e-9);
        // A quantity of 0 drops I-300, leaving only I-302 at 2 x 9.75 = 19.5.
        cart.updateItemQty("I-300", 0);
        assertEquals(19.5, cart.getDetails().getTotal(), 1e-9);
        cart.empty();
        assertTrue(cart.getDetails().getLines().isEmpty());

        HashMap<String, Integer> start = new HashMap<>();
        start.put("I-202", 2);
        // A cart can start from a map of item id to quantity; two of I-202 at 15.0 give 30.0.
        ShoppingCart other = home.create(start);
        assertEquals(30.0, other.getDetails().getTotal(), 1e-9);
    }

    @Test
    public void accountsAreCreatedFoundChangedAndUnique() throws Exception {
        AccountHome home = (AccountHome) Services.home(Services.ACCOUNT);
        newAccount("bob");
        Account bob = home.findByPrimaryKey("bob");
        assertEquals("bob@example.org", bob.getDetails().getContactInformation().getEmail());
        // The change is read back through a fresh find, so it has to have reached the table.
        bob.changeContactInformation(new ContactInformation("Bob", "Hart", "556", "bob@example.com",
                new Address("3 Elm St", "Reno", "NV", "89501", "USA")));
        ContactInformation c = home.findByPrimaryKey("bob").getDetails().getContactInformation();
        assertEquals("bob@example.com", c.getEmail());
        assertEquals("Reno", c.getAddress().getCity());
        try {
            // Creating bob again hits the unique user id and comes back as DuplicateKeyException.
            newAccount("bob");
            fail();
        } catch (DuplicateKeyException expected) {
        }
        try {
            home.findByPrimaryKey("nobody");
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void ordersAreCreatedAndFoundByKeyUserAndStatus() throws Exception {
        newAccount("cat");
        OrderHome home = (OrderHome) Services.home(Services.ORDER);
        Address billTo = new Address("4 Bay Rd", "Lewes", "DE", "19958", "USA");
        // Two lines make 21.0 + 2 x 14.0 = 49.0, passed as the total, with ship-to name Cat Ship
        // and bill-to name Cat Bill.
        Order order = home.create(Arrays.asList(new LineItem("I-200", 1, 21.0), new LineItem("I-301", 2, 14.0)),
                HOME, billTo, "Cat", "Ship", "Cat", "Bill", CARD, "Post", "cat", 49.0);
        int id = ((Integer) order.getPrimaryKey()).intValue();
        OrderModel m = home.findByPrimaryKey(id).getDetails();
        assertEquals("cat", m.getUserId());
        // A new order starts with status P.
        assertEquals("P", m.getStatus());
        assertEquals("Ship", m.getShipToLastName());
        assertEquals("01/30", m.getCreditCard().getExpiryDate());
        assertEquals(49.0, m.getTotalPrice(), 0);
        // Line items keep their order, so the second one, I-301, has quantity 2.
        assertEquals(2, ((LineItem) new ArrayList<>(m.getLineItems()).get(1)).getQuantity());
        assertEquals("cat", order.getAccount().getDetails().getUserId());
        Collection mine = home.findUserOrders("cat");
        assertEquals(1, mine.size());
        assertTrue(((Order) mine.iterator().next()).isIdentical(order));
        // Other tests also place orders in the shared store, so only "at least one P order" is
        // certain.
        assertTrue(home.findByStatus("P").size() >= 1);
        assertTrue(home.findByStatus("X").isEmpty());
        try {
            home.findByPrimaryKey(-1);
            fail();
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void controllerSignsInAndPlacesTheCartAsAnOrder() throws Exception {
        newAccount("dan");
        ShoppingClientController session = ((ShoppingClientControllerHome) Services.home(Services.CONTROLLER)).create();
        // There is no account until a SignInEvent with the right password.
        assertNull(session.getAccount());
        session.handleEvent(new SignInEvent("dan", "pw"));
        assertEquals("dan", session.getAccount().getDetails().getUserId());
        int before = stock("I-201");
        ShoppingCart cart = session.getShoppingCart();
        cart.addItem("I-201", 2);
        cart.addItem("I-102");
        // Placing the order reports which models changed: cart, inventory and orders.
        assertEquals(Arrays.asList("cart", "inventory", "orders"), session.handleEvent(new OrderEvent(CARD, "Rail")));
        // Stock of I-201 drops by the two ordered, and the cart is emptied.
        assertEquals(before - 2, stock("I-201"));
        assertTrue(session.getShoppingCart().getDetails().getLines().isEmpty());
        Collection orders = session.getOrders();
        assertEquals(1, orders.size());
        int id = ((Order) orders.iterator().next()).getDetails().getOrderId();
        OrderModel m = session.getOrder(id).getDetails();
        // Prices come from the catalogue: 2 x 27.5 for I-201 plus 18.0 for I-102 makes 73.0. The
        // ship-to last name is the account's family name.
        assertEquals(2 * 27.5 + 18.0, m.getTotalPrice(), 1e-9);
        assertEquals("dan", m.getShipToLastName());
        assertEquals("Rail", m.getCarrier());
    }

    @Test
    public void controllerRefusesWhatItCannotDo() throws Exception {
        newAccount("eve");
        // Reads the stored password column directly, to show it is not the plain pw.
        try (Connection c = Services.connection();
                PreparedStatement s = c.prepareStatement("SELECT passwd FROM account WHERE userid = ?")) {
            s.setString(1, "eve");
            ResultSet r = s.executeQuery();
            assertTrue(r.next());
            assertNotEquals("pw", r.getString(1));
        }
        ShoppingClientController session = ((ShoppingClientControllerHome) Services.home(Services.CONTROLLER)).create();
        session.getShoppingCart().addItem("I-103", 2);
        // Ordering before sign-in is refused, and so are a wrong password and an unknown user.
        refused(session, new OrderEvent(CARD, "Post"), "Sign in");
        refused(session, new SignInEvent("eve", "wrong"), "Wrong password");
        refused(session, new SignInEvent("nobody", "pw"), "No account");
        session.handleEvent(new SignInEvent("eve", "pw"));
        // Two of I-103 against one in stock is refused, the stock stays at 1 and the cart keeps
        // its line.
        refused(session, new OrderEvent(CARD, "Post"), "Not enough");
        assertEquals(1, stock("I-103"));
        // The cart ignores an unknown item id, so it still has one line.
        session.getShoppingCart().addItem("I-999");
        assertEquals(1, session.getShoppingCart().getDetails().getLines().size());
        assertTrue(session.getOrders().isEmpty());
        newAccount("fay");
        // This order belongs to fay, so the controller signed in as eve must not find it.
        Order other = ((OrderHome) Services.home(Services.ORDER)).create(Arrays.asList(new LineItem("I-200", 1, 21.0)),
                HOME, HOME, "Fay", "Fay", "Fay", "Fay", CARD, "Post", "fay", 21.0);
        try {
            session.getOrder(((Integer) other.getPrimaryKey()).intValue());
            fail("another customer's order");
        } catch (FinderException expected) {
        }
        session.getShoppingCart().empty();
        // An emptied cart and an event type with no handler are both refused.
        refused(session, new OrderEvent(CARD, "Post"), "empty");
        refused(session, new UnknownEvent(), "Unknown");
    }

    /**
     * Passes only if handleEvent throws EStoreEventException with a message that contains why.
     * fail() throws AssertionError, which this catch does not take, so an event that is not
     * refused fails the test.
     */
    private static void refused(ShoppingClientController session, EStoreEvent event, String why) throws Exception {
        try {
            session.handleEvent(event);
            fail();
        } catch (EStoreEventException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(why));
        }
    }
}
