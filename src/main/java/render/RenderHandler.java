/*
 * Renders regions of PDF pages into bitmaps on the looper given at construction. requestRender
 * queues a RenderTask; handleMessage passes it to renderPage, which opens the document page once,
 * allocates a bitmap and has pdfium draw the requested slice into it. When notifyOnUi is set,
 * results go to the PDFView through post; otherwise their bitmaps are recycled. Render errors are
 * posted to the PDFView as well.
 */
package render;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import actions.PostAction;
import com.github.barteksc.pdfviewer.PDFView;
import exceptions.RenderException;
import parts.PooledItem;
import pdfium.PdfDocument;

public final class RenderHandler extends Handler {
    public PDFView pdfView;
    /**
     * pageBounds, roundedBounds and matrix are scratch objects reused by every renderPage call and
     * dereferenced without null checks, so they must be set before the first message arrives.
     */
    public RectF pageBounds;
    public boolean notifyOnUi;
    public Rect roundedBounds;
    public Matrix matrix;

    public RenderHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        PDFView pdfView = this.pdfView;
        RenderTask renderTask = (RenderTask) message.obj;
        try {
            PooledItem pooledItem = renderPage(renderTask);
            if (pooledItem != null) {
                if (this.notifyOnUi) {
                    pdfView.post(new PostAction(5, this, pooledItem, false));
                } else {
                    pooledItem.bitmap.recycle();
                }
            }
        } catch (RenderException e) {
            // Only page-open failures reach this point; a failed bitmap allocation makes
            // renderPage return null instead.
            pdfView.post(new ErrorPoster(this, 0, e));
        }
    }

    /**
     * This only queues the task. useArgb8888 is fixed to false, so every bitmap from this path is
     * RGB_565.
     */
    public final void requestRender(int page, float width, float height, RectF bounds, boolean notify, int renderingVersion, boolean enhanceQuality) {
        RenderTask renderTask = new RenderTask();
        renderTask.page = page;
        renderTask.width = width;
        renderTask.height = height;
        renderTask.bounds = bounds;
        renderTask.notify = notify;
        renderTask.tag = renderingVersion;
        renderTask.useArgb8888 = false;
        renderTask.annotations = enhanceQuality;
        sendMessage(obtainMessage(1, renderTask));
    }

    public final PooledItem renderPage(RenderTask task) throws RenderException {
        PdfFile pdfFile = this.pdfView.pdfFile;
        int page = task.page;
        int documentPage = pdfFile.documentPage(page);
        if (documentPage >= 0) {
            // Each document page is opened once; the outcome is remembered in openedPages.
            synchronized (PdfFile.lock) {
                // A page whose open failed keeps its false entry and is not retried, so later
                // requests for it return null instead of throwing again.
                if (pdfFile.openedPages.indexOfKey(documentPage) < 0) {
                    try {
                        pdfFile.pdfiumCore.openPage(pdfFile.pdfDocument, documentPage);
                        pdfFile.openedPages.put(documentPage, true);
                    } catch (Exception e) {
                        pdfFile.openedPages.put(documentPage, false);
                        throw new RenderException(page, e);
                    }
                }
            }
        }
        // If either size rounds to 0, for example 0.4, no bitmap is made and the result is null.
        int bitmapWidth = Math.round(task.width);
        int bitmapHeight = Math.round(task.height);
        if (bitmapWidth != 0 && bitmapHeight != 0) {
            int openedPage = pdfFile.documentPage(task.page);
            // The get default of false also covers pages that were never recorded, such as a
            // negative document page.
            if (pdfFile.openedPages.get(openedPage, false)) {
                Bitmap bitmap;
                try {
                    bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, task.useArgb8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                } catch (IllegalArgumentException e) {
                    Log.e("e3.n", "Cannot create bitmap", e);
                    return null;
                }
                RectF rectF = task.bounds;
                Matrix matrix = this.matrix;
                // The matrix is reset because it is shared between calls. For example, a 200x100
                // bitmap with bounds left 0.5, top 0, width 0.5, height 0.5 is translated by
                // (-100, 0) and then scaled by 2. That maps (0,0,200,100) to (-200,0,200,200), so
                // the whole page is drawn at 400x200, offset so that its top-right quarter fills
                // the bitmap.
                matrix.reset();
                matrix.postTranslate((-rectF.left) * bitmapWidth, (-rectF.top) * bitmapHeight);
                matrix.postScale(1.0f / rectF.width(), 1.0f / rectF.height());
                RectF pageBounds = this.pageBounds;
                pageBounds.set(0.0f, 0.0f, bitmapWidth, bitmapHeight);
                matrix.mapRect(pageBounds);
                pageBounds.round(this.roundedBounds);
                int taskPage = task.page;
                Rect rect = this.roundedBounds;
                boolean annotations = task.annotations;
                int renderedPage = pdfFile.documentPage(taskPage);
                PdfDocument document = pdfFile.pdfDocument;
                int left = rect.left;
                int top = rect.top;
                int width = rect.width();
                int height = rect.height();
                pdfFile.pdfiumCore.renderPageBitmap(document, bitmap, renderedPage, left, top, width, height, annotations);
                return new PooledItem(task.page, bitmap, task.bounds, task.notify, task.tag);
            }
        }
        return null;
    }
}
