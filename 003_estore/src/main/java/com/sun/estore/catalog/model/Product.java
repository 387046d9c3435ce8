/*
 * Serializable product whose id, category id, name and description are set once by the
 * constructor; CatalogEJB fills them from the product columns in that order.
 */
package com.sun.estore.catalog.model;

import java.io.Serializable;

public class Product implements Serializable {
    private final String id, categoryId, name, description;

    public Product(String id, String categoryId, String name, String description) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.description = description;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
}
