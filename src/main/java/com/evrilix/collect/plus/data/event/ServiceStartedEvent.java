/*
 * Holds only a name, set once by the constructor but left public and mutable.
 */
package com.evrilix.collect.plus.data.event;

public class ServiceStartedEvent {
    public String name;

    public ServiceStartedEvent(String name) {
        this.name = name;
    }
}
