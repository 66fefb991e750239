/*
 * Declares the backend endpoints as a Retrofit interface. RestClient builds the implementation,
 * and each method returns an unexecuted Call that the caller runs with execute or enqueue. Paths
 * are relative, so they resolve against the base path of the RestClient that created the proxy,
 * and every request passes through that client's header interceptor. Paths under functions/ post a
 * JSON body to a named server function, while classes/ paths create or read stored objects. Most
 * bodies are untyped Gson JsonObjects, so their keys are set only by the callers.
 */
package com.evrilix.collect.plus.data.restService;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.ProbeDump;
import com.evrilix.collect.plus.data.model.RequestResponse;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResultFilterEntityDownloadArray;
import com.evrilix.collect.plus.data.model.ResultHelpArray;
import com.evrilix.collect.plus.data.model.StringList;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserResult;
import com.evrilix.collect.plus.data.request.ClientTicket;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface representing all backend end points
 */
public interface RestApi {

  @POST("functions/resetPasswordDevice")
  Call<JsonObject> resetPasswordDevice(@Body JsonObject jsonBody);

  @POST("functions/verifyDeviceResetOTP")
  Call<JsonObject> verifyOTPInForgotPassword(@Body JsonObject jsonBody);

  /**
   * When called through a RestClient of type "login", the interceptor sends no session token, user
   * id or phone headers.
   */
  @POST("login")
  Call<User> login(@Body JsonObject jsonBody);

  @POST("users")
  Call<User> signUp(@Body JsonObject jsonBody);

  @POST("installations")
  Call<JsonObject> registerPush(@Body JsonObject jsonBody);

  /*
   * @return form questions data for given form
   */
  @POST("functions/formDiff")
  Call<JsonObject> fetchFormDiff(@Body JsonObject jsonBody);

  /**
   * @return flagged response for resurvey for given form
   */
  @POST("functions/resurvey/fetchDiff")
  Call<JsonObject> fetchFlaggedResponsesDifference(@Body JsonObject jsonBody);

  /*
   * @return flagged response count for given form
   */
  @POST("functions/resurvey/count")
  Call<JsonObject> getFlaggedResponseCount(@Body JsonObject jsonBody);

  /**
   * Multipart request with two parts: the file part, and a second part named "metaData". On an
   * "upload_media" client the path resolves under the media base path, and no fixed Content-Type
   * header is added, so the multipart type comes from the body.
   */
  @Multipart
  @POST("file/upload")
  Call<JsonObject> uploadMediaDataFile(@Part MultipartBody.Part body,
      @Part("metaData")RequestBody metaData);

  @POST("functions/searchBaseline")
  Call<JsonObject> searchResponsesOnline(@Body JsonObject jsonBody);

  // User related services
  @POST("functions/resetPassword")
  Call<User> resetPassword(@Body JsonObject jsonBody);

  /**
   * Three methods map to GET users/me: this one returns raw JSON, checkSessionToken maps the reply
   * to User and is deprecated, and getUser passes the session token explicitly.
   */
  @GET("users/me")
  Call<JsonObject> updateUserObject();

  /**
   * Retrofit replaces {id} in the path with the URL-encoded id argument, and the PUT body carries
   * the fields to change.
   */
  @PUT("users/{id}")
  Call<JsonObject> updateUser(@Path("id") String id,
      @Body JsonObject jsonBody);

  @POST("functions/getOnboardingForm")
  Call<JsonObject> getOnboardingForm(@Body JsonObject jsonBody);

  @GET("config")
  Call<JsonObject> getParseConfig();

  @Deprecated
  @GET("users/me")
  Call<User> checkSessionToken();

  @POST("functions/getTeamsForManager")
  Call<JsonObject> getTeamListForDevice(@Body JsonObject jsonBody);

  @POST("functions/resetPasswordOTP")
  Call<JsonObject> forgotPassword(@Body JsonObject jsonData);

  @POST("functions/verifyDeviceOTP")
  Call<UserResult> verifyOTP(@Body JsonObject otpData);

  /**
   * The token argument becomes the X-Parse-Session-Token header. On a "get_user" client the
   * interceptor adds no token of its own, so this header is the only one sent.
   */
  @GET("users/me")
  Call<User> getUser(@Header("X-Parse-Session-Token") String token);

  @POST("functions/resendOTP")
  Call<JsonObject> resendOTP(@Body JsonObject jsonData);

  /**
   * The client id is passed as a header on each call instead of being added by the interceptor.
   */
  @POST("functions/validatePhoneAndUser")
  Call<JsonObject> validatePhoneAndUser(@Header("X-Parse-Client-Id") String key,
      @Body JsonObject jsonData);

  @POST("logout")
  Call<JsonObject> logout();

  /**
   * patchResponse sends a partial JsonObject, while submitAnswerEndPoint below posts the whole
   * Response model as serialized by the client's Gson.
   */
  @POST("functions/patchResponse")
  Call<Response> updateAnswerEndPoint(@Body JsonObject jsonObject);

  @POST("classes/Response")
  Call<Response> submitAnswerEndPoint(@Body Response responseObject);

  @POST("classes/PendingResponse")
  Call<Response> submitPendingResponse(@Body Response responseObject);

  @POST("functions/checkResponseSubmission")
  Call<StringList> checkResponseSubmission(@Body JsonObject jsonObject);

  @POST("functions/resurvey/submitResponse")
  Call<Response> uploadFlaggedResponse(@Body RequestResponse requestModel);

  @POST("functions/checkUserInvitationExists")
  Call<JsonObject> checkUserInvitationExists(
      @Body JsonObject jsonBody);

  @POST("functions/removeInvitations")
  Call<JsonObject> removeInvitationFromTeam(@Body JsonObject jsonBody);

  @POST("functions/getMembersForTeam")
  Call<JsonObject> getMembersForTeam(@Body JsonObject jsonBody);

  @POST("functions/getDeviceInfo")
  Call<JsonObject> getDeviceInfo(@Body JsonObject jsonBody);

  @POST("functions/getResponseCountForTeam")
  Call<JsonObject> getResponseCountForTeam(
      @Body JsonObject jsonObject);

  @POST("functions/removeMembersFromTeam")
  Call<JsonObject> removeMembersFromTeam(@Body JsonObject jsonObject);

  @POST("functions/addDevicesToTeamsbyPhone")
  Call<JsonObject> addDevicesToTeams(@Body JsonObject jsonObject);

  @POST("functions/downloadBaselineData")
  Call<JsonObject> downloadBaselineData(@Body JsonObject jsonObject);

  @POST("functions/getResponseCountSeggregatedByUser")
  Call<JsonObject> getResponseCountSegregatedByUser(@Body JsonObject jsonObject);

  @POST("functions/getFormsResponseCount")
  Call<JsonObject> getFormsResponseCount(@Body JsonObject jsonObject);

  @POST("functions/downloadFilterEntities")
  Call<ResultFilterEntityDownloadArray> downloadFilterEntities(@Body JsonObject jsonBody);

  /**
   * Call used for posting CLient Support Queries
   */
  @POST("classes/ClientTicket")
  Call<JsonObject> postClientTicket(@Body ClientTicket ticketObject);

  /**
   * With encoded = true, Retrofit inserts the JSONObject's toString text into the where parameter
   * without percent-encoding it.
   */
  @GET("classes/Help")
  Call<ResultHelpArray> downloadHelpContent(
      @Query(value = "where", encoded = true) JSONObject whereClause);

  /**
   * The query is fixed in the path: it orders by versionCode descending, filters to platform
   * android and limits to 1, so the reply holds at most the newest Android Update row.
   */
  @GET("classes/Update?order=-versionCode&limit=1&where={\"platform\":\"android\"}")
  Call<JsonObject> getUpdateStatus();

  /**
   * The keys parameter limits the returned Organization fields to title and information.
   */
  @GET("classes/Organization?keys=title,information")
  Call<JsonObject> getOrganizations();

  @POST("functions/filterSuggestions")
  Call<JsonObject> getFilterSuggestions(@Body JsonObject jsonBody);

  @POST("functions/getAppFeatureMap")
  Call<JsonObject> getAppFeatureMap(@Body JsonObject jsonBody);

  @POST("functions/checkFileUpload")
  Call<JsonObject> checkFileUpload(@Body JsonObject jsonBody);

  @POST("classes/ProbeDump")
  Call<ProbeDump> uploadProbeDump(@Body ProbeDump probeDump);

  @POST("classes/DeviceStatus")
  Call<DeviceStatus> uploadDeviceStatus(@Body DeviceStatus deviceStatus);

  @POST("functions/createUserRequestOnHubspot")
  Call<JsonObject> postHubspotTicket(@Body JsonObject jsonObject);

  @POST("functions/saveResponseValidationErrors")
  Call<JsonObject> uploadResponseValidationErrors(@Body JsonObject jsonObject);
}
