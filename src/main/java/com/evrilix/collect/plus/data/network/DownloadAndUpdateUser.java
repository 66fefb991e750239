/*
 * Wraps the app's user, OTP, password, team, device and config REST calls behind
 * IDownloadAndUpdateUser, each method building a Gson request body, getting a service from a fresh
 * RestClient and turning the reply into what its caller expects. Methods that return a Single run
 * the call blocking with execute() inside Single.create, so nothing is sent until subscription and
 * the work runs on whatever scheduler the subscriber picks; the void methods use enqueue and
 * report through an IListener. Most non-success replies are reduced to the "error" field of the
 * error body, delivered as a RestException, a Throwable or a plain failure string. Several flows
 * chain two calls: sign-up or a field update followed by a fetch of the full user with the
 * returned session token, and a password change that first logs in with the old password. The
 * class keeps no state besides its log tag.
 */
package com.evrilix.collect.plus.data.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserDevice;
import com.evrilix.collect.plus.data.model.UserResult;
import com.evrilix.collect.plus.data.model.UserTeam;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.data.restService.RestClient;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.MD5Utils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.ParseUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Class is used to Fetch/Update the User and Queries Related to the user from server.
 */
public class DownloadAndUpdateUser implements IDownloadAndUpdateUser {

  /**
   * Log tag used by every LogUtils call in this class.
   */
  static final String TAG = "DownloadAndUpdateUser";

  /**
   * Updates the User Object in Server
   *
   * @param jsonObject User to be updated in json format
   */
  @Override
  public Single<JsonObject> updateUser(final JsonObject jsonObject) {
    // The current user id is read from the application context inside the lambda, so it is taken
    // at subscription time, not when updateUser is called; an IOException thrown by execute()
    // escapes the lambda and Single.create delivers it as onError.
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      final Response<JsonObject> response =
        new RestClient("update_user").get()
          .updateUser(AppUtils.getCurrentUserId(BootstrapApplication.getContext()), jsonObject).execute();
      // isSuccessful() accepts any 2xx code, so a 201 counts as success here, and the body is
      // handed on without checking it for null.
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        try {
          // The error body is read once as text and parsed as a JSON object; if it is not JSON or
          // has no "error" key, the JSONException itself is emitted instead of a RestException, so
          // callers can see either type.
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException exception) {
          emitter.onError(exception);
        }
      }
    });
  }

  /**
   * Downloads the User Object from Server
   *
   * @param sessionToken User Session Token in String format
   */
  @Override
  public Single<User> getUser(final String sessionToken) {
    return Single.create((SingleOnSubscribe<User>) emitter -> {
      // The session token is passed in by the caller rather than read from storage, so the same
      // method serves right after login or sign-up, before any token is saved.
      Response<User> response = new RestClient("get_user").get().getUser(sessionToken).execute();
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Sets one field on the current user and then downloads the whole User, so the caller gets the
   * server's view after the change; for key "fullName" and value "Ann" the update body is
   * {"fullName":"Ann"}.
   */
  @Override
  public Single<User> updateAndGetUser(final String key, final String value) {
    return Single.create((SingleOnSubscribe<User>) emitter -> {
      JsonObject obj = new JsonObject();
      obj.addProperty(key, value);
      Response<JsonObject> response =
        new RestClient("update_user").get()
          .updateUser(AppUtils.getCurrentUserId(BootstrapApplication.getContext()), obj).execute();
      if (response.isSuccessful()) {
        String authToken;
        // Gson's get returns null for an absent key, so a reply carrying a "sessionToken" supplies
        // the token for the follow-up fetch and a reply without one falls back to the token stored
        // in the app.
        if (response.body().get("sessionToken") != null) {
          authToken = response.body().get("sessionToken").getAsString();
        } else {
          authToken = AppUtils.getUserAuthToken(BootstrapApplication.getContext());
        }
        // The fetch runs only after the update succeeded; a failure in either step ends the Single
        // with that step's error, and the second step's failure leaves the update already applied
        // on the server.
        Response<User> userResponse = new RestClient("get_user").get().getUser(authToken).execute();
        if (userResponse.isSuccessful()) {
          emitter.onSuccess(userResponse.body());
        } else {
          try {
            final JSONObject jsonError = new JSONObject(userResponse.errorBody().string());
            emitter.onError(new RestException(jsonError.getString("error")));
          } catch (JSONException | IOException e) {
            emitter.onError(e);
          }
        }
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Checks the old password by sending it through the login service with the same body shape
   * login() uses, and only on a session token goes on to write the new password through
   * onUserResetCallback.
   */
  @Override
  public void resetPassword(final String phoneNumber, String previousPassword, final String newPassword,
                            final IListener<JsonObject> callbackAfterPasswordReset) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("username", phoneNumber);
    jsonObject.addProperty("password", previousPassword);
    jsonObject.addProperty("_method", "get");
    new RestClient("reset_password")
      .get()
      .login(jsonObject)
      .enqueue(new Callback<User>() {
        @Override
        public void onResponse(Call<User> call, Response<User> response) {

          // Only exactly 200 is treated as success here, so any other code, 201 included, is read
          // as an error body.
          if (response.code() == 200) {
            // Both a missing body and a body without a session token are reported with the
            // R.string.user_unavailable resource id rather than a text message, so the listener
            // has to handle both onFailure forms.
            if (response.body() == null) {
              callbackAfterPasswordReset.onFailure(R.string.user_unavailable);
            } else if (response.body().getSessionToken() == null) {
              callbackAfterPasswordReset.onFailure(R.string.user_unavailable);
            } else {
              // The new password is sent only once the old credentials have produced a session
              // token, so a wrong old password stops the flow before any write.
              onUserResetCallback(newPassword, response.body(), callbackAfterPasswordReset);
            }
          } else {
            try {
              // The catch takes any Exception, so a null error body, a read failure or malformed
              // JSON all end up as that exception's toString() text.
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              callbackAfterPasswordReset.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              callbackAfterPasswordReset.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<User> call, Throwable t) {
          // Transport failures such as no connection arrive here instead of in onResponse and are
          // passed on as text.
          callbackAfterPasswordReset.onFailure(t.toString());
        }
      });
  }

  /**
   * Second half of resetPassword: writes the new password to the logged-in user's objectId and
   * reports the server reply.
   */
  private void onUserResetCallback(String newPassword, final User user,
                                   final IListener<JsonObject> userIListener) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("password", newPassword);
    new RestClient("update_object")
      .get()
      .updateUser(user.getObjectId(), jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          // Both a 200 code and a non-null body are required, so an empty 200 reply falls into the
          // error branch and is reported from its (likely absent) error body.
          if (response.code() == 200 && response.body() != null) {
            LogUtils.d(TAG, "*** FunctionName:  onUserResetCallback: user return " + response.body());

            // The objectId is added into the reply before it is handed on, so the listener learns
            // which user was changed even if the server reply does not name it.
            response.body().addProperty("objectId", user.getObjectId());
            userIListener.onSuccess(response.body());
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              userIListener.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              userIListener.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          userIListener.onFailure(t.toString());
        }
      });
  }

  @Override
  @Deprecated
  public void resendOTP(final String phone, final IListener<JsonObject> callbackAfterResendOTP) {
    // The body carries only this device's IP address from NetworkUtils.getIPAddress(true).
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
    new RestClient("resend_otp")
      .get()
      .resendOTP(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          // A 200 reply is passed to the listener as is, even when its body is null.
          if (response.code() == 200) {
            LogUtils.d(TAG, "*** FunctionName: resend otp: " + response.body());

            callbackAfterResendOTP.onSuccess(response.body());
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              callbackAfterResendOTP.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              // The exception is logged and its stack printed before the listener gets its text.
              LogUtils.e(TAG, "*** FunctionName: resend otp: " + error.toString());
              error.printStackTrace();

              callbackAfterResendOTP.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          LogUtils.e(TAG, "*** FunctionName: resend otp: " + t.toString());

          callbackAfterResendOTP.onFailure(t.toString());
        }
      });
  }

  @Override
  public Single<JsonObject> resendOTPObservable(final String phone, String channel) {
    // The body, including the IP lookup, is built when this method is called, not at subscription,
    // so a Single that is subscribed later still sends the address read here.
    final JsonObject jsonObject = new JsonObject();
    // The channel key is left out entirely when null, rather than sent as a JSON null.
    if (channel != null) {
      jsonObject.addProperty("channel", channel);
    }
    // Only "+" signs are removed: "+15550100" becomes "15550100", while spaces or dashes stay in.
    jsonObject.addProperty("phone", phone.replace("+", ""));
    jsonObject.addProperty("client", "android");
    jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      Response<JsonObject> response = new RestClient("resend_otp").get().resendOTP(jsonObject).execute();
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public void checkIfSessionTokenIsValid(final IListener<User> listener) {
    // Sends no body of its own; a 200 reply means the session is accepted and yields the User,
    // anything else is reported through the error body.
    new RestClient("validate_session_token")
      .get()
      .checkSessionToken()
      .enqueue(new Callback<User>() {
        @Override
        public void onResponse(Call<User> call, Response<User> response) {
          if (response.code() == 200) {
            listener.onSuccess(response.body());
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              listener.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              // The stack trace is printed before the listener receives the exception text.
              error.printStackTrace();
              listener.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<User> call, Throwable t) {
          listener.onFailure(t.toString());
        }
      });
  }

  @Override
  public Single<JsonObject> updateUser() {
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      // The error branch has no try block, so a JSONException or IOException thrown while reading
      // the error body leaves the lambda and Single.create emits it as the error.
      Response<JsonObject> response = new RestClient("validate_session_token").get().updateUserObject().execute();
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        JSONObject jsonObject = new JSONObject(response.errorBody().string());
        emitter.onError(new RestException(jsonObject.getString("error")));
      }
    });
  }

  @Override
  public void forgotPassword(String phone, final IListener<String> listener) {
    final JsonObject jsonObject = new JsonObject();
    // Only "+" signs are removed from the phone before it is sent with this device's IP address.
    jsonObject.addProperty("phone", phone.replace("+", ""));
    jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
    new RestClient("forgot_password")
      .get()
      .forgotPassword(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (response.code() == 200) {
            // The "result" value, when present, is read as a string and handed on; a 200 reply
            // without "result" gives the listener an empty string.
            final String objectId = response.body().get("result") != null
              ? response.body().get("result").getAsString() : "";
            listener.onSuccess(objectId);
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              listener.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              listener.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          listener.onFailure(t.toString());
        }
      });
  }

  @Override
  public Single<JsonObject> forgotPasswordObservable(String phone, String channel) {
    final JsonObject jsonObject = new JsonObject();
    // The parameter is overwritten with the "+"-free form before the body is built, so "+15550100"
    // is sent as "15550100".
    phone = phone.replace("+", "");
    if (channel != null) {
      jsonObject.addProperty("channel", channel);
    }
    jsonObject.addProperty("phone", phone);
    jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      // The forgotPassword service is called here under the "resend_otp" client name, and the
      // whole reply body is emitted on success.
      Response<JsonObject> response = new RestClient("resend_otp").get().forgotPassword(jsonObject).execute();
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public Single<User> login(String email, final String password) {
    // "+" signs are stripped so a phone typed as "+15550100" logs in as username "15550100",
    // matching the username form sign-up stores.
    email = email.replace("+", "");
    // The lambda needs an effectively final variable, and email itself was reassigned just above.
    final String finalEmail = email;
    return Single.create((SingleOnSubscribe<User>) emitter -> {
      final JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("username", finalEmail);
      jsonObject.addProperty("password", password);
      // The "_method" field with value "get" is part of every login body in this class, here as in
      // resetPassword.
      jsonObject.addProperty("_method", "get");
      Response<User> response = new RestClient("login").get().login(jsonObject).execute();
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          // Unlike the other Single methods, a server error is emitted as a plain Throwable, so
          // callers testing for RestException will not match login failures.
          emitter.onError(new Throwable(jsonError.getString("error")));
        } catch (Exception e) {
          e.printStackTrace();
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  @Deprecated
  public void login(String email, String password, final IListener<User> userIListener) {
    // The same "+" stripping as the Single version of login, so both forms send the same username.
    email = email.replace("+", "");
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("username", email);
    jsonObject.addProperty("password", password);
    jsonObject.addProperty("_method", "get");
    new RestClient("login")
      .get()
      .login(jsonObject)
      .enqueue(new Callback<User>() {
        @Override
        public void onResponse(Call<User> call, Response<User> response) {
          // Both 200 and 201 count as success, and the body is passed on as is.
          if (response.code() == 201 || response.code() == 200) {
            userIListener.onSuccess(response.body());
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              userIListener.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              userIListener.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<User> call, Throwable t) {
          userIListener.onFailure(t.toString());
        }
      });
  }

  @Override
  public Single<UserResult> verifyOTPObservable(final String phone, final String otp) {
    return Single.create((SingleOnSubscribe<UserResult>) emitter -> {
      // The body is built inside the lambda, so the IP address is read at subscription time,
      // unlike verifyOTPForgotPasswordObservable, which builds its body at call time.
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("otp", otp);
      jsonObject.addProperty("phone", phone.replace("+", ""));
      jsonObject.addProperty("client", "android");
      jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
      Response<UserResult> response = new RestClient("verify_otp").get().verifyOTP(jsonObject).execute();
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public Single<String> verifyOTPForgotPasswordObservable(String phone, String otp) {
    // Built when the method is called, so the OTP, the "+"-free phone and the IP are fixed before
    // subscription.
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("otp", otp);
    jsonObject.addProperty("phone", phone.replace("+", ""));
    jsonObject.addProperty("client", "android");
    jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
    return Single.create((SingleOnSubscribe<String>) emitter -> {
      Response<JsonObject> response =
        new RestClient("verify_otp").get().verifyOTPInForgotPassword(jsonObject).execute();
      if (response.isSuccessful()) {
        // Only the "result" value, read as a string, becomes the Single's value; the rest of the
        // reply is dropped.
        emitter.onSuccess(response.body().get("result").getAsString());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public void resetForgotPassword(String email, String password, String id,
                                  final IListener<String> stringIListener) {
    final JsonObject jsonObject = new JsonObject();
    // Unlike login, the username is sent exactly as given, with no "+" stripping.
    jsonObject.addProperty("username", email);
    jsonObject.addProperty("password", password);
    jsonObject.addProperty("id", id);
    jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
    jsonObject.addProperty("client", "android");
    new RestClient("reset_password")
      .get()
      .resetPasswordDevice(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (response.code() == 201 || response.code() == 200) {
            // Success is reported with an empty string; the reply body is not read.
            stringIListener.onSuccess("");
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              stringIListener.onFailure(jsonObject.getString("error"));
            } catch (Exception e) {
              e.printStackTrace();
              stringIListener.onFailure(e.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          stringIListener.onFailure(t.toString());
        }
      });
  }

  @Override
  public Single<User> rxSignUp(String fullName, final String email,
                          final String password, String information) {
    final JsonObject jsonObject = new JsonObject();
    // The same input fills both fields: "+15550100" is sent as username "15550100" and as phone
    // "+15550100".
    jsonObject.addProperty("username", email.replace("+", ""));
    jsonObject.addProperty("phone", email);
    jsonObject.addProperty("password", password);
    jsonObject.addProperty("fullName", fullName);
    // The device description comes from AppUtils.getDeviceType(information) and is added as a
    // nested JSON element.
    jsonObject.add("device", AppUtils.getDeviceType(information));
    jsonObject.addProperty("clientType", "android");

    return Single.create((SingleOnSubscribe<User>) emitter -> {
      // This outer try catches an IOException from either blocking call, sign-up or the follow-up
      // user fetch.
      try {
        Response<User> response = new RestClient("sign_up").get().signUp(jsonObject).execute();
        // Both 200 and 201 count as a completed sign-up.
        if (response.code() == 201 || response.code() == 200) {
          // The session token from the sign-up reply is used straight away to download the full
          // User, so the Single emits that fetched user rather than the sign-up reply.
          String sessionToken = response.body().getSessionToken();
          Response<User> userResponse = new RestClient("get_user").get().getUser(sessionToken).execute();
          if (userResponse.isSuccessful()) {
            emitter.onSuccess(userResponse.body());
          } else {
            try {
              final JSONObject jsonError = new JSONObject(userResponse.errorBody().string());
              emitter.onError(new RestException(jsonError.getString("error")));
            } catch (JSONException | IOException e) {
              emitter.onError(e);
            }
          }
        } else {
          try {
            // Sign-up errors are read from the error body; the broad catch also covers a null
            // error body.
            final JSONObject jsonError = new JSONObject(response.errorBody().string());
            emitter.onError(new RestException(jsonError.getString("error")));
          } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
          }
        }
      } catch (IOException e) {
        emitter.onError(e);
        // The error has already been emitted, so printing the stack trace afterwards only logs it.
        e.printStackTrace();
      }
    });
  }

  @Override
  public void signUp(String fullName, final String email, final String password, String information,
                     final IListener<User> userIListener) {
    final JsonObject jsonObject = new JsonObject();
    // Same body as rxSignUp: a "+"-free username, the raw phone, password, full name, device
    // element and client type.
    jsonObject.addProperty("username", email.replace("+", ""));
    jsonObject.addProperty("phone", email);
    jsonObject.addProperty("password", password);
    jsonObject.addProperty("fullName", fullName);
    jsonObject.add("device", AppUtils.getDeviceType(information));
    jsonObject.addProperty("clientType", "android");
    new RestClient("sign_up")
      .get()
      .signUp(jsonObject)
      .enqueue(new Callback<User>() {
        @Override
        public void onResponse(Call<User> call, Response<User> response) {
          if (response.code() == 201 || response.code() == 200) {
            // The nested fetch reuses the session token from the sign-up reply; its callback's
            // response parameter shadows the outer one, so the code below reads the user fetch,
            // not the sign-up.
            new RestClient("get_user").get().getUser(response.body().getSessionToken()).enqueue(new Callback<User>() {
              @Override
              public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                  userIListener.onSuccess(response.body());
                } else {
                  try {
                    final JSONObject jsonError = new JSONObject(response.errorBody().string());
                    userIListener.onFailure(jsonError.getString("error"));
                  } catch (Exception e) {
                    e.printStackTrace();
                    userIListener.onFailure(e.toString());
                  }
                }
              }

              @Override
              public void onFailure(Call<User> call, Throwable t) {
                userIListener.onFailure(t.toString());
              }
            });
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              userIListener.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              userIListener.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<User> call, Throwable t) {
          // A transport failure of the sign-up call itself; failures of the nested fetch are
          // reported from its own callback.
          userIListener.onFailure(t.toString());
        }
      });
  }


  /**
   * This method is used to add Device to a team
   *
   * @param phoneNumber  User's phone number which is to be added in a team
   * @param teamId       team ID to which person is added
   * @param orgId        Organization ID for the user's Organization
   * @param isManager    Whether the user will be maanger or not
   * @param callBackfunc is the callback function used
   */
  @Override
  public void addDevicesToTeams(String phoneNumber, String teamId, String orgId,
                                boolean isManager, final IListener<JsonObject> callBackfunc) {
    final JsonObject jsonObject = new JsonObject();

    // The phone list always holds exactly one entry of the form {"number":...,
    // "country":{"iso2":...}}.
    JsonArray phoneNumbers = new JsonArray();
    JsonObject phoneNumber1 = new JsonObject();
    phoneNumber1.addProperty("number", phoneNumber);

    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

    Phonenumber.PhoneNumber swissNumberProto;
    try {
      // With an empty default region, libphonenumber accepts only numbers in international form
      // with a leading "+"; anything else throws, the listener gets R.string.invalid_phone_number
      // and no request is sent.
      swissNumberProto = phoneNumberUtil.parse(phoneNumber, "");
    } catch (NumberParseException e) {
      LogUtils.e(TAG, "*** FunctionName: addDevicesToTeams: error message: " + e.toString());
      callBackfunc.onFailure(R.string.invalid_phone_number);
      return;
    }
    LogUtils.d(TAG, "Number is of region - " + phoneNumberUtil.getRegionCodeForNumber(swissNumberProto));
    JsonObject countryObject = new JsonObject();
    // The ISO region code is derived from the parsed number, so "+41446681800" yields "CH" and the
    // caller does not pass a country.
    countryObject.addProperty("iso2", phoneNumberUtil.getRegionCodeForNumber(swissNumberProto));
    phoneNumber1.add("country", countryObject);

    phoneNumbers.add(phoneNumber1);
    jsonObject.add("phoneNumbers", phoneNumbers);
    jsonObject.addProperty("teamId", teamId);
    jsonObject.addProperty("orgId", orgId);
    jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));

    // The isManager flag maps to the "type" value "manager" or "member".
    if (isManager) {
      jsonObject.addProperty("type", "manager");
    } else {
      jsonObject.addProperty("type", "member");
    }
    new RestClient("addDevicesToTeams")
      .get()
      .addDevicesToTeams(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (response.code() == 201 || response.code() == 200) {
            // On 200 or 201 the listener receives the request body that was sent, not the server's
            // reply.
            callBackfunc.onSuccess(jsonObject);
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              callBackfunc.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              callBackfunc.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          callBackfunc.onFailure(t.toString());
        }
      });
  }


  /**
   * This method is used to fetch the team list for device and return the response to listener
   *
   * @param teamIDArray  is the Team Array ID
   * @param teamFetchCallBack is the callback function used
   */
  @Override
  public void getTeamsForDevice(JsonArray teamIDArray, final IListener<JSONArray> teamFetchCallBack) {
    final JsonObject jsonObject = new JsonObject();
    // The caller's array is placed under "teamIDArray" in the request as given.
    jsonObject.add("teamIDArray", teamIDArray);
    LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : JSON request : " + jsonObject);

    new RestClient("getTeams")
      .get()
      .getTeamListForDevice(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : Response code : " + response.code());
          if (response.code() == 200) {
            LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : Response body : " + response.body());

            try {
              // The Gson array under "result" is turned into an org.json JSONArray by writing it
              // to text and parsing that text again; if that parse throws, only the stack trace is
              // printed and neither listener method is called.
              teamFetchCallBack.onSuccess(new JSONArray(response.body().getAsJsonArray("result").toString()));
            } catch (JSONException e) {
              e.printStackTrace();
            }
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              teamFetchCallBack.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              teamFetchCallBack.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          teamFetchCallBack.onFailure(t.toString());
        }
      });
  }

  /**
   * This method is used to fetch the members of a team and return the response to listener
   *
   * @param teamID                is the Team ID
   * @param teamDataFetchCallBack is the callback function used
   */
  @Override
  public void getIndividualTeamData(String teamID, final IListener<JSONArray> teamDataFetchCallBack) {
    final JsonObject jsonObject = new JsonObject();
    // The request carries only the team id under "teamId".
    jsonObject.addProperty("teamId", teamID);
    LogUtils.d(TAG, "*** FunctionName: getMembersForTeam() : JSON request : " + jsonObject);

    new RestClient("getMembersForTeam")
      .get()
      .getMembersForTeam(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : Response code : " + response.code());
          if (response.code() == 200) {
            LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : Response body : " + response.body());

            try {
              // Same string round-trip as getTeamsForDevice, turning the Gson "result" array into
              // an org.json JSONArray for the listener.
              teamDataFetchCallBack.onSuccess(new JSONArray(response.body().getAsJsonArray("result").toString()));
            } catch (JSONException e) {
              e.printStackTrace();
            }
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              teamDataFetchCallBack.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              teamDataFetchCallBack.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          teamDataFetchCallBack.onFailure(t.toString());
        }
      });

  }

  @Override
  public Single<UserDevice> getDeviceInfoReactive(final String objectId) {
    return Single.create((SingleOnSubscribe<UserDevice>) emitter -> {
      final JsonObject jsonObject = new JsonObject();
      // The object id passed in is sent under the key "userId".
      jsonObject.addProperty("userId", objectId);
      retrofit2.Response<JsonObject> response = new RestClient("deviceInfo")
        .get()
        .getDeviceInfo(jsonObject).execute();
      if (response.isSuccessful()) {
        // ParseUtils.gsonRealm() maps the "result" element onto UserDevice; Gson returns null for
        // a missing element, which leads to the "Null response received" error.
        final UserDevice userDevice = ParseUtils
          .gsonRealm()
          .fromJson(response.body().get("result"), UserDevice.class);
        // Nothing is emitted if the subscriber has already disposed.
        if (!emitter.isDisposed()) {
          if (userDevice != null) {
            emitter.onSuccess(userDevice);
          } else {
            emitter.onError(new RestException("Null response received"));
          }
        }
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public Single<UserTeam> getUserTeamResponseCountReactive(final String userId, final String teamId,
                                                      final List<String> forms) {
    return Single.create((SingleOnSubscribe<UserTeam>) emitter -> {
      final JsonObject jsonObject = new JsonObject();
      // The single user id is wrapped in a one-element array, and the forms list is serialised
      // with the same Gson instance used for parsing.
      JsonArray userIds = new JsonArray();
      userIds.add(userId);
      jsonObject.add("userIds", userIds);
      jsonObject.add("formIds", ParseUtils.gsonRealm().toJsonTree(forms));
      jsonObject.addProperty("teamId", teamId);
      retrofit2.Response<JsonObject> response = new RestClient("deviceInfo")
        .get()
        .getResponseCountSegregatedByUser(jsonObject).execute();
      if (response.isSuccessful()) {
        // Only the first entry of result.countArray is mapped onto UserTeam; for a result of
        // {"countArray":[{...},{...}]} the second entry is ignored.
        final UserTeam userTeam = ParseUtils
          .gsonRealm()
          .fromJson(response.body().get("result").getAsJsonObject().get("countArray").getAsJsonArray().get(0),
            UserTeam.class);
        // As in getDeviceInfoReactive, nothing is emitted once the subscriber has disposed.
        if (!emitter.isDisposed()) {
          if (userTeam != null) {
            emitter.onSuccess(userTeam);
          } else {
            emitter.onError(new RestException("Null response received"));
          }
        }
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * This method is used to fetch the number of responses filled for a team
   *
   * @param teamId                      is the Team ID
   * @param teamResponseCountFetchCallBack is the callback function used
   */
  @Override
  public void getResponseCountForTeam(String teamId,
                                      final IListener<String> teamResponseCountFetchCallBack) {
    final JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("teamId", teamId);
    LogUtils.d(TAG, "*** FunctionName: getResponseCountForTeam() : JSON request : " + jsonObject);

    new RestClient("getResponseCountForTeam")
      .get()
      .getResponseCountForTeam(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          LogUtils.d(TAG, "*** FunctionName: getResponseCountForTeam() : Response code : " + response.code());
          if (response.code() == 200) {
            LogUtils.d(TAG, "*** FunctionName: getResponseCountForTeam() : Response body : " + response.body());
            // String.valueOf prints the JSON element as text, so a result of 12 gives "12", a
            // string result keeps its quotes, and an absent "result" gives "null".
            teamResponseCountFetchCallBack.onSuccess(String.valueOf(response.body().get("result")));
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              teamResponseCountFetchCallBack.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              teamResponseCountFetchCallBack.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          teamResponseCountFetchCallBack.onFailure(t.toString());
        }
      });
  }


  /**
   * The caller builds the whole request body; on a 200 reply that same object is echoed back to
   * the listener instead of the server reply.
   */
  @Override
  public void removeMembersFromTeam(final JsonObject jsonObject, final IListener<JsonObject> deviceRemovalCallback) {

    new RestClient("removeMembersFromTeam")
      .get()
      .removeMembersFromTeam(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : Response code : " + response.code());
          if (response.code() == 200) {
            LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : Response body : " + response.body());
            deviceRemovalCallback.onSuccess(jsonObject);
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              deviceRemovalCallback.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              deviceRemovalCallback.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          deviceRemovalCallback.onFailure(t.toString());
        }
      });
  }

  /**
   * Same as removeMembersFromTeam: the caller supplies the body and a 200 reply echoes it back.
   */
  @Override
  public void removeInvitationsFromTeam(final JsonObject jsonObject,
                                        final IListener<JsonObject> userInvitationCallback) {

    new RestClient("removeInvitationsFromTeam")
      .get()
      .removeInvitationFromTeam(jsonObject)
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : Response code : " + response.code());
          if (response.code() == 200) {
            LogUtils.d(TAG, "*** FunctionName: getTeamsForDevice() : Response body : " + response.body());
            userInvitationCallback.onSuccess(jsonObject);
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              userInvitationCallback.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              error.printStackTrace();
              userInvitationCallback.onFailure(error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          userInvitationCallback.onFailure(t.toString());
        }
      });
  }

  @Override
  public Single<JsonObject> downloadParseConfig() {
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      Response<JsonObject> response = new RestClient("config").get().getParseConfig().execute();
      LogUtils.d(TAG, "*** FunctionName: downloadParseConfig: Response code: " + response.code());
      if (response.isSuccessful()) {
        LogUtils.d(TAG, "*** FunctionName: downloadParseConfig: Response body : " + response.body());
        // Only the "params" sub-object of the config reply is emitted; the rest of the reply is
        // dropped.
        emitter.onSuccess(response.body().getAsJsonObject("params"));
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Callback form of logout; only a 200 reply counts as success and its body is passed on.
   */
  @Override
  @Deprecated
  public void logout(final IListener<JsonObject> jsonObjectIListener) {
    new RestClient("logout")
      .get()
      .logout()
      .enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (response.code() == 200) {
            LogUtils.d(TAG, "*** FunctionName:  response " + response.body());
            jsonObjectIListener.onSuccess(response.body());
          } else {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              jsonObjectIListener.onFailure(jsonObject.getString("error"));
            } catch (Exception error) {
              jsonObjectIListener.onFailure(error.toString());
              // The listener is told before the error is logged.
              LogUtils.e(TAG, "*** FunctionName:  logout:  " + error.toString());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          LogUtils.e(TAG, "*** FunctionName: error " + t.toString());
          jsonObjectIListener.onFailure(t.toString());
        }
      });
  }

  @Override
  public Single<JsonObject> logout() {
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      // No body is sent; the service call identifies the session itself.
      Response<JsonObject> response = new RestClient("logout").get().logout().execute();
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (Exception e) {
          // A broad catch, so a null error body or a read error is emitted as well as a JSON parse
          // failure.
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public Single<String> fetchOrganizations() {
    return Single.create((SingleOnSubscribe<String>) emitter -> {
      Response<JsonObject> response = new RestClient("organizations").get().getOrganizations().execute();
      LogUtils.d(TAG, "*** FunctionName: getOrganizations: Response code: " + response.code());
      if (response.isSuccessful()) {
        LogUtils.d(TAG, "*** FunctionName: downloadParseConfig: Response body : " + response.body());
        // The "results" element is written back out as JSON text, so the caller gets a string it
        // has to parse itself.
        emitter.onSuccess(response.body().get("results").toString());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public Single<Boolean> validatePhoneAndUser(final String phone, final String countryCode, final String password) {
    return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
      final JsonObject jsonObject = new JsonObject();
      // The phone goes into the body as given, with no "+" stripping, next to the country code.
      jsonObject.addProperty("username", phone);
      jsonObject.addProperty("country", countryCode);

      // The password is not put in the body; an MD5 hash of "phone:password", for example of
      // "15550100:pw", is passed to the service as a separate argument.
      String passwordHash = MD5Utils.getInstance().hash(phone + ":" + password);
      LogUtils.d(TAG, "*** FunctionName: validatePhoneAndUser:  body : " + jsonObject.toString());

      Response<JsonObject> response =
        new RestClient("user").get().validatePhoneAndUser(passwordHash, jsonObject).execute();
      if (response.isSuccessful()) {
        JsonObject theResponse = response.body();
        // A null body and a body without "result" both end with the same "Empty Response" error.
        if (theResponse != null) {
          if (theResponse.has("result")) {
            LogUtils.d(TAG, "*** FunctionName: validatePhoneAndUser: response body : " + theResponse);
            // The Boolean emitted is result.isActive; a result object lacking that key makes get()
            // return null and the call throws inside the lambda, which Single.create turns into
            // onError.
            boolean isActive = theResponse.get("result").getAsJsonObject().get("isActive").getAsBoolean();
            emitter.onSuccess(isActive);
          } else {
            emitter.onError(new RestException("Empty Response"));
          }
        } else {
          emitter.onError(new RestException("Empty Response"));
        }
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public Single<JsonObject> resendOTP() {
    final JsonObject jsonObject = new JsonObject();
    // As in resendOTPObservable, the body holds only the IP, read when this method is called
    // rather than at subscription.
    jsonObject.addProperty("ip", NetworkUtils.getIPAddress(true));
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      Response<JsonObject> response = new RestClient("resend_otp").get().resendOTP(jsonObject).execute();
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        try {
          final JSONObject jsonError = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(jsonError.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  @Override
  public Single<Boolean> checkUserInvitationExists(String phoneNumber) {
    // The phone number is sent exactly as given.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("phone", phoneNumber);
    return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
      // A failed call, such as one cut off because its subscriber was disposed, goes to
      // tryOnError, which drops it once nobody listens.
      @SuppressWarnings("ConstantConditions") Response<JsonObject> response;
      try {
        response = new RestClient("check_user_auditor").get()
          .checkUserInvitationExists(jsonObject).execute();
      } catch (IOException e) {
        emitter.tryOnError(e);
        return;
      }
      if (response.isSuccessful()) {
        try {
          // The answer is read from result.invitationExists; a missing or mistyped field throws
          // and is mapped to false instead of an error.
          emitter.onSuccess(response.body().get("result").getAsJsonObject().get("invitationExists").getAsBoolean());
        } catch (Exception e) {
          emitter.onSuccess(false);
          e.printStackTrace();
        }

      } else {
        // A non-success reply also yields false, so this Single only fails when the call itself
        // throws.
        emitter.onSuccess(false);
      }
    });
  }
}
