/*
 * Declares coroutine-style data access for PdfLineNames. Each method takes a Kotlin Continuation
 * and returns Object, which is either the finished result or the coroutine suspension marker.
 */
package cz.melterel.etd.model.database.daos;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.PdfLineNames;

import java.util.List;

public  interface PdfLineNamesDao {

  /**
   * insert reports a Long and insertAll reports a list of Longs. update and delete report an
   * Integer.
   */
  Object insert(@NonNull PdfLineNames name,  @NonNull Continuation<? super Long> continuation);

  Object insertAll( @NonNull List<PdfLineNames> list,  @NonNull Continuation<? super List<Long>> continuation);

  Object update( @NonNull PdfLineNames name,  @NonNull Continuation<? super Integer> continuation);

  Object delete( @NonNull PdfLineNames name,  @NonNull Continuation<? super Integer> continuation);

  /**
   * Both deleteByFilename and getByFilename select rows by their file name string.
   */
  Object deleteByFilename( @NonNull String fileName,  @NonNull Continuation<? super Unit> continuation);

  Object count(@NonNull Continuation<? super Integer> continuation);

  Object getByFilename( @NonNull String fileName,  @NonNull Continuation<? super List<PdfLineNames>> continuation);

  Object getAll(@NonNull Continuation<? super List<PdfLineNames>> continuation);
}
