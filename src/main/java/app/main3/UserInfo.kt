/*
 * Holds name, sapID and versionName together; name and sapID may be null.
 */
package app.main3

data class UserInfo(val name: String?, val sapID: String?, val versionName: String)
