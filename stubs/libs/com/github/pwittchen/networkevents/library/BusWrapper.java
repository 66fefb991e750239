package com.github.pwittchen.networkevents.library;

/** Stand-in for NetworkEvents' event bus adapter (the library is not served); the app implements it. */
public interface BusWrapper {
  void register(Object object);

  void unregister(Object object);

  void post(Object event);
}
