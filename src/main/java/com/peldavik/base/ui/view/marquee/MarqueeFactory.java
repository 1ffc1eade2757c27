/*
 * Turns a list of data items into one view per item for a MarqueeView, and tells that view when
 * the list is replaced. Subclasses supply createView. setData builds the views, tags each with its
 * item and index, and wires a click handler that passes the tag to the registered
 * OnItemClickListener. The factory is an Observable with at most one observer: attach registers
 * the MarqueeView, and notifyChanged fires only after that, passing UPDATE_DATA_TAG so
 * MarqueeView.update rebuilds its children from getViews.
 */
package com.peldavik.base.ui.view.marquee;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public abstract class MarqueeFactory<T extends View, E> extends Observable {
    /**
     * Payload sent to the attached MarqueeView when the data has changed.
     */
    public static final String UPDATE_DATA_TAG = "UPDATE_DATA";
    /**
     * Read when a click happens, not when setData runs, so a listener set after setData still
     * receives clicks.
     */
    private OnItemClickListener onItemClickListener;
    protected List<E> data;
    protected List<T> views;
    protected Context context;

    /**
     * Stays null until attach and is then never replaced, because a second attach throws.
     */
    private MarqueeView marqueeView;

    public MarqueeFactory(Context context) {
        this.context = context;
    }

    private boolean isAttached() {
        return marqueeView != null;
    }

    private void notifyChanged() {
        // Before attach nothing observes the factory, so the change is dropped. Data set earlier
        // still shows, because setMarqueeFactory calls refreshViews itself right after attaching.
        if (isAttached()) {
            // Observable.notifyObservers delivers only after setChanged has been called, so these
            // two calls must stay in this order.
            setChanged();
            notifyObservers(UPDATE_DATA_TAG);
        }
    }

    protected void attach(MarqueeView marqueeView) {
        if (isAttached()) {
            // Throws even when the same MarqueeView is attached twice.
            throw new IllegalStateException(String.format("The %s has been attached to the %s!", this.toString(), this.marqueeView.toString()));
        }
        this.marqueeView = marqueeView;
        this.addObserver(marqueeView);
    }

    protected abstract T createView(E item);

    protected List<T> getViews() {
        // Returns an empty list before the first setData, so refreshViews can loop over the result
        // without a null check.
        return views == null ? Collections.<T>emptyList() : views;
    }

    public void setData(List<E> datas) {
        // A null list is ignored and the previous views are kept. An empty list replaces them with
        // no views and still notifies.
        if (datas == null) return;
        data = datas;
        views = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            E item = datas.get(i);
            T view = createView(item);
            // The tag holds the view, its item and its index; for example, the third item gets
            // position 2. The click handler reads it back from the clicked view.
            view.setTag(new ItemTag<>(view, item, i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view1) {
                    VdsAgent.onClick(this, view1);
                    if (onItemClickListener != null) {
                        // The cast is unchecked and relies on the ItemTag stored on this view
                        // above.
                        onItemClickListener.onItemClick((ItemTag<T, E>) view1.getTag());
                    }
                }
            });
            views.add(view);
        }
        notifyChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ItemTag<V extends View, P> {
        public V view;
        public P data;
        public int position;

        public ItemTag(V view, P data, int position) {
            this.view = view;
            this.data = data;
            this.position = position;
        }
    }


    public interface OnItemClickListener<V extends View, E> {
        void onItemClick(ItemTag<V, E> itemTag);
    }
}
