/*
 * Retrofit service with a single GET to api/audio that returns all audio entries.
 */
package com.draviren.pakistani_milli_naghmay.apiInterfaces;

import com.draviren.pakistani_milli_naghmay.modelClass.ApiModelClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface api {

    @GET("api/audio")
    Call<List<ApiModelClass>> getData();


}
