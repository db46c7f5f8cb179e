/*
 * Exercises Player_Activity under Robolectric with ShadowMediaPlayer. start registers media info
 * for the URL built from the song name, sends the same extras the list sends and sets the activity
 * up; open also idles 1 s so preparation finishes and playback begins. The tests advance the
 * paused main looper with idle to drive prepare completion, progress updates, seeks, completion
 * and teardown. They then read views, background drawable resource ids and the player state.
 */
package com.draviren.pakistani_milli_naghmay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /** Starts the player with the extras that AdapterClass sends; a.mp3 is 205 s and prepares in 1 s. */
    private static ActivityController<Player_Activity> start(String song) {
        // MediaInfo(205000, 1000) means a 205000 ms track that finishes preparing 1000 ms after
        // prepareAsync. Other song names need their own registration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://songs-media.example/uploads/a.mp3"),
                new MediaInfo(205000, 1000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Player_Activity.class)
                .putExtra("songs", song).putExtra("songname", "Dil Dil Pakistan")
                .putExtra("position", "0").putExtra("authName", "Vital Signs").putExtra("icon", "a.jpg");
        // setup() runs through onResume, so preparation has already begun when this returns.
        ActivityController<Player_Activity> controller =
                Robolectric.buildActivity(Player_Activity.class, intent).setup();
        // Like a device, a released player throws and other wrong states give an error.
        shadowOf(controller.get().mediaPlayer).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        // Returning the controller lets a test drive the rest of the lifecycle itself.
        return controller;
    }

    private static Player_Activity open() {
        Player_Activity player = start("a.mp3").get();
        // 1000 ms matches the registered prepare delay, so the player is prepared and playing on
        // return.
        idle(1000);
        return player;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Player_Activity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static int background(Player_Activity player) {
        // getCreatedFromResId gives the resource the background drawable was inflated from, so it
        // can be compared with R.drawable ids.
        return shadowOf(player.findViewById(R.id.play_icon).getBackground()).getCreatedFromResId();
    }

    @Test
    public void preparesWithoutBlockingThenPlaysAndFollowsItsProgress() {
        Player_Activity player = start("a.mp3").get();
        SeekBar seekBar = player.findViewById(R.id.seekbar);
        // Still PREPARING with the play button disabled right after setup shows that preparation
        // does not block onCreate.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player.mediaPlayer).getState());
        assertFalse(player.findViewById(R.id.play_icon).isEnabled());

        idle(1000);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Dil Dil Pakistan", text(player, R.id.txtsongname));
        assertEquals("Vital Signs", text(player, R.id.text));
        // 205000 ms is 205 s, or 3 min 25 s, giving "3:25"; the seek bar max of 205 means it
        // counts whole seconds.
        assertEquals("3:25", text(player, R.id.txtsongEnd));
        assertEquals(205, seekBar.getMax());

        idle(3000);
        // 3000 ms of playback gives 3 s, so "0:03" and progress 3.
        assertEquals("0:03", text(player, R.id.txtsongstart));
        assertEquals(3, seekBar.getProgress());
    }

    @Test
    public void playButtonPausesAndResumesAndCompletionShowsPlay() {
        Player_Activity player = open();

        // The first click pauses and shows the play drawable; the second resumes and shows the
        // pause drawable.
        player.findViewById(R.id.play_icon).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_icon, background(player));

        player.findViewById(R.id.play_icon).performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_icon, background(player));

        // Idling the full 205000 ms plays past the end, and completion restores the play drawable.
        idle(205000);
        assertEquals(R.drawable.play_icon, background(player));
    }

    @Test
    public void skipsFiveSecondsForwardAndBackAndStopsAtTheEnd() {
        Player_Activity player = open();
        // Playing 10 s first keeps the later 5 s rewind above zero.
        idle(10000);
        int position = player.mediaPlayer.getCurrentPosition();

        player.findViewById(R.id.skip_icon).performClick();
        // idle(0) runs the tasks already due so the seek has taken effect before the position is
        // read.
        idle(0);
        assertEquals(position + 5000, player.mediaPlayer.getCurrentPosition());
        player.findViewById(R.id.rewind_icon).performClick();
        idle(0);
        assertEquals(position, player.mediaPlayer.getCurrentPosition());

        // 203000 + 5000 would be 208000, past the 205000 ms length, so the skip is expected to
        // stop at 205000.
        player.mediaPlayer.seekTo(203000);
        idle(0);
        player.findViewById(R.id.skip_icon).performClick();
        idle(0);
        assertEquals(205000, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void draggingTheSeekBarSeeksButTheUpdatesDoNot() {
        Player_Activity player = open();
        SeekBar seekBar = player.findViewById(R.id.seekbar);
        idle(500);

        // Calling the listener with fromUser true mimics a drag. Progress 100 becomes 100000 ms,
        // confirming the seek bar counts seconds.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 100, true);
        idle(0);
        assertEquals(100000, player.mediaPlayer.getCurrentPosition());

        idle(1000);
        assertEquals(100, seekBar.getProgress());
        // The position moved by exactly the idled 1000 ms while the bar kept 100, so the
        // programmatic updates made no seek of their own.
        assertEquals(101000, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void backOpensTheListAndResetsThePlayer() {
        Player_Activity player = open();
        // The back icon must start MainActivity, reset the player to IDLE and finish the activity.
        player.findViewById(R.id.back_icon).performClick();

        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player.mediaPlayer).getState());
        assertTrue(player.isFinishing());

        Player_Activity other = open();
        // The system back press must reset the player the same way.
        other.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(other.mediaPlayer).getState());
    }

    @Test
    public void aSongThatCannotBeOpenedOrPreparedLeavesTheControlsOff() {
        // addException makes setting this URL as the data source throw an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://songs-media.example/uploads/gone.mp3"),
                new IOException());
        Player_Activity player = start("gone.mp3").get();
        idle(2000);
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(player.findViewById(R.id.play_icon).isEnabled());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://songs-media.example/uploads/offline.mp3"),
                new MediaInfo(205000, -1));
        player = start("offline.mp3").get();
        shadowOf(player.mediaPlayer)
                .invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        idle(2000);
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(player.findViewById(R.id.skip_icon).isEnabled());
    }

    @Test
    public void destroyReleasesThePlayerAndStopsTheUpdates() {
        ActivityController<Player_Activity> controller = start("a.mp3");
        idle(1000);
        // END means the player was released. The following 3 s idle passes only if no scheduled
        // update calls into the released player, which throws under EMULATE.
        controller.pause().stop().destroy();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().mediaPlayer).getState());
        idle(3000);
    }

    @Test
    public void createTimePadsSecondsAndNeverSplitsHours() {
        Player_Activity player = open();

        // 125000 ms is 125 s, or 2 min 5 s; the seconds are padded to two digits, giving "2:05".
        assertEquals("2:05", player.createTime(125000));
        assertEquals("0:00", player.createTime(0));
        // 3600000 ms is 3600 s, or 60 min; minutes are not split into hours, giving "60:00".
        assertEquals("60:00", player.createTime(3600000));
    }
}
