/*
 * Opens MemberCenterActivity without calling loggedIn and checks that its list shows no data rows.
 */
package com.ixverex.petnut.merchant.activity.members;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MemberCenterActivityTest extends ApiTestBase {
    @Test
    public void opensWithEmptyList() {
        MemberCenterActivity activity = start(MemberCenterActivity.class);
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.mListView)).getRefreshableView();
        // The pull-to-refresh list adds header and footer views, so only the remaining rows are
        // counted.
        assertEquals(0, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
