/*
 * Wraps the backend's HTTP endpoints for the app. A Retrofit interface declares each request, and
 * a Retrofit client built once per instance turns each call into an Observable. Every public
 * method passes that Observable through checked before returning it. Nothing is sent until a
 * caller subscribes. The subscriber then gets either the decoded ApiResponse whose code is 0, or
 * an error. The only state is the endpoints proxy, fixed at construction.
 */
package com.braredex.sydney.network;

import com.braredex.flight.model.RoomOrder;
import com.braredex.melbourne.model.ApiResponse;
import com.braredex.melbourne.model.CooperationResult;
import com.braredex.melbourne.model.FlightBooking;
import com.braredex.melbourne.model.OrderCreateResponse;
import com.braredex.melbourne.model.Passenger;
import com.braredex.melbourne.network.ApiException;
import com.braredex.melbourne.util.UserUtils;
import com.braredex.sydney.AppConfig;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.functions.Func1;

/**
 * The app's backend. Every call answers an ApiResponse; one whose code is not 0 reaches the
 * subscriber as an ApiException with the backend's message.
 */
public class ApiService {

    interface Endpoints {
        @GET("orders/find")
        Observable<ApiResponse<List<RoomOrder>>> findOrders(@Query("schoolType") String schoolType,
                                                            @Query("school1") String school1,
                                                            @Query("school2") String school2);

        @GET("cooperation/status")
        Observable<ApiResponse<CooperationResult>> cooperationStatus(@Query("custId") String custId);

        @GET("flight/order")
        Observable<ApiResponse<FlightBooking>> getOrder(@Query("orderId") String orderId);

        @FormUrlEncoded
        @POST("flight/order/create")
        Observable<ApiResponse<OrderCreateResponse>> createOrder(@Field("flightId") String flightId,
                                                                 @Field("orderId") String orderId,
                                                                 @Field("insurance1") String insurance1,
                                                                 @Field("insurance2") String insurance2,
                                                                 @Field("phone") String phone,
                                                                 @Field("name") String name,
                                                                 @Field("countryCode") String countryCode,
                                                                 @Field("email") String email);

        /**
         * orderId goes in the query string, while Gson serializes the Passenger as the JSON body.
         */
        @POST("flight/passenger/update")
        Observable<ApiResponse<Object>> updatePassenger(@Query("orderId") String orderId, @Body Passenger passenger);

        @FormUrlEncoded
        @POST("installation/update")
        Observable<ApiResponse<Object>> updateInstallation(@Field("appVersion") String appVersion,
                                                           @Field("installationId") String installationId,
                                                           @Field("deviceType") String deviceType,
                                                           @Field("custId") String custId);
    }

    /**
     * AppConfig.apiBaseUrl is read once, when this ApiService is constructed. Retrofit rejects a
     * base URL that does not end in a slash. The RxJava adapter is what lets the interface return
     * Observable.
     */
    private final Endpoints endpoints = new Retrofit.Builder()
            .baseUrl(AppConfig.apiBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(Endpoints.class);

    public Observable<ApiResponse<List<RoomOrder>>> findOrders(String schoolType, String school1, String school2) {
        return checked(endpoints.findOrders(schoolType, school1, school2));
    }

    /**
     * The status of the logged-in user; an empty id when nobody is logged in.
     */
    public Observable<ApiResponse<CooperationResult>> cooperationStatus() {
        // The login info is read when this method is called, not at subscription. A login between
        // the two still sends the earlier id.
        return checked(endpoints.cooperationStatus(UserUtils.getLoginInfo() != null ? UserUtils.getLoginInfo().customer.custId : ""));
    }

    public Observable<ApiResponse<FlightBooking>> getOrder(String orderId) {
        return checked(endpoints.getOrder(orderId));
    }

    public Observable<ApiResponse<OrderCreateResponse>> createOrder(String flightId, String orderId, String insurance1,
                                                                    String insurance2, String phone, String name,
                                                                    String countryCode, String email) {
        return checked(endpoints.createOrder(flightId, orderId, insurance1, insurance2, phone, name, countryCode, email));
    }

    public Observable<ApiResponse<Object>> updatePassenger(String orderId, Passenger passenger) {
        return checked(endpoints.updatePassenger(orderId, passenger));
    }

    public Observable<ApiResponse<Object>> updateInstallation(String appVersion, String installationId,
                                                              String deviceType, String custId) {
        return checked(endpoints.updateInstallation(appVersion, installationId, deviceType, custId));
    }

    /**
     * RxJava catches an exception thrown inside map and delivers it to onError instead of onNext.
     * Network and HTTP failures never reach this function; they arrive at onError unchanged.
     */
    private static <T> Observable<ApiResponse<T>> checked(Observable<ApiResponse<T>> call) {
        return call.map(new Func1<ApiResponse<T>, ApiResponse<T>>() {
            @Override
            public ApiResponse<T> call(ApiResponse<T> response) {
                // Only exactly 0 passes, so negative codes fail like positive ones.
                if (response.code != 0) {
                    throw new ApiException(response.message);
                }
                return response;
            }
        });
    }
}
