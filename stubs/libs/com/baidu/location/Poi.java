// Stand-in for Baidu location's Poi (com.baidu.location), not served by any registry: a named place.
package com.baidu.location;

public class Poi {
    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
