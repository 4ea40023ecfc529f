/*
 * Checks the game's rules by calling main's static subs directly on a running game and reading
 * back its cells, score and labels. Most tests first lay a known field with layField and then
 * plant a few values to build or break a run. The rules covered are finding and clearing runs,
 * blocks falling, swaps that are undone or refused, the eraser, how the records list is parsed,
 * refusing an empty nickname, spotting a tampered score, the music setting, and pausing.
 */
package com.velnenix.glim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;

/** The rules that the jobs rest on, through main's own subs on a running game. */
public class RulesTest extends GameHost {
    /**
     * Opens the game from the given menu label and waits until its field has settled.
     */
    private void startGame(String label) throws Exception {
        start();
        click(label);
        waitForField();
    }

    @Test
    public void runsOfThreeAreFoundInRowsAndColumnsAndCleared() throws Exception {
        startGame("microgame_label");
        // On a 4-wide field layField gives row 0 the values 1,2,3,4 and row 1 the values 3,4,1,2,
        // and each column alternates, for example 1,3,1,3, so _scanbox finds no run.
        layField();
        assertFalse(main._scanbox());
        // Cells 4, 8 and 12 are rows 1 to 3 of column 0, which makes a vertical run.
        main._boxes[4] = main._boxes[8] = main._boxes[12] = 11;
        assertTrue(main._scanbox());
        layField();
        main._boxes[0] = main._boxes[1] = main._boxes[2] = 11;
        assertTrue(main._scanbox());
        // Score and chain start at 0 and the multiplier at 10, so the expected 30 is 3 cleared
        // cells times 10.
        main._score = 0;
        main._chain = 0;
        main._multiplier = 10;
        main._scanfield();
        // Cells 0 to 2 are emptied to 0 while cell 3 keeps its 4.
        assertArrayEquals(new int[] {0, 0, 0, 4}, Arrays.copyOf(main._boxes, 4));
        assertEquals(30, main._score);
        assertEquals("30", main.mostCurrent._labelscore.getText());
        // The multiplier label shows the value divided by 10 (10 reads x1.0 elsewhere), so x1.1
        // means the clear raised it to 11.
        assertEquals("x1.1", main.mostCurrent._mplabel.getText());
    }

    @Test
    public void blocksFallIntoEmptyCells() throws Exception {
        startGame("microgame_label");
        layField();
        // Column 1 holds 2,4,2,4 in cells 1, 5, 9 and 13. After emptying cell 5, the 2 from cell 1
        // falls into it and leaves the top cell empty, giving 0,2,2,4.
        main._boxes[5] = 0;
        main._refnulls();
        assertArrayEquals(new int[] {0, 2, 2, 4}, new int[] {main._boxes[1], main._boxes[5], main._boxes[9], main._boxes[13]});
    }

    @Test
    public void aSwapWithoutARunGoesBackAndAFarTapIsRefused() throws Exception {
        startGame("rndgame_label");
        layField();
        main._multiplier = 15;
        // Cells 0 and 1 are neighbours. Right after the taps cell 1 holds the 1 from cell 0, and
        // since no run forms, the swap must run back to 1,2,3,4 and reset the multiplier from 15
        // to 10.
        tap(0);
        tap(1);
        assertEquals(1, main._boxes[1]);
        runUntil(() -> main._moved == 0);
        assertArrayEquals(new int[] {1, 2, 3, 4}, Arrays.copyOf(main._boxes, 4));
        assertEquals(10, main._multiplier);
        assertEquals("x1.0", main.mostCurrent._mplabel.getText());
        // Cells 0 and 2 are not neighbours, so the selection is dropped (-1), cell 2's effect
        // value becomes 2 and nothing moves.
        tap(0);
        tap(2);
        assertEquals(-1, main._acbox);
        assertEquals(2, main._fxi[2]);
        assertArrayEquals(new int[] {1, 2, 3, 4}, Arrays.copyOf(main._boxes, 4));
    }

    @Test
    public void theEraserRemovesCellsWhenTimeRunsOut() throws Exception {
        startGame("rndgame_label");
        // Setting the counter just under 2000 makes it cross 2000 soon. The test then waits for it
        // to start again below 100 and for the erasing to end.
        main._timeprst = 1995;
        runUntil(() -> main._timeprst > 2000);
        runUntil(() -> main._timeprst < 100 && main._deltimer == 0);
        assertEquals("20", main.mostCurrent._labeltimer.getText());
        boolean erased = false;
        for (int k = 0; k < main._fieldx * main._fieldy; k++) {
            // Effect value 5 marks an erased cell. The erased cells must also be refilled, so none
            // may remain 0.
            erased |= main._fxi[k] == 5;
            assertTrue(main._boxes[k] != 0);
        }
        assertTrue(erased);
    }

    @Test
    public void theRecordsListIsRankedDistinctAndCut() throws Exception {
        start();
        // The list is cleared before each call so that its rows come from that input alone, where
        // lines are NAME@SCORE separated by newlines.
        main.mostCurrent._listrecords.Clear();
        main._parsrecs("a@0\nb@5");
        assertEquals(Arrays.asList("1. b: 5", "2. a: 0"), rows(main.mostCurrent._listrecords));
        main.mostCurrent._listrecords.Clear();
        // A repeated name shows once, with its higher score of 9.
        main._parsrecs("amy@5\nbob@7\namy@9");
        assertEquals(Arrays.asList("1. amy: 9", "2. bob: 7"), rows(main.mostCurrent._listrecords));
        // Builds 25 records, p0 to p24 scoring 0 to 24. Only the 20 best are kept, so p24 is first
        // and p5 is 20th.
        StringBuilder many = new StringBuilder("p0@0");
        for (int i = 1; i < 25; i++)
            many.append("\np").append(i).append('@').append(i);
        main.mostCurrent._listrecords.Clear();
        main._parsrecs(many.toString());
        assertEquals(20, main.mostCurrent._listrecords.getSize());
        assertEquals("1. p24: 24", rows(main.mostCurrent._listrecords).get(0));
        assertEquals("20. p5: 5", rows(main.mostCurrent._listrecords).get(19));
    }

    @Test
    public void anEmptyNicknameSendsNothing() throws Exception {
        startGame("microgame_label");
        runUntil(() -> main.mostCurrent._panellose.getVisible());
        click("labelupl");
        ((EditText) view("nicknameedit")).setText("!?");
        click("labeluplok");
        run(500);
        assertTrue(server.records.isEmpty());
        assertTrue(main.mostCurrent._panelnewrec.getVisible());
        click("labeluplback");
        assertFalse(main.mostCurrent._panelnewrec.getVisible());
    }

    @Test
    public void aScoreThatDisagreesWithItsCopyIsCalledCheating() throws Exception {
        startGame("microgame_label");
        // _strscore is a second copy of the score; setting it to 500 makes the two disagree when
        // the game ends.
        main._strscore = "500";
        runUntil(() -> main.mostCurrent._panellose.getVisible());
        assertTrue(((String) main.mostCurrent._labelys.getText()).startsWith("YOUR CHEATING SCORE: "));
        assertFalse(main.mostCurrent._labelupl.getVisible());
    }

    @Test
    public void musicFollowsItsSetting() throws Exception {
        start();
        // The track lasts 1000 ms under the shadow, so waiting for it to stop and then play again
        // shows that the game restarts it.
        runUntil(() -> !main.mostCurrent._mp.IsPlaying());
        runUntil(() -> main.mostCurrent._mp.IsPlaying());
        assertTrue(main.mostCurrent._mp.IsPlaying());
        click("settings_label");
        pick(main.mostCurrent._setlist, "MUSIC: ON");
        // With MUSIC off this wait runs the full minute without the player starting.
        runUntil(() -> main.mostCurrent._mp.IsPlaying());
        assertFalse(main.mostCurrent._mp.IsPlaying());
    }

    @Test
    public void pauseReleasesTheScreenAndStopsEvents() throws Exception {
        start();
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // mostCurrent may be null once paused, so the check guards against it.
        assertFalse(main.mostCurrent == null ? false : main.mostCurrent._mp.IsPlaying());
        int time = main._gametime;
        run(300);
        assertEquals(time, main._gametime);
        controller.resume();
        run(300);
        assertTrue(main._gametime > time);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Reads the player through the resumed activity instead of mostCurrent.
        assertTrue(activity._mp.IsPlaying());
    }
}
