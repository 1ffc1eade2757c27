/*
 * Drives the community search screen in Robolectric and checks what it hands back. The test
 * builds, sets up and recreates the activity, types a name into the first shown EditText, then
 * polls until a shown ListView carrying real rows contains the match, and clicks its first data
 * row to read the result intent. The two recursive helpers walk the view tree depth-first and
 * return the first match in child order, which lets the test reach views without relying on their
 * ids. ServerMain.start() runs once before the class so that the search has a server to query.
 */
package com.peldavik.house.community;

import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.stub.server.ServerMain;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 67: community and business-area search against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, before any test builds an activity that issues requests.
        ServerMain.start();
    }

    /** The shown list under view that holds rows. */
    static ListView results(View view) {
        // A ListView qualifies only when it is shown and its adapter holds more items than its
        // header and footer views together. For example, one header, no footers and a count of 1
        // is skipped, so the search moves on to other branches.
        if (view instanceof ListView && view.isShown() && ((ListView) view).getAdapter() != null
                && ((ListView) view).getAdapter().getCount() > ((ListView) view).getHeaderViewsCount() + ((ListView) view).getFooterViewsCount()) {
            return (ListView) view;
        }
        // Children are visited in index order and the first hit wins. A leaf that is not a
        // ViewGroup ends this branch with null.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = results(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of a type under view. */
    static <T extends View> T find(View view, Class<T> type) {
        // isShown() is false if the view or any ancestor is not visible, so hidden views of the
        // right type are passed over.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Typing a name lists the matching communities, also after the screen is recreated; choosing one hands it back to the list (type 0). */
    @Test
    public void searchFindsCommunityAndReturnsIt() {
        // recreate() tears the activity down and rebuilds it. Every check below therefore runs on
        // the rebuilt instance, and the next line asserts that its container holds exactly one
        // child after the rebuild.
        Activity activity = Robolectric.buildActivity(CommunitySearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunitySearchActivity.class)).setup().recreate().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container_layout)).getChildCount());
        find(activity.getWindow().getDecorView(), EditText.class).setText("绿城");
        View root = activity.getWindow().getDecorView();
        // Polls for up to 5000 ms. On failure, the message is the text currently on screen.
        assertTrue(screenText(activity), pump(() -> results(root) != null && screenText(activity).contains("绿城百合公寓"), 5000));

        ListView list = results(root);
        // The first data row sits right after the header views. Clicking at the header count skips
        // the headers, and that position is also passed as the item id.
        int position = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(0, result.getIntExtra("type", -1));
        assertEquals("绿城百合公寓", ((BaseCommunity) result.getParcelableExtra("community")).getName());
    }
}
