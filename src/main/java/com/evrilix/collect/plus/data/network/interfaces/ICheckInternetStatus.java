/*
 * Contract for an asynchronous internet reachability check, whose result reaches a listener as a
 * Boolean.
 */
package com.evrilix.collect.plus.data.network.interfaces;

import com.evrilix.collect.plus.util.listener.IListener;

public interface ICheckInternetStatus {
    void checkInternet(IListener<Boolean> listener);

}
