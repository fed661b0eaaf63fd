/*
 * Enumerates the user roles the app recognises, and exposes them as an EnumEntries list built once
 * at class load.
 */
package cz.melterel.etd.model.openid;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserRole {
    ROLE_ZOB_VALIDATOR,
    ROLE_ADMIN,
    ROLE_DEVEL_ADMIN,
    ROLE_ETD_USER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
