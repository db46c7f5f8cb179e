package com.draviren.pakistani_milli_naghmay;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: opens the launcher activity in Robolectric, the app's host here, against
 * the catalogue at the base-URL setting and prints what the list screen holds. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Returns once the list or a failure message shows, or after about five seconds.
        RecyclerView rv = MainActivityTest.openList();
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        }
        // Only rows laid out on screen are children, so a long catalogue prints just those.
        for (int row = 0; row < rv.getChildCount(); row++) {
            System.out.println(MainActivityTest.text(rv, row, R.id.txtview2) + " - "
                    + MainActivityTest.text(rv, row, R.id.txtview3));
        }
    }
}
