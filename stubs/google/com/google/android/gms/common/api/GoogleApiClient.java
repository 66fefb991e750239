package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Play services API client (Google's on-device service is not on any machine here;
 * the stand-ins in this folder do its work on this device). It connects at once: connect marks it
 * connected and posts onConnected to the main thread, as Play services does.
 */
public class GoogleApiClient {
  private final Context context;
  private final List<ConnectionCallbacks> connectionCallbacks;
  private volatile boolean connected;

  GoogleApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks) {
    this.context = context;
    this.connectionCallbacks = connectionCallbacks;
  }

  /** The context the client was built with; the location and places stand-ins use it. */
  public Context getContext() {
    return context;
  }

  public void connect() {
    if (connected) {
      return;
    }
    connected = true;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (connected) {
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
          callbacks.onConnected(null);
        }
      }
    });
  }

  /** Obfuscated name of {@link #connect()} used by some callers. */
  public void e() {
    connect();
  }

  public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
    connected = true;
    return new ConnectionResult(ConnectionResult.SUCCESS);
  }

  public void disconnect() {
    connected = false;
  }

  /** Obfuscated name of {@link #disconnect()} used by some callers. */
  public void g() {
    disconnect();
  }

  public boolean isConnected() {
    return connected;
  }

  /** Obfuscated name of {@link #isConnected()} used by some callers. */
  public boolean j() {
    return isConnected();
  }

  public boolean isConnecting() {
    return false;
  }

  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  public static final class Builder {
    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder addApi(Api api) {
      return this;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      connectionCallbacks.add(callbacks);
      return this;
    }

    /** Connections never fail here, so the listener is not kept. */
    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(context, connectionCallbacks);
    }

    /** Obfuscated name of {@link #build()} used by some callers. */
    public GoogleApiClient b() {
      return build();
    }
  }
}
