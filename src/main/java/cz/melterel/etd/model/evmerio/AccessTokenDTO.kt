/*
 * Request body carrying one access token; SZRepository.sendAccessToken builds it for the API call.
 */
package cz.melterel.etd.model.evmerio

data class AccessTokenDTO(
    val accessToken: String
)
