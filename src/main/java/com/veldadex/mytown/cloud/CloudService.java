/*
 * Declares the app's REST endpoints for Retrofit, which turns each method into an HTTP request
 * against the base URL set in NetworkModule and delivers the reply through an RxJava Observable.
 * Every method sends and accepts JSON and returns the whole Retrofit Response, so callers can
 * check the status code and headers as well as the body. Request bodies are Gson JsonObjects built
 * by callers. Some replies are parsed into model classes such as Household, Visit and Applicant,
 * while others stay as JsonObject, a list of them, or an untyped Object.
 */
package com.veldadex.mytown.cloud;

import com.veldadex.mytown.cloud.model.Applicant;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Visit;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CloudService {

    /**
     * The path is relative, so Retrofit resolves it against the base URL. The JsonObject is sent
     * with its keys unchanged, because Gson's field naming policy renames only fields of model
     * classes.
     */
    @Headers({ "Content-Type: application/json",
            "Accept: application/json"})
    @POST("residents")
    Observable<Response<com.google.gson.JsonObject>> createResident(@Body com.google.gson.JsonObject params);

    @Headers({ "Content-Type: application/json",
            "Accept: application/json"})
    @POST("residents/fcm")
    Observable<Response<Object>> registerFcmToken(@Body com.google.gson.JsonObject params);

    @Headers({ "Content-Type: application/json",
            "Accept: application/json"})
    @GET("residents/auth")
    Observable<Response<com.google.gson.JsonObject>> getResidentAuth();

    /**
     * The Gson converter parses the reply into Household, matching snake_case JSON keys to the
     * camelCase field names set up by the naming policy in NetworkModule.
     */
    @Headers({ "Content-Type: application/json",
            "Accept: application/json"})
    @GET("households/{uuid}")
    Observable<Response<Household>> getHousehold(@Path("uuid") String uuid);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("households/{uuid}/keys")
    Observable<Response<com.google.gson.JsonObject>> createHouseholdKey(@Path("uuid") String household_uuid,
                                                          @Body com.google.gson.JsonObject body);

    /**
     * A DELETE with no body. Both ids are placed into their own path segments, and Retrofit
     * URL-encodes them.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @DELETE("households/{household_uuid}/keys/{key_uuid}")
    Observable<Response<com.google.gson.JsonObject>> deleteHouseholdKey(@Path("household_uuid") String household_uuid,
                                                          @Path("key_uuid") String key_uuid);

    /**
     * The reply is read as a plain Object, so Gson fills it with maps, lists, strings, numbers or
     * booleans rather than a model type.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @PUT("households/{household_uuid}/keys/{key_uuid}")
    Observable<Response<Object>> updateHouseholdKey(@Path("household_uuid") String household_uuid,
                                             @Path("key_uuid") String key_uuid,
                                             @Body com.google.gson.JsonObject body);



    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("keys/{uuid}")
    Observable<Response<com.google.gson.JsonObject>> getKey(@Path("uuid") String uuid);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("keys/{key_uuid}/status")
    Observable<Response<Object>> updateKeyStatus(@Path("key_uuid") String key_uuid,
                                          @Body com.google.gson.JsonObject body);



    /**
     * Returns an untyped body. Callers that only care whether the call worked should check
     * Response.isSuccessful().
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("visits")
    Observable<Response<Object>> createVisit(@Body com.google.gson.JsonObject body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("visits")
    Observable<Response<List<Visit>>> getVisits();

    /**
     * The type filter is fixed in the path string, so this always asks for guest_issued visits.
     * getVisits sends no filter.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("visits?type=guest_issued")
    Observable<Response<List<Visit>>> getGuestVisits();

    /**
     * Response<Void> throws the reply body away, so success can only be read from the status code.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @PATCH("visits/{uuid}")
    Observable<Response<Void>> updateVisit(@Path("uuid") String uuid,
                                      @Body com.google.gson.JsonObject body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @DELETE("visits/{uuid}")
    Observable<Response<Object>> deleteVisit(@Path("uuid") String uuid);


    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("applicants")
    Observable<Response<List<Applicant>>> getApplicants();

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("applicants")
    Observable<Response<com.google.gson.JsonObject>> createApplicant(@Body com.google.gson.JsonObject body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @DELETE("applicants/{uuid}")
    Observable<Response<com.google.gson.JsonObject>> deleteApplicant(@Path("uuid") String uuid);



    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("elevator/households/{uuid}")
    Observable<Response<com.google.gson.JsonObject>> getElevatorHousehold(@Path("uuid") String uuid);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("elevator/households/{uuid}/call")
    Observable<Response<com.google.gson.JsonObject>> callElevator(@Path("uuid") String uuid);



    /**
     * openReceiver and openReceiverHall use the same receiver id with different action segments.
     * Each takes a body supplied by the caller.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("receivers/{uuid}/open")
    Observable<Response<Object>> openReceiver(@Path("uuid") String uuid, @Body com.google.gson.JsonObject body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("receivers/{uuid}/hall")
    Observable<Response<Object>> openReceiverHall(@Path("uuid") String uuid, @Body com.google.gson.JsonObject body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("codes/states")
    Observable<Response<List<com.google.gson.JsonObject>>> getStates();

    /**
     * Retrofit appends the query value to the path, so state "X" gives codes/cities?state=X. A
     * null argument leaves the parameter out. The parameter names chain through the four code
     * lookups: state, then city, then county.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("codes/cities?")
    Observable<Response<List<com.google.gson.JsonObject>>> getCities(@Query("state") String state);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("codes/counties?")
    Observable<Response<List<com.google.gson.JsonObject>>> getCounties(@Query("city") String city);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("codes/apartments?")
    Observable<Response<List<com.google.gson.JsonObject>>> getApartmentCodes(@Query("county") String county);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("versions/check")
    Observable<Response<com.google.gson.JsonObject>> checkVersion(@Body com.google.gson.JsonObject body);

    /**
     * Creating and deleting a key payment use the same path, one with POST and a body and the
     * other with DELETE and no body.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("households/{household_uuid}/keys/{key_uuid}/payment")
    Observable<Response<com.google.gson.JsonObject>> createKeyPayment(@Path("household_uuid") String household_uuid,
                                                        @Path("key_uuid") String key_uuid,
                                                        @Body com.google.gson.JsonObject body
                                                        );

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @DELETE("households/{household_uuid}/keys/{key_uuid}/payment")
    Observable<Response<com.google.gson.JsonObject>> deleteKeyPayment(@Path("household_uuid") String household_uuid,
                                                        @Path("key_uuid") String key_uuid
    );

}
