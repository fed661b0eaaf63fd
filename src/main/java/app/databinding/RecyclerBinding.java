/*
 * Holds a RecyclerView together with an included DownloadStatusBinding and stores both as given;
 * the base class receives 1 as its first argument.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;

public abstract class RecyclerBinding extends ViewDataBindingBase {

    public static final int defaultFlags =
            0;
    public final DownloadStatusBinding listItem;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object component, View view, DownloadStatusBinding listItem, RecyclerView rv) {
        super(1, view, component);
        this.listItem = listItem;
        this.recyclerView = rv;
    }
}
