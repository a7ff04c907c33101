/*
 * Checks the song store against a real SQLite database under Robolectric: each test builds a fresh
 * helper, seeds rows with insertData or insertSongs, then reads them back by category, favourite
 * flag, name or show name, so the row-id and ordering checks depend on each test starting from an
 * empty table.
 */
package jalmebex.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalmebex.adapter.Item;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {

    /**
     * Rebuilt by open before every test, so no test reuses another's helper.
     */
    SongHelper helper;

    @Before
    public void open() {
        helper = new SongHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertSongsSeedsEachCategoryUnfavoured() {
        helper.insertSongs();

        // The category counts sum to 19 + 25 + 59 + 17 = 120, the same number the test expects
        // among names whose favourite is "0".
        assertEquals(19, helper.getNameByCat("1").size());
        assertEquals(25, helper.getNameByCat("2").size());
        assertEquals(59, helper.getNameByCat("3").size());
        assertEquals(17, helper.getNameByCat("4").size());
        assertEquals(120, helper.getNameByFavourites("0").size());
        assertEquals("0", helper.getFavByName("opening"));
    }

    @Test
    public void insertDataReturnsTheNewRowId() {
        // Row ids start at 1 in an empty table and rise by one per insert.
        assertEquals(1, helper.insertData(new Songs("bell", "2", "0", "Bell")));
        assertEquals(2, helper.insertData(new Songs("horn", "2", "0", "Horn")));

        assertEquals(Arrays.asList("bell", "horn"), helper.getNameByCat("2"));
    }

    @Test
    public void browseCategoryGivesItsRowsOnly() {
        helper.insertData(new Songs("bell", "1", "0", "Bell"));
        helper.insertData(new Songs("horn", "2", "0", "Horn"));

        assertEquals(Collections.singletonList("bell"), helper.getNameByCat("1"));
        // getShowNameByCat yields the display name "Horn", while getNameByCat yields the stored
        // name.
        assertEquals(Collections.singletonList("Horn"), helper.getShowNameByCat("2"));
        assertTrue(helper.getNameByCat("3").isEmpty());
        assertTrue(helper.getShowNameByCat("3").isEmpty());

        // Each item is a type 0 entry whose name gets ".mp3" appended, carrying exactly one type 1
        // child with the same show name and file name.
        List<Item> items = helper.getItemByCat("1");
        assertEquals(1, items.size());
        Item item = items.get(0);
        assertEquals(0, item.type);
        assertEquals("Bell", item.showName);
        assertEquals("bell.mp3", item.name);
        assertEquals(1, item.invisibleChildren.size());
        Item child = item.invisibleChildren.get(0);
        assertEquals(1, child.type);
        assertEquals("Bell", child.showName);
        assertEquals("bell.mp3", child.name);
        assertTrue(helper.getItemByCat("3").isEmpty());
    }

    @Test
    public void favouritesFlipOnlyTheMatchingShowName() {
        helper.insertData(new Songs("bell", "1", "0", "Bell"));
        helper.insertData(new Songs("horn", "1", "0", "Horn"));

        // Favourites are keyed by show name: adding "Bell" sets only that row's flag to "1", and
        // removing it sets it back to "0".
        helper.addFavourites("Bell");
        assertEquals(Collections.singletonList("bell"), helper.getNameByFavourites("1"));
        assertEquals(Collections.singletonList("Bell"), helper.getShowNameByFavourites("1"));
        assertEquals(Collections.singletonList("horn"), helper.getNameByFavourites("0"));
        assertEquals("1", helper.getFavByName("bell"));
        assertEquals("1", helper.getFavByShowName("Bell"));
        assertEquals("0", helper.getFavByShowName("Horn"));

        helper.removeFavourites("Bell");
        assertEquals("0", helper.getFavByName("bell"));
        assertTrue(helper.getNameByFavourites("1").isEmpty());

        // Lookups for a name or show name with no matching row return null rather than an empty
        // string.
        assertNull(helper.getFavByName("nothing"));
        assertNull(helper.getFavByShowName("Nothing"));
    }

    @Test
    public void getNameByShowNameFindsTheRowOrNull() {
        helper.insertData(new Songs("bell", "1", "0", "Bell"));

        assertEquals("bell", helper.getNameByShowName("Bell"));
        assertNull(helper.getNameByShowName("Nothing"));
    }

    @Test
    public void getAllSongsReadsEveryRowInTableOrder() {
        // An empty table gives an empty list, not null.
        assertTrue(helper.getAllSongs().isEmpty());
        helper.insertData(new Songs("bell", "1", "0", "Bell"));
        helper.insertData(new Songs("horn", "2", "1", "Horn"));

        List<Songs> songs = helper.getAllSongs();
        assertEquals(2, songs.size());
        // Index 1 is the second row inserted, relying on table order.
        Songs horn = songs.get(1);
        assertEquals("horn", horn.getName());
        assertEquals("2", horn.getCategory());
        assertEquals("1", horn.getFavourite());
    }

    @Test
    public void deleteAllSongsCountsAndEmptiesTheStore() {
        helper.insertData(new Songs("bell", "1", "0", "Bell"));
        helper.insertData(new Songs("horn", "2", "0", "Horn"));

        // deleteAllSongs reports the number of rows removed as an Integer, here 2.
        assertEquals(Integer.valueOf(2), helper.deleteAllSongs());
        assertTrue(helper.getAllSongs().isEmpty());
    }
}
