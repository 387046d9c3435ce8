package com.sun.estore.control.event;

import com.sun.estore.util.CreditCard;

/** Places an order for the cart's lines, shipped and billed to the signed-in user's contact address. */
public class OrderEvent extends EStoreEvent {
    private final CreditCard creditCard;
    private final String carrier;

    /**
     * Both values are stored exactly as given; neither card nor carrier is checked for null here.
     */
    public OrderEvent(CreditCard creditCard, String carrier) {
        this.creditCard = creditCard;
        this.carrier = carrier;
    }

    public CreditCard getCreditCard() { return creditCard; }
    public String getCarrier() { return carrier; }
}
