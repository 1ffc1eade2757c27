/*
 * Collects every descendant of a view that has an id, walking the tree breadth-first with a queue
 * of view groups, so results come level by level in child order; the root itself is never
 * included.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * traverses view tree to collect identified children and nested children.
 */
public class ViewTraversal {

    public static List<View> collectIdentifiedViews(View view) {
        List<View> views = new ArrayList<>();

        // A null or plain view yields an empty, modifiable list.
        if (null == view || !(view instanceof ViewGroup)) return views;

        ViewGroup vg = (ViewGroup) view;

        LinkedList<ViewGroup> list = new LinkedList<>();
        list.add(vg);

        while (!list.isEmpty()) {
            ViewGroup parent = list.removeFirst();

            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);

                if (child instanceof ViewGroup) list.addLast((ViewGroup) parent.getChildAt(i));

                if (child.getId() != View.NO_ID) views.add(child);
            }
        }

        return views;
    }

}
