/*
 * Holds one user's session state and routes events to the other beans found through Services. The
 * signed-in user id and account are set together, only by a successful sign-in, and the cart is
 * created lazily on first request. handleEvent dispatches on the event's class to sign-in or order
 * placement and reports which model names changed. Order lookups are limited to the signed-in
 * user's own orders. Placing an order needs a prior sign-in and a non-empty cart, and it checks
 * all stock before creating the order, lowering each item's stock and emptying the cart.
 */
package com.sun.estore.control.ejb;

import com.sun.estore.account.ejb.Account;
import com.sun.estore.account.ejb.AccountEJB;
import com.sun.estore.account.ejb.AccountHome;
import com.sun.estore.cart.ejb.ShoppingCart;
import com.sun.estore.cart.ejb.ShoppingCartHome;
import com.sun.estore.cart.model.ShoppingCartModel;
import com.sun.estore.control.EStoreEventException;
import com.sun.estore.control.event.EStoreEvent;
import com.sun.estore.control.event.OrderEvent;
import com.sun.estore.control.event.SignInEvent;
import com.sun.estore.inventory.ejb.Inventory;
import com.sun.estore.inventory.ejb.InventoryHome;
import com.sun.estore.order.ejb.Order;
import com.sun.estore.order.ejb.OrderHome;
import com.sun.estore.order.model.LineItem;
import com.sun.estore.util.ContactInformation;
import com.sun.estore.util.Services;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** Stateful bean: one user's session, with its cart and signed-in account, over the other beans. */
public class ShoppingClientControllerEJB implements SessionBean {
    /**
     * Set only by signIn, together with account; null until a sign-in succeeds.
     */
    private String userId;
    private Account account;
    /**
     * Created on first use by getShoppingCart; placeOrder goes through that method before it uses
     * the field directly.
     */
    private ShoppingCart cart;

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

    public Account getAccount() {
        return account;
    }

    public ShoppingCart getShoppingCart() {
        // The session gets a cart only when one is first asked for and keeps that same cart
        // afterwards.
        if (cart == null) {
            try {
                cart = ((ShoppingCartHome) Services.home(Services.CART)).create();
            } catch (RemoteException | CreateException e) {
                throw new EJBException(e);
            }
        }
        return cart;
    }

    public Order getOrder(int orderId) throws FinderException {
        try {
            // The primary-key lookup throws FinderException for a missing id; the loop then
            // confirms the order belongs to the signed-in user by comparing bean identity with
            // each of that user's orders.
            Order order = orders().findByPrimaryKey(Integer.valueOf(orderId));
            if (userId != null) {
                for (Object o : orders().findUserOrders(userId)) {
                    if (order.isIdentical((Order) o)) {
                        return order;
                    }
                }
            }
            // Reached both when the order belongs to another user and when nobody is signed in, so
            // the caller sees these cases the same as a missing order.
            throw new FinderException("No order " + orderId);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    public Collection getOrders() throws FinderException {
        try {
            return orders().findUserOrders(userId);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    public Collection handleEvent(EStoreEvent event) throws EStoreEventException {
        try {
            if (event instanceof SignInEvent) {
                return signIn((SignInEvent) event);
            }
            if (event instanceof OrderEvent) {
                return placeOrder((OrderEvent) event);
            }
        } catch (RemoteException | CreateException e) {
            throw new EJBException(e);
        }
        // Any other event subclass, or a null event, falls through to this point.
        throw new EStoreEventException("Unknown event " + event);
    }

    private Collection signIn(SignInEvent event) throws RemoteException, EStoreEventException {
        Account a;
        try {
            // The account is looked up first, so an unknown user id is reported before the
            // password is checked.
            a = ((AccountHome) Services.home(Services.ACCOUNT)).findByPrimaryKey(event.getUserId());
        } catch (FinderException e) {
            throw new EStoreEventException("No account " + event.getUserId());
        }
        if (!AccountEJB.passwordMatches(event.getUserId(), event.getPassword())) {
            throw new EStoreEventException("Wrong password for " + event.getUserId());
        }
        // Session state changes only after both checks pass, so a failed sign-in leaves any
        // earlier sign-in in place.
        userId = event.getUserId();
        account = a;
        // Names of the models the caller should refresh after the sign-in.
        return Arrays.asList("account", "orders");
    }

    /** Orders the cart's lines if every item is in stock, lowers the stock and empties the cart. */
    private Collection placeOrder(OrderEvent event) throws RemoteException, CreateException, EStoreEventException {
        if (account == null) {
            throw new EStoreEventException("Sign in to place an order");
        }
        ShoppingCartModel details = getShoppingCart().getDetails();
        if (details.getLines().isEmpty()) {
            throw new EStoreEventException("The cart is empty");
        }
        InventoryHome inventoryHome = (InventoryHome) Services.home(Services.INVENTORY);
        // Copied to a list so that each line's index matches its Inventory in stock across both
        // loops.
        List<?> lines = new ArrayList<>(details.getLines());
        Inventory[] stock = new Inventory[lines.size()];
        // Every line is checked before the order is created, so one missing or short item rejects
        // the whole order with nothing written; for example, 3 wanted against 2 on hand fails.
        for (int i = 0; i < stock.length; i++) {
            LineItem line = (LineItem) lines.get(i);
            try {
                stock[i] = inventoryHome.findByPrimaryKey(line.getItemId());
            } catch (FinderException e) {
                throw new EStoreEventException("Item " + line.getItemId() + " is not stocked");
            }
            if (stock[i].getDetails().getQuantity() < line.getQuantity()) {
                throw new EStoreEventException("Not enough of item " + line.getItemId() + " in stock");
            }
        }
        // The account's contact address serves as both the ship-to and bill-to address, and its
        // names serve as both the ship-to and bill-to names.
        ContactInformation c = account.getDetails().getContactInformation();
        orders().create(lines, c.getAddress(), c.getAddress(), c.getGivenName(), c.getFamilyName(),
                c.getGivenName(), c.getFamilyName(), event.getCreditCard(), event.getCarrier(), userId, details.getTotal());
        // Stock is lowered by each line's quantity through the Inventory found in the check loop:
        // 5 on hand with 3 ordered leaves 2.
        for (int i = 0; i < stock.length; i++) {
            stock[i].updateQuantity(stock[i].getDetails().getQuantity() - ((LineItem) lines.get(i)).getQuantity());
        }
        // cart is non-null here because getShoppingCart ran above.
        cart.empty();
        return Arrays.asList("cart", "inventory", "orders");
    }

    /**
     * Looks up the order home on every call instead of caching it.
     */
    private static OrderHome orders() {
        return (OrderHome) Services.home(Services.ORDER);
    }
}
