package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.util.listener.IListener;

/**
 * An interface with all the basic save operation that needs to be exposed.
 */
public interface IDataOperation<T> {
    /**
     * The stored object comes back through the listener, not as a return value.
     */
    void save(T objectToSave, IListener<T> listener);

}
