/*
 * Serializable catalogue category whose id, name and description are fixed at construction;
 * CatalogEJB builds these from category rows.
 */
package com.sun.estore.catalog.model;

import java.io.Serializable;

public class Category implements Serializable {
    private final String id, name, description;

    public Category(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
}
