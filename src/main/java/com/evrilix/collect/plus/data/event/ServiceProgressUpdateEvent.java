/*
 * Holds a name with progress and total counts; the constructor takes total before progress, the
 * reverse of the field order.
 */
package com.evrilix.collect.plus.data.event;

public class ServiceProgressUpdateEvent {
    public String name;
    public int progressValue;
    public int totalValue;


    public ServiceProgressUpdateEvent(String name, int totalValue, int progressValue) {
        this.name = name;
        this.totalValue = totalValue;
        this.progressValue = progressValue;
    }
}
