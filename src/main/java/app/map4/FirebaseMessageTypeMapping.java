/*
 * Builds a table from each FirebaseMessageType ordinal to a case number once, when the class
 * loads, for a switch over message types to use. Each entry sits in its own try, so a constant
 * missing at run time leaves only its own slot at zero.
 */
package app.map4;

import cz.melterel.etd.model.network.firebase.FirebaseMessageType;

public abstract class FirebaseMessageTypeMapping {
    // Maps each message type ordinal to its switch case number; missing constants are skipped.
    public static final int[] $SwitchMap$cz$cdis$etd$model$network$firebase$FirebaseMessageType;

    static {
        // Sized by the enum as it is at run time, so any ordinal not listed keeps 0, which matches
        // no case.
        int[] ordinals = new int[FirebaseMessageType.values().length];
        try {
            ordinals[FirebaseMessageType.MOVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[FirebaseMessageType.NEW_TJR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[FirebaseMessageType.TRAIN_FINISH_ROUTE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[FirebaseMessageType.UN_REGISTRATION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[FirebaseMessageType.NEW_ZOB.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[FirebaseMessageType.NEW_VV.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[FirebaseMessageType.UNSPECIFIED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        // The field is assigned only after every slot has been tried.
        $SwitchMap$cz$cdis$etd$model$network$firebase$FirebaseMessageType = ordinals;
    }
}
