/*
 * Holds only a name, set once by the constructor but left public and mutable.
 */
package com.evrilix.collect.plus.data.event;

public class ServiceStoppedEvent {
    public String name;

    public ServiceStoppedEvent(String name) {
        this.name = name;
    }
}
