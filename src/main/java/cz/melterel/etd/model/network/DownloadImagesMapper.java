/*
 * Adapts a static helper to Kotlin's one-argument function type, casting each argument to
 * FileSvgEntity before delegating.
 */
package cz.melterel.etd.model.network;

import cz.melterel.etd.model.database.tables.FileSvgEntity;

import kotlin.jvm.functions.Function1;

public final class DownloadImagesMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return HVModelImages$downloadImages$2.entityName$lambda$6((FileSvgEntity) obj);
    }
}
