/*
 * Builds a Retrofit client on the base_url string resource with a Gson converter and requests the
 * song list asynchronously. On success it installs an AdapterClass over the list in a vertical
 * RecyclerView; any failure, including a response without a body, shows a short toast instead.
 */
package com.draviren.pakistani_milli_naghmay;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviren.pakistani_milli_naghmay.AdapterClass.AdapterClass;
import com.draviren.pakistani_milli_naghmay.apiInterfaces.api;
import com.draviren.pakistani_milli_naghmay.modelClass.ApiModelClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher: loads the song catalogue from the base-URL setting and lists it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read later from the network callback. The adapter stays null until a
     * list arrives, and the tests poll for exactly that.
     */
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.rv);
        // Without a layout manager the RecyclerView lays out no rows, even after an adapter is
        // set.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Retrofit rejects a base URL whose path does not end in "/", so the resource must keep
        // that trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views.
        retrofit.create(api.class).getData().enqueue(new Callback<List<ApiModelClass>>() {
            @Override
            public void onResponse(Call<List<ApiModelClass>> call, Response<List<ApiModelClass>> response) {
                // Retrofit leaves body() null for non-2xx replies such as a 500, so those are sent
                // down the same toast path as network errors.
                if (response.body() == null) {
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                recyclerView.setAdapter(new AdapterClass(response.body(), MainActivity.this, MainActivity.this));
            }

            @Override
            public void onFailure(Call<List<ApiModelClass>> call, Throwable t) {
                // The tests match this exact text.
                Toast.makeText(MainActivity.this, "Could not load the songs", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
