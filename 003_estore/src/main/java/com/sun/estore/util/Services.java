package com.sun.estore.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the beans get from their server: the store's database (the JDBC URL in the system property
 * estore.db.url, by default an in-memory H2 database) and the homes of the other beans, by name.
 */
public final class Services {
    public static final String CATALOG = "estore/Catalog", CART = "estore/ShoppingCart",
            CONTROLLER = "estore/ShoppingClientController", ACCOUNT = "estore/Account",
            INVENTORY = "estore/Inventory", ORDER = "estore/Order";

    /**
     * A ConcurrentHashMap, so neither a null name nor a null home is accepted.
     */
    private static final Map<String, Object> homes = new ConcurrentHashMap<>();

    private Services() {
    }

    /**
     * Opens a new connection on every call; the caller closes it. DB_CLOSE_DELAY=-1 keeps the
     * in-memory H2 database alive between connections.
     */
    public static Connection connection() throws SQLException {
        return DriverManager.getConnection(System.getProperty("estore.db.url", "jdbc:h2:mem:estore;DB_CLOSE_DELAY=-1"));
    }

    /** Makes a deployed home's client stub known under its name. */
    public static void bind(String name, Object home) {
        // Binding a name again replaces the earlier home.
        homes.put(name, home);
    }

    /**
     * Returns null for a name that was never bound.
     */
    public static Object home(String name) {
        return homes.get(name);
    }
}
