/*
 * Coroutine body that loads a PDF file by name for the view model and reports progress through its
 * live data. It posts a loading state, reads the bytes from the file controller, stores them on
 * the view model and posts success with them. Any exception on the way, including a missing file,
 * becomes a failure state carrying the exception message. invoke builds a fresh instance and runs
 * it at once, returning Unit.
 */
package app.pdf;

import androidx.lifecycle.K_2;

import cz.melterel.etd.model.network.NetworkResult;
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivityViewModel;

import java.io.FileNotFoundException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.ResultUtils;

public final class LoadPdfFileCoroutine extends SuspendLambda implements Function2 {

   public final PDFETCSActivityViewModel model;

   public final String fileName;

   public LoadPdfFileCoroutine(PDFETCSActivityViewModel pDFETCSActivityViewModel, String str, Continuation continuation) {
      super(2, continuation);
      this.model = pDFETCSActivityViewModel;
      this.fileName = str;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new LoadPdfFileCoroutine(this.model, this.fileName, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      LoadPdfFileCoroutine loadPdfFileCoroutine = (LoadPdfFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      loadPdfFileCoroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(obj);
      PDFETCSActivityViewModel pDFETCSActivityViewModel = this.model;
      try {
         // Loading is posted before the read, so observers see it ahead of either outcome.
         pDFETCSActivityViewModel.liveData.j(new NetworkResult.Loading<>(true));
         byte[] fileBytes = pDFETCSActivityViewModel.pdfFilesController.getFileByName(this.fileName);
         // A null from the controller is turned into an exception, so it reaches the same failure
         // posting as any other error.
         if (fileBytes == null) {
            throw new FileNotFoundException("Soubor nenalezen");
         }
         // The bytes are kept on the view model as well as posted, so they stay available after
         // this coroutine ends.
         pDFETCSActivityViewModel.pdfBytes = fileBytes;
         K_2 liveData = pDFETCSActivityViewModel.liveData;
         byte[] pdfBytes = pDFETCSActivityViewModel.pdfBytes;
         if (pdfBytes != null) {
            liveData.j(new NetworkResult.Success<>(pdfBytes));
         } else {
            throw new FileNotFoundException("Nepodařilo se načíst soubor - je null");
         }
      } catch (Exception e) {
         // String.valueOf turns an exception with no message into the text "null" rather than
         // passing null on.
         pDFETCSActivityViewModel.liveData.j(new NetworkResult.Failure<>(String.valueOf(e.getMessage()), null, 2, null));
      }
      return Unit.INSTANCE;
   }
}
