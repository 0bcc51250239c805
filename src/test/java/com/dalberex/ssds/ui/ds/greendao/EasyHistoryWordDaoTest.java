/*
 * Checks the keyword history store in a Robolectric run. setUp initialises the store with the test
 * application and takes the instance from getInstance, and tearDown calls destory after each test.
 * The first test's isEmpty check relies on each test starting with no rows. The tests assert that
 * keywords come back in insert order and that ids start at 0 and keep rising after a deletion.
 */
package com.dalberex.ssds.ui.ds.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search-history store that the market and course search screens keep their keywords in. */
@RunWith(RobolectricTestRunner.class)
public class EasyHistoryWordDaoTest {

    private EasyHistoryWordDao store;

    @Before
    public void setUp() {
        // init gets the application before getInstance is asked for the store.
        EasyHistoryWordDao.init(RuntimeEnvironment.getApplication());
        store = EasyHistoryWordDao.getInstance();
    }

    @After
    public void tearDown() {
        store.destory();
    }

    @Test
    public void keywordsComeBackInInsertOrderWithRisingIds() {
        assertTrue(store.isEmpty());
        store.insertKeyword("bazi");
        store.insertKeyword("luopan");
        store.insertKeyword("tea");

        assertEquals(Arrays.asList("bazi", "luopan", "tea"), store.getAllHistoryKeyword());
        // Ids count from 0: the first of three inserts gets 0 and the third gets 2.
        assertEquals(0, store.getKeyWord("bazi").getId());
        assertEquals(2, store.getKeyWord("tea").getId());
    }

    @Test
    public void deletingOneKeywordKeepsTheOthersAndClearingEmptiesTheStore() {
        store.insertKeyword("bazi");
        store.insertKeyword("luopan");

        store.deleteKeyWord("bazi");
        assertEquals(Arrays.asList("luopan"), store.getAllHistoryKeyword());
        // the next id follows the last row, not the row count
        store.insertKeyword("tea");
        // Worked case: bazi had id 0 and luopan id 1, so after bazi is deleted, tea gets 2 even
        // though only one row remains.
        assertEquals(2, store.getKeyWord("tea").getId());

        store.deleteAllKeyWord();
        assertTrue(store.isEmpty());
        assertFalse(store.getAllHistoryKeyword().contains("tea"));
    }
}
