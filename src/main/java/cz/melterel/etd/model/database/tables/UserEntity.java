/*
 * Holds one user's record in nullable fields. The constructor sets sapid, tabletNumber, token and
 * expiration, and setters fill in the rest. Two checks read these fields: isJwtTokenValid decides
 * whether a JWT token is present and expires far enough ahead, logging why when it is not, and
 * isAllFilled reports whether the fields it requires are set. toString lists the identity, name
 * and contact fields but leaves out token, firebaseToken, jwtToken and jwtExpiration.
 */
package cz.melterel.etd.model.database.tables;

import cz.melterel.etd.model.logger.Logger;

public final class UserEntity {
    @org.jetbrains.annotations.Nullable()
    private java.lang.Long id;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String jmeno;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String jmenoId;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String mail;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String prijmeni;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String telefon;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String titul;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String titul2;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String sapid;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String tabletNumber;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String token;
    /**
     * isAllFilled only requires this to be non-null; its value is never compared with the clock
     * there.
     */
    @org.jetbrains.annotations.Nullable()
    private java.lang.Long expiration;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String firebaseToken;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String jwtToken;
    /**
     * This is compared as epoch milliseconds against System.currentTimeMillis in isJwtTokenValid,
     * and null is treated as 0, so a missing expiry always counts as expired.
     */
    @org.jetbrains.annotations.Nullable()
    private java.lang.Long jwtExpiration;
    public static final int $stable = 8;
    
    /**
     * Every field apart from these four starts null, so a freshly built entity fails isAllFilled
     * until jmeno, jmenoId, jwtToken and jwtExpiration are set.
     */
    public UserEntity(@org.jetbrains.annotations.Nullable()
    java.lang.String sapid, @org.jetbrains.annotations.Nullable()
    java.lang.String tabletNumber, @org.jetbrains.annotations.Nullable()
    java.lang.String token, @org.jetbrains.annotations.Nullable()
    java.lang.Long expiration) {
        super();
        this.sapid = sapid;
        this.tabletNumber = tabletNumber;
        this.token = token;
        this.expiration = expiration;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Long getId() {
        return id;
    }
    
    public final void setId(@org.jetbrains.annotations.Nullable()
    java.lang.Long id) {
        this.id = id;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getJmeno() {
        return jmeno;
    }
    
    public final void setJmeno(@org.jetbrains.annotations.Nullable()
    java.lang.String jmeno) {
        this.jmeno = jmeno;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getJmenoId() {
        return jmenoId;
    }
    
    public final void setJmenoId(@org.jetbrains.annotations.Nullable()
    java.lang.String jmenoId) {
        this.jmenoId = jmenoId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMail() {
        return mail;
    }
    
    public final void setMail(@org.jetbrains.annotations.Nullable()
    java.lang.String mail) {
        this.mail = mail;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getPrijmeni() {
        return prijmeni;
    }
    
    public final void setPrijmeni(@org.jetbrains.annotations.Nullable()
    java.lang.String prijmeni) {
        this.prijmeni = prijmeni;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTelefon() {
        return telefon;
    }
    
    public final void setTelefon(@org.jetbrains.annotations.Nullable()
    java.lang.String telefon) {
        this.telefon = telefon;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTitul() {
        return titul;
    }
    
    public final void setTitul(@org.jetbrains.annotations.Nullable()
    java.lang.String titul) {
        this.titul = titul;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTitul2() {
        return titul2;
    }
    
    public final void setTitul2(@org.jetbrains.annotations.Nullable()
    java.lang.String titul2) {
        this.titul2 = titul2;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getSapid() {
        return sapid;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTabletNumber() {
        return tabletNumber;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getToken() {
        return token;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Long getExpiration() {
        return expiration;
    }
    
    public final void setExpiration(@org.jetbrains.annotations.Nullable()
    java.lang.Long expiration) {
        this.expiration = expiration;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFirebaseToken() {
        return firebaseToken;
    }
    
    public final void setFirebaseToken(@org.jetbrains.annotations.Nullable()
    java.lang.String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getJwtToken() {
        return jwtToken;
    }
    
    public final void setJwtToken(@org.jetbrains.annotations.Nullable()
    java.lang.String jwtToken) {
        this.jwtToken = jwtToken;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Long getJwtExpiration() {
        return jwtExpiration;
    }
    
    public final void setJwtExpiration(@org.jetbrains.annotations.Nullable()
    java.lang.Long jwtExpiration) {
        this.jwtExpiration = jwtExpiration;
    }
    
    public final boolean isJwtTokenValid() {
        // A null or empty token returns false at once, whatever jwtExpiration holds.
        if (jwtToken != null && jwtToken.length() != 0) {
            // a token that expires within the next five days already counts as invalid
            long jwtExpirationMillis = jwtExpiration != null ? jwtExpiration.longValue() : 0L;
            // 432000000 ms is 5 days. With now = 1000000000000, the threshold is 1000432000000, so
            // jwtExpiration 1000400000000 gives false and 1000500000000 gives true.
            if (jwtExpirationMillis < java.lang.System.currentTimeMillis() + 432000000) {
                Logger.INSTANCE.i("isJWTValid", "FALSE - expiration: " + expiration + " this: " + java.lang.System.currentTimeMillis());
                return false;
            }
            return true;
        }
        Logger.INSTANCE.i("isJWTValid", "jwt token is null or empty ");
        return false;
    }
    
    /**
     * Checks run in order and stop at the first gap. jmeno, jmenoId, sapid and jwtToken must be
     * non-empty, and expiration and jwtExpiration must be non-null. id, mail, prijmeni, telefon,
     * titul, titul2, tabletNumber, token and firebaseToken are not checked. Only presence is
     * tested, so an already expired jwtExpiration still passes.
     */
    public final boolean isAllFilled() {
        if (jmeno == null || jmeno.length() == 0) {
            return false;
        }
        if (jmenoId == null || jmenoId.length() == 0) {
            return false;
        }
        if (expiration == null) {
            return false;
        }
        if (sapid == null || sapid.length() == 0) {
            return false;
        }
        if (jwtToken == null || jwtToken.length() == 0) {
            return false;
        }
        return jwtExpiration != null;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "UserEntity(sapid=" + sapid + ", tabletNumber=" + tabletNumber + ", expiration=" + expiration
                + ", id=" + id + ", jmeno=" + jmeno + ", jmenoId=" + jmenoId + ", mail=" + mail
                + ", prijmeni=" + prijmeni + ", telefon=" + telefon + ", titul=" + titul
                + ", titul2=" + titul2 + ", )";
    }
    
    public final void setSapid(@org.jetbrains.annotations.Nullable()
    java.lang.String sapid) {
        this.sapid = sapid;
    }
    
    public final void setTabletNumber(@org.jetbrains.annotations.Nullable()
    java.lang.String tabletNumber) {
        this.tabletNumber = tabletNumber;
    }
    
    public final void setToken(@org.jetbrains.annotations.Nullable()
    java.lang.String token) {
        this.token = token;
    }
}
