/*
 * Streams one song from a fixed uploads path plus the "songs" intent extra, shows its title and
 * author from other extras, and gives play/pause, five-second skip and seek-bar controls. onCreate
 * builds the MediaPlayer, registers its prepare and completion listeners, wires the buttons and
 * starts two self-reposting one-second handler loops: one copies the playback position to the seek
 * bar, the other to the elapsed-time label through createTime. The seek bar works in whole seconds
 * while the player works in milliseconds, so values are divided or multiplied by 1000 wherever
 * they cross. onDestroy stops both loops before releasing the player.
 */
package com.draviren.pakistani_milli_naghmay;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.masoudss.lib.WaveformSeekBar;
import com.draviren.pakistani_milli_naghmay.modelClass.ApiModelClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Player_Activity extends AppCompatActivity  {

    ImageButton  nextBtn, backBtn;

    ImageButton rewindbtn, forwardbtn;

    TextView textsongname, textstart, textend;

    ImageButton playBtn;

    TextView textauthor;

    ImageView imageView;


    ArrayList<ApiModelClass> mySongs;
    String position

            , songName, song;
    SeekBar seekBar;

    WaveformSeekBar waveformSeekBar;
    MediaPlayer mediaPlayer;
    List<ApiModelClass> songsList;

    int counter = 0;

    /**
     * Last position read by the forward or rewind button, in milliseconds.
     */
    int songPosition = 0;
    /**
     * Skip step in milliseconds: 5*1000 = 5000, five seconds each way.
     */
    int seekForward = 5*1000;
    int seekBackward = 5*1000;

    MaxAdView maxBanner;

    /**
     * Each handler drives one repeating one-second task; onDestroy clears both with
     * removeCallbacksAndMessages(null).
     */
    final Handler seekBarHandler = new Handler();
    final Handler timeHandler = new Handler();

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // reset returns the player to idle so playback stops as the activity finishes; release
        // still follows in onDestroy.
        mediaPlayer.reset();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loops are cleared before release so no queued run() reads the position of a released
        // player.
        seekBarHandler.removeCallbacksAndMessages(null);
        timeHandler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        getSupportActionBar() .hide();

        maxBanner=findViewById(R.id.maxBannerAd);

        maxBanner.setVisibility(View.VISIBLE);

        maxBanner.loadAd();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration )
            {
            }
        } );


        // The "position" extra must be present and parse as a decimal integer, or parseInt throws
        // NumberFormatException.
        position = getIntent().getExtras().getString("position");
        int pos = Integer.parseInt(position);



          song = getIntent().getStringExtra("songs");
        String  url = "https://songs-media.example/uploads/"+song;


         mediaPlayer = new MediaPlayer();

        mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
        );
        // prepareAsync() buffers off the UI thread; the song starts, its duration is read and the
        // controls are enabled once it is prepared. A stream that can't be opened leaves them off.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                // Duration is in milliseconds and the bar counts seconds, e.g. 185,400 ms gives a
                // max of 185.
                seekBar.setMax(mediaPlayer.getDuration() / 1000);
                textend.setText(createTime(mediaPlayer.getDuration()));
                playBtn.setEnabled(true);
                forwardbtn.setEnabled(true);
                rewindbtn.setEnabled(true);
                seekBar.setEnabled(true);
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }








        String icon = getIntent().getStringExtra("icon");



        backBtn = findViewById(R.id.back_icon);


        textauthor = findViewById(R.id.text);

        imageView = findViewById(R.id.icon);

        playBtn = findViewById(R.id.play_icon);
        textsongname = findViewById(R.id.txtsongname);
        textsongname.setSelected(true);
        textstart = findViewById(R.id.txtsongstart);
        textend = findViewById(R.id.txtsongEnd);

        seekBar = findViewById(R.id.seekbar);



        songName = getIntent().getStringExtra("songname");
        textsongname.setText(songName);






        textauthor.setText(getIntent().getStringExtra("authName"));

        forwardbtn = findViewById(R.id.skip_icon);

        rewindbtn = findViewById(R.id.rewind_icon);
        // The controls wait until the song is prepared.
        playBtn.setEnabled(false);
        forwardbtn.setEnabled(false);
        rewindbtn.setEnabled(false);
        seekBar.setEnabled(false);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to MainActivity by starting it, then resets the player and finishes so
                // this screen leaves the back stack.
                startActivity(new Intent(Player_Activity.this, MainActivity.class));
                mediaPlayer.reset();
                finish();

            }
        });


        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button shows the action it will do next: pausing shows the play icon,
                // resuming shows the pause icon.
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playBtn.setBackgroundResource(R.drawable.play_icon);

                } else {

                    mediaPlayer.start();
                    playBtn.setBackgroundResource(R.drawable.pause_icon);

                }
            }
        });


        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Once the track ends the player stops, so the icon goes back to play; a later
                // start() plays the track again from the beginning.
                playBtn.setBackgroundResource(R.drawable.play_icon);

            }
        });

        // Forward is clamped to the end, e.g. at 178,000 ms of 180,000 the target 183,000 is too
        // far, so it seeks to 180,000.
        forwardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // get current song position
                songPosition = mediaPlayer.getCurrentPosition();
                // check if seekForward time is lesser than song duration
                if(songPosition + seekForward <= mediaPlayer.getDuration()){
                    // forward song
                    mediaPlayer.seekTo(songPosition + seekForward);
                }else {
                    // forward to end position
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }
            }
        });


        // Rewind is clamped to the start, e.g. at 3,000 ms the target -2,000 is below zero, so it
        // seeks to 0.
        rewindbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get current song position
                songPosition = mediaPlayer.getCurrentPosition();
                // check if the rewound position is not before the start
                if(songPosition - seekBackward >= 0){
                    // rewind song
                    mediaPlayer.seekTo(songPosition - seekBackward);
                }else {
                    // jump to start position
                    mediaPlayer.seekTo(0);
                }


            }
        });

//Make sure you update Seekbar on UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    // Milliseconds become whole seconds for the bar, e.g. 65,300 ms sets progress
                    // 65.
                    seekBar.setProgress(mediaPlayer.getCurrentPosition() / 1000);
                }
                // The task reposts itself each second whether or not the song is playing, and
                // keeps running until onDestroy removes it.
                seekBarHandler.postDelayed(this, 1000);
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The one-second loop's setProgress calls arrive here with fromUser false; without
                // the check, each tick would seek the player back to the start of the whole
                // second.
                if (mediaPlayer != null && fromUser) {
                    // Bar seconds become player milliseconds, e.g. progress 42 seeks to 42,000 ms.
                    mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        // The first update comes one second after onCreate and then repeats every second.
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                textstart.setText(createTime(mediaPlayer.getCurrentPosition()));
                timeHandler.postDelayed(this, 1000);
            }
        }, 1000);



    }
    /**
     * Turns milliseconds into m:ss with minutes uncapped, e.g. 65,300 gives min 1, sec 5, "1:05",
     * and 600,000 gives "10:00".
     */
    public String createTime(int duration){
        String time = "";
        int min = duration / 1000 / 60;
        int sec = duration / 1000 % 60;

        time += min + ":";

        // Pads single-digit seconds so 5 shows as "05".
        if (sec < 10) {
            time += "0";
        }
        time += sec;
        return time;
    }

}
