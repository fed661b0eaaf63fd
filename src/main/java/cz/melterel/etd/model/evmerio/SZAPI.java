/*
 * Retrofit interface with one call, which POSTs an AccessTokenDTO as the request body and returns
 * a Deferred EVMERIOTokenResponse.
 */
package cz.melterel.etd.model.evmerio;

import kotlinx.coroutines.Deferred;

import retrofit2.http.Body;
import retrofit2.http.POST;

public abstract interface SZAPI {
    
    @POST(value = "/core/api/v1/auth/sz/token")
    @org.jetbrains.annotations.NotNull()
    public abstract Deferred<EVMERIOTokenResponse> sendAccessToken(@Body()
    @org.jetbrains.annotations.NotNull()
    AccessTokenDTO accessToken);
}
