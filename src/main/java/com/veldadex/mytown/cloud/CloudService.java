package com.veldadex.mytown.cloud;

import com.veldadex.mytown.cloud.model.Applicant;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Visit;

import h.b.m_2;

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

    @Headers({ "Content-Type: application/json",
            "Accept: application/json"})
    @POST("residents")
    m_2<Response<com.google.gson.m_2>> createResident(@Body com.google.gson.m_2 params);

    @Headers({ "Content-Type: application/json",
            "Accept: application/json"})
    @POST("residents/fcm")
    m_2<Response<Object>> registerFcmToken(@Body com.google.gson.m_2 params);

    @Headers({ "Content-Type: application/json",
            "Accept: application/json"})
    @GET("residents/auth")
    m_2<Response<com.google.gson.m_2>> getResidentAuth();

    @Headers({ "Content-Type: application/json",
            "Accept: application/json"})
    @GET("households/{uuid}")
    m_2<Response<Household>> getHousehold(@Path("uuid") String uuid);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("households/{uuid}/keys")
    m_2<Response<com.google.gson.m_2>> createHouseholdKey(@Path("uuid") String household_uuid,
                                                          @Body com.google.gson.m_2 body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @DELETE("households/{household_uuid}/keys/{key_uuid}")
    m_2<Response<com.google.gson.m_2>> deleteHouseholdKey(@Path("household_uuid") String household_uuid,
                                                          @Path("key_uuid") String key_uuid);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @PUT("households/{household_uuid}/keys/{key_uuid}")
    m_2<Response<Object>> updateHouseholdKey(@Path("household_uuid") String household_uuid,
                                             @Path("key_uuid") String key_uuid,
                                             @Body com.google.gson.m_2 body);



    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("keys/{uuid}")
    m_2<Response<com.google.gson.m_2>> getKey(@Path("uuid") String uuid);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("keys/{key_uuid}/status")
    m_2<Response<Object>> updateKeyStatus(@Path("key_uuid") String key_uuid,
                                          @Body com.google.gson.m_2 body);



    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("visits")
    m_2<Response<Object>> createVisit(@Body com.google.gson.m_2 body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("visits")
    m_2<Response<List<Visit>>> getVisits();

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("visits?type=guest_issued")
    m_2<Response<List<Visit>>> getGuestVisits();

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @PATCH("visits/{uuid}")
    m_2<Response<Object>> updateVisit(@Path("uuid") String uuid,
                                      @Body com.google.gson.m_2 body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @DELETE("visits/{uuid}")
    m_2<Response<Object>> deleteVisit(@Path("uuid") String uuid);


    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("applicants")
    m_2<Response<List<Applicant>>> getApplicants();

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("applicants")
    m_2<Response<com.google.gson.m_2>> createApplicant(@Body com.google.gson.m_2 body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @DELETE("applicants/{uuid}")
    m_2<Response<com.google.gson.m_2>> deleteApplicant(@Path("uuid") String uuid);



    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("elevator/households/{uuid}")
    m_2<Response<com.google.gson.m_2>> getElevatorHousehold(@Path("uuid") String uuid);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("elevator/households/{uuid}/call")
    m_2<Response<com.google.gson.m_2>> callElevator(@Path("uuid") String uuid);



    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("receivers/{uuid}/open")
    m_2<Response<Object>> openReceiver(@Path("uuid") String uuid, @Body com.google.gson.m_2 body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("receivers/{uuid}/hall")
    m_2<Response<Object>> openReceiverHall(@Path("uuid") String uuid, @Body com.google.gson.m_2 body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("codes/states")
    m_2<Response<List<com.google.gson.m_2>>> getStates();

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("codes/cities?")
    m_2<Response<List<com.google.gson.m_2>>> getCities(@Query("state") String state);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("codes/counties?")
    m_2<Response<List<com.google.gson.m_2>>> getCounties(@Query("city") String city);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("codes/apartments?")
    m_2<Response<List<com.google.gson.m_2>>> getApartmentCodes(@Query("county") String county);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("versions/check")
    m_2<Response<com.google.gson.m_2>> checkVersion(@Body com.google.gson.m_2 body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("households/{household_uuid}/keys/{key_uuid}/payment")
    m_2<Response<com.google.gson.m_2>> createKeyPayment(@Path("household_uuid") String household_uuid,
                                                        @Path("key_uuid") String key_uuid,
                                                        @Body com.google.gson.m_2 body
                                                        );

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @DELETE("households/{household_uuid}/keys/{key_uuid}/payment")
    m_2<Response<com.google.gson.m_2>> deleteKeyPayment(@Path("household_uuid") String household_uuid,
                                                        @Path("key_uuid") String key_uuid
    );

}
