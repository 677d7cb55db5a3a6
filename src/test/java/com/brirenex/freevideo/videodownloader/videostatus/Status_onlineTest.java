/*
 * Tests the online status screen against the local test server. Categories arrive asynchronously
 * as three tabs, each backed by a CategoryVideosFragment that loads videos page by page. The page
 * helper finds a category's fragment and waits for its first page. The tests cover scrolling to
 * load more, the stop at the last page, a 401 category request showing the no-data layout, and
 * back closing the search bar before finishing.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import static com.brirenex.freevideo.videodownloader.videostatus.StubSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brirenex.freevideo.videodownloader.model.APIClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.AppUtils;
import app.browser.CategoriesCallback;
import app.browser.CategoryVideosFragment;

@RunWith(RobolectricTestRunner.class)
public class Status_onlineTest {
    /**
     * Set fresh in start() before each test.
     */
    Status_online activity;

    @Before
    public void start() throws Exception {
        StubSupport.pointAppAtStub();
        activity = Robolectric.buildActivity(Status_online.class).setup().get();
        // The tabs are filled from the category response, so setup waits until all three exist.
        waitFor(() -> activity.tabLayout.getTabCount() == 3);
    }

    /** The page of the category with that index number, once it has its first page of videos. */
    CategoryVideosFragment page(int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            CategoryVideosFragment page = (CategoryVideosFragment) fragment;
            if (page.index == index) {
                // page == 1 with loading false means the first page has been received and handled.
                waitFor(() -> page.page == 1 && !page.loading);
                return page;
            }
        }
        // Reached only when no attached fragment has that index.
        throw new AssertionError("no page for category " + index);
    }

    @Test
    public void aTabPerCategoryWhosePageListsItsVideosPageByPageAndOpensOne() {
        assertEquals("Love", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Sad", activity.tabLayout.getTabAt(2).getText());
        assertEquals(View.GONE, activity.adText.getVisibility());
        CategoryVideosFragment love = page(1);
        assertEquals(4, love.videos.size());
        // Scrolling far past the end asks for the next page, which takes the list from 4 to 6
        // videos.
        love.list.scrollBy(0, 10_000);
        waitFor(() -> love.videos.size() == 6);
        assertEquals("Night Train", love.videos.get(5).getTitle());

        // Row 1 opens VideoActivity at position 1 and hands over this page's list through
        // AppUtils.statusList.
        love.list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals(love.videos, AppUtils.statusList);
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        CategoryVideosFragment funny = page(2);
        // With one page in total, loadNextPage starts no load and the list keeps its 3 videos.
        assertEquals(1, funny.totalPages);
        funny.loadNextPage();
        assertFalse(funny.loading);
        assertEquals(3, funny.videos.size());
    }

    @Test
    public void categoriesWithoutTheTokenAre401AndShowTheNoDataLayout() {
        assertEquals(View.GONE, activity.noDataLayout.getVisibility());
        // The "Bearer none" token is refused with 401, and CategoriesCallback then shows the
        // no-data layout.
        APIClient.getVideoStatusClient().getCatList(AppUtils.categoryUrl, "Bearer none").enqueue(new CategoriesCallback(activity));
        waitFor(() -> activity.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchOpensTheSearchBarAndBackClosesItBeforeLeaving() {
        // Opening search swaps the title row for the search row.
        activity.searchButton.performClick();
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        assertEquals(View.GONE, activity.titleLayout.getVisibility());
        // The first back only closes the search bar; the second finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
