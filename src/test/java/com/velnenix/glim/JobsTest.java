/*
 * Drives each feature of the game the way a player would, on top of GameHost's Robolectric
 * launcher and its in-memory records server. Every test calls start() first, after any server
 * setup such as seeding records or stopping it, and then clicks views, picks list rows and presses
 * back. Results are read back from main's static fields and from the views of main.mostCurrent.
 * The features covered are the menu, the random, custom and micro games, uploading a record,
 * pausing, settings kept across a restart, the about panel, and both exit paths.
 */
package com.velnenix.glim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** One test a job of the game, each driven through the views as a user does. */
public class JobsTest extends GameHost {
    @Test
    public void startShowsTheMenuOverAMovingBackground() throws Exception {
        start();
        for (String id : Arrays.asList("rndgame_label", "cstgame_label", "microgame_label", "settings_label", "about_label", "exit_label"))
            assertTrue(id, view(id).isShown());
        assertEquals("RANDOM GAME", ((TextView) view("rndgame_label")).getText().toString());
        // Takes the game clock and the first background cube's position now, so the 300 ms run
        // below can show that both move on the menu.
        int time = main._gametime;
        double cube = main._bcx[0] + main._bcy[0];
        run(300);
        assertTrue(main._gametime > time);
        assertTrue(main._bcx[0] + main._bcy[0] != cube);
        // The shadow player can only report playing because setUpHost gives every source a 1000 ms
        // MediaInfo.
        assertTrue(main.mostCurrent._mp.IsPlaying());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void randomGameClearsARunAndScores() throws Exception {
        start();
        click("rndgame_label");
        assertTrue(main.mostCurrent._ingame.getVisible());
        waitForField();
        // layField leaves no run of three anywhere, so the only run on the field is the one built
        // on the next line.
        layField();
        int fx = main._fieldx;
        // Cells 0, 1 and fx+2 get the same value, so tapping fx+2 and then 2 swaps an 11 up into
        // cell 2 and completes row 0, columns 0 to 2; on a 4-wide field those taps are cells 6 and
        // 2.
        main._boxes[0] = main._boxes[1] = main._boxes[fx + 2] = 11;
        tap(fx + 2);
        tap(2);
        // Waits until the clearing, falling and refilling have all settled before checking the
        // score.
        runUntil(() -> main._touchenabled && main._deltimer == 0 && main._moved == 0);
        // RulesTest finds 30 for three cells at multiplier 10, and refilled blocks may chain
        // further runs, hence at least 30.
        assertTrue(main._score >= 30);
        assertEquals(String.valueOf(main._score), main.mostCurrent._labelscore.getText());
        // A value of 0 marks an empty cell, so after the refill no hole may be left.
        for (int k = 0; k < fx * main._fieldy; k++)
            assertTrue(main._boxes[k] != 0);
    }

    @Test
    public void customGamePlaysWithTheChosenOptions() throws Exception {
        start();
        click("cstgame_label");
        // The list must be tall enough to show all six rows at once.
        assertTrue(main.mostCurrent._listcustom.getHeight() >= 6 * main.mostCurrent._listcustom.getSingleLineLayout().getItemHeight());
        // Each pick takes the row's current text and moves that option to its next value: FIELD
        // SIZE goes from RANDOM to MICRO, and ERASER and SCORE go from YES to NO, as the row list
        // below shows.
        pick(main.mostCurrent._listcustom, "FIELD SIZE: RANDOM");
        pick(main.mostCurrent._listcustom, "ERASER: YES");
        pick(main.mostCurrent._listcustom, "SCORE: YES");
        assertEquals(Arrays.asList("START", "FIELD SIZE: MICRO", "VARIETY OF BLOCKS: AUTO", "ERASER: NO", "SCORE: NO", "BACK"),
                rows(main.mostCurrent._listcustom));
        pick(main.mostCurrent._listcustom, "START");
        // MICRO gives a field 4 cells wide.
        assertEquals(4, main._fieldx);
        assertEquals("CUSTOM", main._gamemode);
        assertFalse(main.mostCurrent._labelscore.getVisible());
        assertFalse(main.mostCurrent._labeltimer.getVisible());
        waitForField();
        // Back pauses the game, and label_return then leaves it for the main menu.
        back();
        click("label_return");
        click("cstgame_label");
        pick(main.mostCurrent._listcustom, "START");
        // Starting again from a freshly opened custom menu shows the score and multiplier labels,
        // so the earlier NO does not carry over into this game.
        assertTrue(main.mostCurrent._labelscore.getVisible());
        assertTrue(main.mostCurrent._mplabel.getVisible());
    }

    @Test
    public void microGameEndsWithTheRecordsBestFirst() throws Exception {
        // Records are seeded unsorted, in the server's NAME@SCORE form, before the app first loads
        // them.
        server.records.addAll(Arrays.asList("amy@20", "bob@50"));
        start();
        click("microgame_label");
        assertEquals(4, main._fieldx);
        runUntil(() -> main.mostCurrent._panellose.getVisible() && main.mostCurrent._listrecords.getSize() > 0);
        // _scoresuffix is '@' followed by the score, as the upload test shows, so substring(1)
        // leaves just the number.
        assertEquals("YOUR SCORE: " + main._scoresuffix.substring(1), main.mostCurrent._labelys.getText());
        // Rows are ranked by score, highest first, and numbered from 1.
        assertEquals(Arrays.asList("1. bob: 50", "2. amy: 20"), rows(main.mostCurrent._listrecords));
    }

    @Test
    public void uploadSendsTheFilteredNameAndReloads() throws Exception {
        start();
        click("microgame_label");
        runUntil(() -> main.mostCurrent._panellose.getVisible());
        click("labelupl");
        assertTrue(main.mostCurrent._panelnewrec.getVisible());
        ((EditText) view("nicknameedit")).setText("Zed Q!");
        click("labeluplok");
        runUntil(() -> main.mostCurrent._listrecords.getSize() > 0);
        // The space became '_', the '!' was dropped, and "@score" was appended to the name.
        assertEquals(Arrays.asList("Zed_Q" + main._scoresuffix), server.records);
        assertEquals("Complete", ShadowToast.getTextOfLatestToast());
        // The reloaded list holds only the new record, so that record is row 1.
        assertEquals("1. Zed_Q: " + main._scoresuffix.substring(1), rows(main.mostCurrent._listrecords).get(0));
        assertFalse(main.mostCurrent._panelnewrec.getVisible());
        click("labelok");
        assertTrue(main.mostCurrent._menupanel.getVisible());
    }

    @Test
    public void backPausesAndResumesAndMainMenuEndsTheGame() throws Exception {
        start();
        click("rndgame_label");
        waitForField();
        // The first back hides the field and shows the pause panel, and a second back undoes this.
        back();
        assertFalse(main.mostCurrent._paint.getVisible());
        assertTrue(main.mostCurrent._pausepanel.getVisible());
        back();
        assertTrue(main.mostCurrent._paint.getVisible());
        assertFalse(main.mostCurrent._pausepanel.getVisible());
        // The game can also be resumed through label_resume, which must enable taps again.
        back();
        click("label_resume");
        assertTrue(main._touchenabled);
        assertFalse(main.mostCurrent._pausepanel.getVisible());
        back();
        click("label_return");
        assertEquals("mainmenu", main._screen);
        assertTrue(main.mostCurrent._menupanel.getVisible());
        assertFalse(main.mostCurrent._ingame.getVisible());
    }

    @Test
    public void settingsAreKeptAcrossARestart() throws Exception {
        start();
        click("settings_label");
        // Each pick toggles the row it names, and turning MUSIC off must stop the player at once.
        pick(main.mostCurrent._setlist, "SOUNDS: ON");
        pick(main.mostCurrent._setlist, "MUSIC: ON");
        assertFalse(main.mostCurrent._mp.IsPlaying());
        pick(main.mostCurrent._setlist, "GRAPHICS FILTER: ON");
        assertEquals("The game must be restarted", ShadowToast.getTextOfLatestToast());
        pick(main.mostCurrent._setlist, "BACKGROUND CUBES: ON");
        pick(main.mostCurrent._setlist, "SIMPLE BACKGROUND: OFF");
        pick(main.mostCurrent._setlist, "BACK");
        assertTrue(main.mostCurrent._menupanel.getVisible());
        // Destroys the activity so that start() builds a new one with process globals rerun, and
        // the settings can then come only from what was stored.
        controller.pause().stop().destroy();
        start();
        // The first three rows keep their toggled OFF, and both background rows read ON.
        assertEquals(Arrays.asList("SOUNDS: OFF", "MUSIC: OFF", "GRAPHICS FILTER: OFF", "BACKGROUND CUBES: ON",
                "SIMPLE BACKGROUND: ON", "BACK"), rows(main.mostCurrent._setlist));
        assertFalse(main.mostCurrent._mp.IsPlaying());
    }

    @Test
    public void aboutOpensAndGoesBack() throws Exception {
        start();
        click("about_label");
        assertTrue(main.mostCurrent._panelabout.getVisible());
        assertFalse(main.mostCurrent._menupanel.getVisible());
        click("label3");
        assertTrue(main.mostCurrent._menupanel.getVisible());
        assertFalse(main.mostCurrent._panelabout.getVisible());
    }

    @Test
    public void exitWithoutABannerEndsTheApp() throws Exception {
        // With the server stopped the banner can never load, so exit must finish the activity
        // straight away.
        server.stop();
        start();
        click("exit_label");
        assertTrue(activity.isFinishing());
        assertFalse(main.mostCurrent._mp.IsPlaying());
    }

    @Test
    public void exitWithABannerOffersTheBrowser() throws Exception {
        start();
        runUntil(() -> main.mostCurrent._bannerbitmap.IsInitialized());
        click("exit_label");
        assertTrue(main.mostCurrent._panelbanner.getVisible());
        assertNotNull(main.mostCurrent._bannerimg.getObject().getDrawable());
        // label5 is the banner's button; it must start a VIEW intent for the redirect page and
        // finish the app.
        click("label5");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://records.example/glim/redirect.html", browser.getDataString());
        assertTrue(activity.isFinishing());
    }
}
