/*
 * Built once at class load: the slot at each DownloadStatus ordinal holds LOADING 1, FAILED 2,
 * NOT_FOUND 3 or DONE 4.
 */
package app.pdf.toolbar;

import cz.melterel.etd.model.network.DownloadStatus;

public abstract class DownloadStatusMapping {
    // Maps DownloadStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$cz$cdis$etd$model$network$DownloadStatus;

    static {
        int[] cases = new int[DownloadStatus.values().length];
        // A constant missing from the loaded enum throws NoSuchFieldError, which is ignored,
        // leaving its slot and any other unmapped ordinal at 0.
        try {
            cases[DownloadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DownloadStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DownloadStatus.NOT_FOUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DownloadStatus.DONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$cdis$etd$model$network$DownloadStatus = cases;
    }
}
