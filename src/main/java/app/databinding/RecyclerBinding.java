package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Pairs a RecyclerView with the binding of an included download status layout.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int defaultFlags =
            0;
    public final DownloadStatusBinding listItem;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object component, View view, DownloadStatusBinding listItem, RecyclerView rv) {
        super(component, view, 1);
        this.listItem = listItem;
        this.recyclerView = rv;
    }
}
