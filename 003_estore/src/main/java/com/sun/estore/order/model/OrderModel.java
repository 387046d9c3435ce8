/*
 * Serializable snapshot of one order, the value that OrderEJBImpl.getDetails returns; the
 * constructor stores each argument in a final field, and the getters hand the fields back. The
 * final fields fix only the references. The lineItems Collection is kept and returned as the same
 * object, so any change made through getLineItems shows up in this model.
 */
package com.sun.estore.order.model;

import com.sun.estore.util.Address;
import com.sun.estore.util.CreditCard;

import java.io.Serializable;
import java.util.Collection;

public class OrderModel implements Serializable {
    private final int orderId;
    private final String userId, status, shipToFirstName, shipToLastName, billToLastName, carrier;
    /**
     * This is a raw Collection, so nothing checks the type of its elements at compile time.
     */
    private final Collection lineItems;
    private final Address shipTo, billTo;
    private final CreditCard creditCard;
    /**
     * The total is stored as given; the constructor does not work it out from the line items.
     */
    private final double totalPrice;

    public OrderModel(int orderId, String userId, String status, Collection lineItems, Address shipTo, Address billTo,
            String shipToFirstName, String shipToLastName, String billToLastName,
            CreditCard creditCard, String carrier, double totalPrice) {
        this.orderId = orderId;
        this.userId = userId;
        this.status = status;
        this.lineItems = lineItems;
        this.shipTo = shipTo;
        this.billTo = billTo;
        this.shipToFirstName = shipToFirstName;
        this.shipToLastName = shipToLastName;
        this.billToLastName = billToLastName;
        this.creditCard = creditCard;
        this.carrier = carrier;
        this.totalPrice = totalPrice;
    }

    public int getOrderId() { return orderId; }
    public String getUserId() { return userId; }
    public String getStatus() { return status; }
    public Collection getLineItems() { return lineItems; }
    public Address getShipTo() { return shipTo; }
    public String getShipToFirstName() { return shipToFirstName; }
    public String getShipToLastName() { return shipToLastName; }
    public CreditCard getCreditCard() { return creditCard; }
    public String getCarrier() { return carrier; }
    public double getTotalPrice() { return totalPrice; }
}
