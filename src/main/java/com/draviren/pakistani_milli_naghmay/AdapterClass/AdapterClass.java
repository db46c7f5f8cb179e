/*
 * Shows audio entries in a RecyclerView and opens Player_Activity for the tapped entry, while
 * keeping an AppLovin MAX interstitial loading so it can be shown on alternate taps. The
 * constructor and every bind call createInterstitialAd, which swaps in a new ad object and starts
 * it loading. The click handler reads the shared counter and interstitialAd fields. The ad
 * listener reloads or retries through that same field.
 */
package com.draviren.pakistani_milli_naghmay.AdapterClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.draviren.pakistani_milli_naghmay.Player_Activity;
import com.draviren.pakistani_milli_naghmay.R;
import com.draviren.pakistani_milli_naghmay.modelClass.ApiModelClass;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdapterClass extends RecyclerView.Adapter<AdapterClass.ViewHolderClass> {
    Context context;
    Activity activity;
    /**
     * The current ad object. The listeners and delayed retries read this field when they run, so
     * they act on whichever object is newest at that moment.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive failed loads. It lives on the adapter, so it is shared across replaced
     * ad objects, and any successful load resets it to zero.
     */
    private int retryAttempt;


    /**
     * Backing data, read by position during binds and clicks. It must be non-null, because
     * getItemCount calls size on it.
     */
    List<ApiModelClass> list;

    public AdapterClass(List<ApiModelClass> list, Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.list = list;

        // Starts loading before any row is bound, so an ad may already be ready by the first
        // eligible tap.
        createInterstitialAd();

    }

    @Override
    public ViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ViewHolderClass(view);

    }

    // Counts item clicks; an interstitial is shown on every second click.
    int counter = 0;
    @Override
    public void onBindViewHolder(ViewHolderClass vhc, int position) {

        ApiModelClass amc = list.get(position);

        Glide.with(vhc.image.getContext())
                .load("https://media-host.example/uploads/" + amc.getImage()).into(vhc.image);
        vhc.textSongName.setText(amc.getAudioname());
        // Each bind replaces the ad object with a fresh one and starts a new load. An ad loaded on
        // the old object is destroyed with it, and isReady() refers only to the newest one.
        createInterstitialAd();

        vhc.textAuthName.setText(amc.getAuthname());

        // The listener captures this bind's position and calls list.get(position) at click time,
        // so it reads the list as it is when the tap happens.
        vhc.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The counter goes 0, 1, 0, 1 and so on. The first tap only increments it, and the
                // second tap resets it and shows the ad if one is loaded. If the ad is not ready,
                // that turn is skipped rather than carried over to the next tap.
                if (counter == 1) {
                    counter = 0;
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                    // The player is started in both branches with the same extras, whether or not
                    // an ad was shown. The position is sent as a string.
                    Intent intent = new Intent(activity, Player_Activity.class);
                    intent.putExtra("songs", list.get(position).getAudiofile());
                    intent.putExtra("songname", list.get(position).getAudioname());
                    intent.putExtra("position", String.valueOf(position));
                    intent.putExtra("authName", list.get(position).getAuthname());
                    intent.putExtra("icon", list.get(position).getImage());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    counter++;
                    Intent intent = new Intent(activity, Player_Activity.class);
                    intent.putExtra("songs", list.get(position).getAudiofile());
                    intent.putExtra("songname", list.get(position).getAudioname());
                    intent.putExtra("position", String.valueOf(position));
                    intent.putExtra("authName", list.get(position).getAuthname());
                    intent.putExtra("icon", list.get(position).getImage());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row, so later binds only set their contents.
     */
    public class ViewHolderClass extends RecyclerView.ViewHolder {
        TextView textSongName;
        ImageView image;
        TextView textAuthName;

        public ViewHolderClass(View itemView) {
            super(itemView);

            textSongName = itemView.findViewById(R.id.txtview2);
            image = itemView.findViewById(R.id.img2);
            textAuthName = itemView.findViewById(R.id.txtview3);

        }
    }


    /**
     * Replaces the current ad with a new object for the same unit, attaches a listener that keeps
     * it loaded, and starts the first load.
     */
    void createInterstitialAd() {
        // The replaced ad is destroyed, so its listener stops reloading.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Retry with exponential backoff, capped at 2^6 seconds.
                retryAttempt++;
                // For example, the first failure waits 2^1 s = 2000 ms, the third waits 8000 ms,
                // and the sixth and later failures stay at 64000 ms.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, (Math.min(6, retryAttempt))));

                // A no-argument Handler posts to the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the delay ends, so it loads whichever ad object is
                        // current then, not necessarily the one that failed.
                        interstitialAd.loadAd();
                    }
                }, delayMillis);

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Starts a fresh load so that a later eligible tap has an ad to show.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Dismissing the ad starts loading the next one for the following eligible tap.
                interstitialAd.loadAd();

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {


            }
        });
        interstitialAd.loadAd();
    }


}
