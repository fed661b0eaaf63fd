/*
 * Builds the SZAPI Retrofit client from a caller-supplied OkHttpClient and Gson, then wraps that
 * API in an SZRepository; provideEvmerioApiClient must run first so its result can be passed to
 * provideEvmerioRepository.
 */
package cz.melterel.etd.model.evmerio

import android.util.Log
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object EvmerioNetworkModule {

    fun provideEvmerioApiClient(okHttpClient: OkHttpClient, gson: Gson): SZAPI {
        // Gson converts bodies, and the coroutine adapter lets SZAPI calls return Deferred values
        // that SZRepository awaits.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl("https://sso-service.example/")
            .build()
            .create(SZAPI::class.java)
    }

    fun provideEvmerioRepository(api: SZAPI): SZRepository {
        // Each call creates a new repository instance and logs it.
        Log.d("ETDRepository", "provide repository is called ")
        return SZRepository(api)
    }


}
